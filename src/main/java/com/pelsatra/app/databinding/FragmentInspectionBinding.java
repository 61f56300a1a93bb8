/*
 * Wraps the view tree inflated from R.layout.fragment_inspection, whose root must be a
 * RelativeLayout, and exposes its required children as final public fields of their exact widget
 * types. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * either builds the binding or throws on the first id it cannot find. The constructor is private,
 * so bind is the only way to get an instance, and no binding ever holds an unset view field.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.ButtonMedium;

public final class FragmentInspectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMedium inspectionBTNSubmit;

  @NonNull
  public final EditText inspectionEDTActualTravellers;

  @NonNull
  public final EditText inspectionEDTMobile;

  @NonNull
  public final TextView inspectionTXTTotalTravellers;

  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView razoroayPrintActualTraveller;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintInspector;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView razoroayPrintTotalTraveller;

  @NonNull
  public final TextView txtStationFrom;

  /**
   * Only stores references that bind has already found; it does no lookups or null checks itself,
   * which is why it is private.
   */
  private FragmentInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMedium inspectionBTNSubmit, @NonNull EditText inspectionEDTActualTravellers,
      @NonNull EditText inspectionEDTMobile, @NonNull TextView inspectionTXTTotalTravellers,
      @NonNull LinearLayout linearTicketPrint, @NonNull TextView razoroayPrintActualTraveller,
      @NonNull TextView razoroayPrintConductorName, @NonNull TextView razoroayPrintDate,
      @NonNull TextView razoroayPrintDateCompanyName, @NonNull TextView razoroayPrintInspector,
      @NonNull TextView razoroayPrintRoute, @NonNull TextView razoroayPrintTotalTraveller,
      @NonNull TextView txtStationFrom) {
    this.rootView = rootView;
    this.inspectionBTNSubmit = inspectionBTNSubmit;
    this.inspectionEDTActualTravellers = inspectionEDTActualTravellers;
    this.inspectionEDTMobile = inspectionEDTMobile;
    this.inspectionTXTTotalTravellers = inspectionTXTTotalTravellers;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintActualTraveller = razoroayPrintActualTraveller;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintInspector = razoroayPrintInspector;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.razoroayPrintTotalTraveller = razoroayPrintTotalTraveller;
    this.txtStationFrom = txtStationFrom;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built for that parent, but attachToRoot
    // stays false because LayoutInflater would otherwise return the parent instead of the inflated
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow declaration order. For example, if inspectionEDTMobile is the only absent
      // view, the button and the first EditText are found, id still holds R.id.inspectionEDTMobile
      // when the block is left, and the ten views after it are never searched.
      id = R.id.inspectionBTNSubmit;
      // findChildViewById returns null when no view under rootView carries the id, and every null
      // test in this block relies on that instead of on an exception.
      ButtonMedium inspectionBTNSubmit = ViewBindings.findChildViewById(rootView, id);
      if (inspectionBTNSubmit == null) {
        break missingId;
      }

      id = R.id.inspectionEDTActualTravellers;
      EditText inspectionEDTActualTravellers = ViewBindings.findChildViewById(rootView, id);
      if (inspectionEDTActualTravellers == null) {
        break missingId;
      }

      id = R.id.inspectionEDTMobile;
      EditText inspectionEDTMobile = ViewBindings.findChildViewById(rootView, id);
      if (inspectionEDTMobile == null) {
        break missingId;
      }

      id = R.id.inspectionTXTTotalTravellers;
      TextView inspectionTXTTotalTravellers = ViewBindings.findChildViewById(rootView, id);
      if (inspectionTXTTotalTravellers == null) {
        break missingId;
      }

      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.razoroayPrintActualTraveller;
      TextView razoroayPrintActualTraveller = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintActualTraveller == null) {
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

      id = R.id.razoroayPrintInspector;
      TextView razoroayPrintInspector = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintInspector == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRoute;
      TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRoute == null) {
        break missingId;
      }

      id = R.id.razoroayPrintTotalTraveller;
      TextView razoroayPrintTotalTraveller = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintTotalTraveller == null) {
        break missingId;
      }

      id = R.id.txtStationFrom;
      TextView txtStationFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtStationFrom == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a RelativeLayout, so bind needs a RelativeLayout root.
      return new FragmentInspectionBinding((RelativeLayout) rootView, inspectionBTNSubmit,
          inspectionEDTActualTravellers, inspectionEDTMobile, inspectionTXTTotalTravellers,
          linearTicketPrint, razoroayPrintActualTraveller, razoroayPrintConductorName,
          razoroayPrintDate, razoroayPrintDateCompanyName, razoroayPrintInspector,
          razoroayPrintRoute, razoroayPrintTotalTraveller, txtStationFrom);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and itself throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
