/*
 * Binds the activity_select_scan layout to typed fields. inflate builds the view tree from
 * R.layout.activity_select_scan and passes its root to bind, which looks up twenty-eight child
 * views by id in a fixed order. bind returns an instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so instances come only from bind, and every public field refers to a
 * view found under the root that getRoot returns. Callers that already hold an inflated tree can
 * call bind directly instead of inflate.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelsatra.app.R;
import com.pelsatra.app.customviews.CustomEditText;
import com.pelsatra.app.customviews.TextviewMedium;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class ActivitySelectScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that bind received, never a
   * parent passed to inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not always match their ids: bind stores R.id.LAYOUT_PAYMENT_LL_ADULT here and
   * R.id.img_back in imgBack, so search the lookups in bind when tracing a field back to the
   * layout.
   */
  @NonNull
  public final LinearLayout LAYOUTPAYMENTLLADULT;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextviewSemibold btnScan;

  @NonNull
  public final TextviewSemibold btnStationSubmit;

  @NonNull
  public final TextviewSemibold btnSubmit;

  @NonNull
  public final CustomEditText etMobileNo;

  @NonNull
  public final CustomEditText etTicketNo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearCityPassSelection;

  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView razoroayPrintBusNo;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintPayBy;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView razoroayPrintRouteAdultTickets;

  @NonNull
  public final TextView razoroayPrintRouteAdultTicketsTotal;

  @NonNull
  public final TextView razoroayPrintTKTNo;

  @NonNull
  public final TextView razoroayPrintTotalPrice;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final TextviewMedium toolbarTitle;

  @NonNull
  public final TextviewMedium tvEnterMobileLbl;

  @NonNull
  public final TextviewMedium tvEnterMobileLbl1;

  @NonNull
  public final TextviewMedium tvOR;

  @NonNull
  public final TextviewMedium tvOR1;

  @NonNull
  public final TextviewSemibold txtStationTitle;

  private ActivitySelectScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LAYOUTPAYMENTLLADULT, @NonNull AppBarLayout appbar,
      @NonNull TextviewSemibold btnScan, @NonNull TextviewSemibold btnStationSubmit,
      @NonNull TextviewSemibold btnSubmit, @NonNull CustomEditText etMobileNo,
      @NonNull CustomEditText etTicketNo, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearCityPassSelection, @NonNull LinearLayout linearTicketPrint,
      @NonNull TextView razoroayPrintBusNo, @NonNull TextView razoroayPrintConductorName,
      @NonNull TextView razoroayPrintDate, @NonNull TextView razoroayPrintDateCompanyName,
      @NonNull TextView razoroayPrintPayBy, @NonNull TextView razoroayPrintRoute,
      @NonNull TextView razoroayPrintRouteAdultTickets,
      @NonNull TextView razoroayPrintRouteAdultTicketsTotal, @NonNull TextView razoroayPrintTKTNo,
      @NonNull TextView razoroayPrintTotalPrice, @NonNull Spinner spinnerFrom,
      @NonNull Spinner spinnerTo, @NonNull TextviewMedium toolbarTitle,
      @NonNull TextviewMedium tvEnterMobileLbl, @NonNull TextviewMedium tvEnterMobileLbl1,
      @NonNull TextviewMedium tvOR, @NonNull TextviewMedium tvOR1,
      @NonNull TextviewSemibold txtStationTitle) {
    this.rootView = rootView;
    this.LAYOUTPAYMENTLLADULT = LAYOUTPAYMENTLLADULT;
    this.appbar = appbar;
    this.btnScan = btnScan;
    this.btnStationSubmit = btnStationSubmit;
    this.btnSubmit = btnSubmit;
    this.etMobileNo = etMobileNo;
    this.etTicketNo = etTicketNo;
    this.imgBack = imgBack;
    this.linearCityPassSelection = linearCityPassSelection;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintPayBy = razoroayPrintPayBy;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.razoroayPrintRouteAdultTickets = razoroayPrintRouteAdultTickets;
    this.razoroayPrintRouteAdultTicketsTotal = razoroayPrintRouteAdultTicketsTotal;
    this.razoroayPrintTKTNo = razoroayPrintTKTNo;
    this.razoroayPrintTotalPrice = razoroayPrintTotalPrice;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.toolbarTitle = toolbarTitle;
    this.tvEnterMobileLbl = tvEnterMobileLbl;
    this.tvEnterMobileLbl1 = tvEnterMobileLbl1;
    this.tvOR = tvOR;
    this.tvOR1 = tvOR1;
    this.txtStationTitle = txtStationTitle;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout rather than the plain View
   * that ViewBinding declares, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater gives the root no
   * layout parameters from a parent and leaves it detached, so the caller must place it.
   */
  @NonNull
  public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment while still handing over parent, so
    // LayoutInflater can build layout parameters for the root from parent without adding it; the
    // returned view is therefore the layout's own root and not parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_select_scan, parent, false);
    // Attachment happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView is called on null and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the fresh root only, so views that parent already held are never picked
    // up by this binding.
    return bind(root);
  }

  /**
   * Works on any view tree with the expected ids, not only one made by inflate. Each lookup
   * assigns a typed local, so a view found under the right id but of another class fails that
   * assignment with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivitySelectScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Because id is declared before the block and reassigned before each lookup, after a break it
    // holds exactly the id that failed; for example, if etMobileNo is found but etTicketNo is not,
    // id equals R.id.etTicketNo when control reaches the throw, and no later lookup runs.
    missingId: {
      id = R.id.LAYOUT_PAYMENT_LL_ADULT;
      LinearLayout LAYOUTPAYMENTLLADULT = ViewBindings.findChildViewById(rootView, id);
      if (LAYOUTPAYMENTLLADULT == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnScan;
      TextviewSemibold btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnStationSubmit;
      TextviewSemibold btnStationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnStationSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextviewSemibold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      CustomEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etTicketNo;
      CustomEditText etTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (etTicketNo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearCityPassSelection;
      LinearLayout linearCityPassSelection = ViewBindings.findChildViewById(rootView, id);
      if (linearCityPassSelection == null) {
        break missingId;
      }

      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.razoroayPrintBusNo;
      TextView razoroayPrintBusNo = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintBusNo == null) {
        break missingId;
      }

      id = R.id.razoroayPrintConductorName;
      TextView razoroayPrintConductorName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintConductorName == null) {
        break missingId;
      }

      id = R.id.razoroayPrintDate;
      TextView razoroayPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintDate == null) {
        break missingId;
      }

      id = R.id.razoroayPrintDateCompanyName;
      TextView razoroayPrintDateCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintDateCompanyName == null) {
        break missingId;
      }

      id = R.id.razoroayPrintPayBy;
      TextView razoroayPrintPayBy = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintPayBy == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRoute;
      TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRoute == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRouteAdultTickets;
      TextView razoroayPrintRouteAdultTickets = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteAdultTickets == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRouteAdultTicketsTotal;
      TextView razoroayPrintRouteAdultTicketsTotal = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteAdultTicketsTotal == null) {
        break missingId;
      }

      id = R.id.razoroayPrintTKTNo;
      TextView razoroayPrintTKTNo = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintTKTNo == null) {
        break missingId;
      }

      id = R.id.razoroayPrintTotalPrice;
      TextView razoroayPrintTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintTotalPrice == null) {
        break missingId;
      }

      id = R.id.spinner_from;
      Spinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinner_to;
      Spinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextviewMedium toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterMobileLbl;
      TextviewMedium tvEnterMobileLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMobileLbl == null) {
        break missingId;
      }

      id = R.id.tvEnterMobileLbl1;
      TextviewMedium tvEnterMobileLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMobileLbl1 == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextviewMedium tvOR = ViewBindings.findChildViewById(rootView, id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tvOR1;
      TextviewMedium tvOR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOR1 == null) {
        break missingId;
      }

      id = R.id.txtStationTitle;
      TextviewSemibold txtStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight locals are non-null; the root itself is cast here,
      // after the child lookups, so a root of another class is noticed only once every child has
      // been found.
      return new ActivitySelectScanBinding((RelativeLayout) rootView, LAYOUTPAYMENTLLADULT,
          appbar, btnScan, btnStationSubmit, btnSubmit, etMobileNo, etTicketNo, imgBack,
          linearCityPassSelection, linearTicketPrint, razoroayPrintBusNo,
          razoroayPrintConductorName, razoroayPrintDate, razoroayPrintDateCompanyName,
          razoroayPrintPayBy, razoroayPrintRoute, razoroayPrintRouteAdultTickets,
          razoroayPrintRouteAdultTicketsTotal, razoroayPrintTKTNo, razoroayPrintTotalPrice,
          spinnerFrom, spinnerTo, toolbarTitle, tvEnterMobileLbl, tvEnterMobileLbl1, tvOR, tvOR1,
          txtStationTitle);
    }
    // After a break, getResourceName turns the failed id into a name of the form package:id/entry;
    // for example, if only the spinnerTo lookup failed, the name ends in id/spinner_to, the id's
    // name in the layout rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout that
    // lacks a required view fails at bind time instead of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
