/*
 * Gives typed access to the views of the activity_select_route layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up every required child by its
 * id in a fixed order, then hands all of them to the private constructor. If any lookup fails,
 * bind throws a NullPointerException that names the resource, so no half-filled instance is ever
 * returned. The instance holds only final references set once, and getRoot hands back the same
 * root each time.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.ButtonMedium;
import com.pelsatra.app.customviews.TextViewBold;
import com.pelsatra.app.customviews.TextviewSemibold;

/**
 * The only instances come from bind, so holding one means every field below was found in the view
 * tree it was built from.
 */
public final class ActivitySelectRouteBinding implements ViewBinding {
  /**
   * The exact View passed to bind, narrowed to RelativeLayout by the cast in bind; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and non-null because bind throws before
   * construction if its lookup returns null.
   */
  @NonNull
  public final ButtonMedium btnSubmit;

  /**
   * The count and amount fields come in name pairs; each is looked up and checked on its own, so
   * one of a pair missing still fails the whole bind.
   */
  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView cashCount;

  /**
   * Field names are camelCase even where the resource id is snake_case (R.id.ic_back here), so
   * search the layout by the id used in bind rather than by this name.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icDailyPrint;

  @NonNull
  public final TextView katchCardAmount;

  @NonNull
  public final TextView katchCardCount;

  /**
   * Held as LinearLayout because the lookup's generic return type is inferred from this declared
   * type; a view with this id but another class fails with ClassCastException in bind, not with
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout linearTicketDailyReportPrint;

  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView luggageAmount;

  @NonNull
  public final TextView luggageCount;

  @NonNull
  public final TextView onlineAmount;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView penaltyAmount;

  @NonNull
  public final TextView penaltyCount;

  /**
   * The razoroayDailyPrint* and razoroayPrint* names are kept exactly as the ids spell them;
   * renaming a field without the id breaks the match with R.id.
   */
  @NonNull
  public final TextView razoroayDailyPrintConductorName;

  @NonNull
  public final TextView razoroayDailyPrintDate;

  @NonNull
  public final TextView razoroayDailyPrintDateCompanyName;

  @NonNull
  public final TextView razoroayDailyPrintRoute;

  @NonNull
  public final TextView razoroayDailyPrintTotalAmount;

  @NonNull
  public final TextView razoroayPrintBusNo;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView scanAppTicketAmount;

  @NonNull
  public final TextView scanAppTicketCount;

  @NonNull
  public final TextView scanPassTicketAmount;

  @NonNull
  public final TextView scanPassTicketCount;

  /**
   * Typed as the app's own TextviewSemibold, so the layout must declare that class for this id or
   * the cast in bind fails.
   */
  @NonNull
  public final TextviewSemibold toolbarTitle;

  /**
   * The txt*Selection fields use the app's TextViewBold type, with the same class requirement as
   * the toolbar title.
   */
  @NonNull
  public final TextViewBold txtBusSelection;

  @NonNull
  public final TextViewBold txtDriverSelection;

  @NonNull
  public final TextViewBold txtDriverSelectionTitle;

  @NonNull
  public final TextViewBold txtRouteSelection;

  @NonNull
  public final TextViewBold txtShiftSelection;

  @NonNull
  public final TextViewBold txtShiftSelectionTitle;

  /**
   * Arguments are positional and many share the type TextView, so swapping two in the call at the
   * end of bind still compiles but wires each field to the wrong view; keep this list and that
   * call in the same order.
   */
  private ActivitySelectRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMedium btnSubmit, @NonNull TextView cardAmount, @NonNull TextView cardCount,
      @NonNull TextView cashAmount, @NonNull TextView cashCount, @NonNull ImageView icBack,
      @NonNull ImageView icDailyPrint, @NonNull TextView katchCardAmount,
      @NonNull TextView katchCardCount, @NonNull LinearLayout linearTicketDailyReportPrint,
      @NonNull LinearLayout linearTicketPrint, @NonNull TextView luggageAmount,
      @NonNull TextView luggageCount, @NonNull TextView onlineAmount, @NonNull TextView onlineCount,
      @NonNull TextView penaltyAmount, @NonNull TextView penaltyCount,
      @NonNull TextView razoroayDailyPrintConductorName,
      @NonNull TextView razoroayDailyPrintDate,
      @NonNull TextView razoroayDailyPrintDateCompanyName,
      @NonNull TextView razoroayDailyPrintRoute,
      @NonNull TextView razoroayDailyPrintTotalAmount, @NonNull TextView razoroayPrintBusNo,
      @NonNull TextView razoroayPrintConductorName, @NonNull TextView razoroayPrintDate,
      @NonNull TextView razoroayPrintDateCompanyName, @NonNull TextView razoroayPrintRoute,
      @NonNull TextView scanAppTicketAmount, @NonNull TextView scanAppTicketCount,
      @NonNull TextView scanPassTicketAmount, @NonNull TextView scanPassTicketCount,
      @NonNull TextviewSemibold toolbarTitle, @NonNull TextViewBold txtBusSelection,
      @NonNull TextViewBold txtDriverSelection, @NonNull TextViewBold txtDriverSelectionTitle,
      @NonNull TextViewBold txtRouteSelection, @NonNull TextViewBold txtShiftSelection,
      @NonNull TextViewBold txtShiftSelectionTitle) {
    // Plain stores with no checks; the non-null guarantee rests on bind having rejected every null
    // before calling here.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardAmount = cardAmount;
    this.cardCount = cardCount;
    this.cashAmount = cashAmount;
    this.cashCount = cashCount;
    this.icBack = icBack;
    this.icDailyPrint = icDailyPrint;
    this.katchCardAmount = katchCardAmount;
    this.katchCardCount = katchCardCount;
    this.linearTicketDailyReportPrint = linearTicketDailyReportPrint;
    this.linearTicketPrint = linearTicketPrint;
    this.luggageAmount = luggageAmount;
    this.luggageCount = luggageCount;
    this.onlineAmount = onlineAmount;
    this.onlineCount = onlineCount;
    this.penaltyAmount = penaltyAmount;
    this.penaltyCount = penaltyCount;
    this.razoroayDailyPrintConductorName = razoroayDailyPrintConductorName;
    this.razoroayDailyPrintDate = razoroayDailyPrintDate;
    this.razoroayDailyPrintDateCompanyName = razoroayDailyPrintDateCompanyName;
    this.razoroayDailyPrintRoute = razoroayDailyPrintRoute;
    this.razoroayDailyPrintTotalAmount = razoroayDailyPrintTotalAmount;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.scanAppTicketAmount = scanAppTicketAmount;
    this.scanAppTicketCount = scanAppTicketCount;
    this.scanPassTicketAmount = scanPassTicketAmount;
    this.scanPassTicketCount = scanPassTicketCount;
    this.toolbarTitle = toolbarTitle;
    this.txtBusSelection = txtBusSelection;
    this.txtDriverSelection = txtDriverSelection;
    this.txtDriverSelectionTitle = txtDriverSelectionTitle;
    this.txtRouteSelection = txtRouteSelection;
    this.txtShiftSelection = txtShiftSelection;
    this.txtShiftSelectionTitle = txtShiftSelectionTitle;
  }

  /**
   * Returns the stored root, not a fresh lookup, so callers such as setContentView get the same
   * instance every time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated standalone and the caller decides
   * where it goes.
   */
  @NonNull
  public static ActivitySelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the inflated root when it attaches; passing false keeps root as the layout's own
    // RelativeLayout, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_route, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attach true, but
    // keeps the reference bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView has no effect on lookups, since they search below root,
    // not above it.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; a RelativeLayout of another layout fails at the
   * first absent id, and a non-RelativeLayout with all ids present fails with ClassCastException
   * only at the final constructor call.
   */
  @NonNull
  public static ActivitySelectRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any null result jump straight to the error code after it, skipping
    // the constructor; falling out of the block without a return only happens through a break.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the view that was
      // not found and not the last one that was.
      id = R.id.btnSubmit;
      // findChildViewById returns null rather than throwing when no view has the id, which is what
      // the null check below relies on.
      ButtonMedium btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardCount;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cashAmount;
      TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cashCount;
      TextView cashCount = ViewBindings.findChildViewById(rootView, id);
      if (cashCount == null) {
        break missingId;
      }

      // Example: if the layout drops ic_back, the five lookups before it succeed, this one returns
      // null, the break fires with id equal to R.id.ic_back, and none of the later lookups run.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_daily_print;
      ImageView icDailyPrint = ViewBindings.findChildViewById(rootView, id);
      if (icDailyPrint == null) {
        break missingId;
      }

      id = R.id.katchCardAmount;
      TextView katchCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (katchCardAmount == null) {
        break missingId;
      }

      id = R.id.katchCardCount;
      TextView katchCardCount = ViewBindings.findChildViewById(rootView, id);
      if (katchCardCount == null) {
        break missingId;
      }

      // Order here decides which id is reported when several views are absent: only the first
      // missing one in this sequence is named.
      id = R.id.linearTicketDailyReportPrint;
      LinearLayout linearTicketDailyReportPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketDailyReportPrint == null) {
        break missingId;
      }

      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.luggageAmount;
      TextView luggageAmount = ViewBindings.findChildViewById(rootView, id);
      if (luggageAmount == null) {
        break missingId;
      }

      id = R.id.luggageCount;
      TextView luggageCount = ViewBindings.findChildViewById(rootView, id);
      if (luggageCount == null) {
        break missingId;
      }

      id = R.id.onlineAmount;
      TextView onlineAmount = ViewBindings.findChildViewById(rootView, id);
      if (onlineAmount == null) {
        break missingId;
      }

      id = R.id.onlineCount;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.penaltyAmount;
      TextView penaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmount == null) {
        break missingId;
      }

      id = R.id.penaltyCount;
      TextView penaltyCount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyCount == null) {
        break missingId;
      }

      // Adding a new required view means a new id assignment, lookup and null check in this block,
      // a new field, and a new constructor parameter, all in matching positions.
      id = R.id.razoroayDailyPrintConductorName;
      TextView razoroayDailyPrintConductorName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayDailyPrintConductorName == null) {
        break missingId;
      }

      id = R.id.razoroayDailyPrintDate;
      TextView razoroayDailyPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (razoroayDailyPrintDate == null) {
        break missingId;
      }

      id = R.id.razoroayDailyPrintDateCompanyName;
      TextView razoroayDailyPrintDateCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayDailyPrintDateCompanyName == null) {
        break missingId;
      }

      id = R.id.razoroayDailyPrintRoute;
      TextView razoroayDailyPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayDailyPrintRoute == null) {
        break missingId;
      }

      id = R.id.razoroayDailyPrintTotalAmount;
      TextView razoroayDailyPrintTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (razoroayDailyPrintTotalAmount == null) {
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

      id = R.id.razoroayPrintRoute;
      TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRoute == null) {
        break missingId;
      }

      id = R.id.scanAppTicketAmount;
      TextView scanAppTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (scanAppTicketAmount == null) {
        break missingId;
      }

      id = R.id.scanAppTicketCount;
      TextView scanAppTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (scanAppTicketCount == null) {
        break missingId;
      }

      id = R.id.scanPassTicketAmount;
      TextView scanPassTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (scanPassTicketAmount == null) {
        break missingId;
      }

      id = R.id.scanPassTicketCount;
      TextView scanPassTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (scanPassTicketCount == null) {
        break missingId;
      }

      // Another snake_case id feeding a camelCase field; the error message would show
      // toolbar_title, not toolbarTitle.
      id = R.id.toolbar_title;
      TextviewSemibold toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtBusSelection;
      TextViewBold txtBusSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtBusSelection == null) {
        break missingId;
      }

      id = R.id.txtDriverSelection;
      TextViewBold txtDriverSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverSelection == null) {
        break missingId;
      }

      id = R.id.txtDriverSelectionTitle;
      TextViewBold txtDriverSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverSelectionTitle == null) {
        break missingId;
      }

      id = R.id.txtRouteSelection;
      TextViewBold txtRouteSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteSelection == null) {
        break missingId;
      }

      id = R.id.txtShiftSelection;
      TextViewBold txtShiftSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftSelection == null) {
        break missingId;
      }

      // Last check; reaching the return below proves every lookup in the block found a view.
      id = R.id.txtShiftSelectionTitle;
      TextViewBold txtShiftSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftSelectionTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view exception.
      return new ActivitySelectRouteBinding((RelativeLayout) rootView, btnSubmit, cardAmount,
          cardCount, cashAmount, cashCount, icBack, icDailyPrint, katchCardAmount, katchCardCount,
          linearTicketDailyReportPrint, linearTicketPrint, luggageAmount, luggageCount,
          onlineAmount, onlineCount, penaltyAmount, penaltyCount, razoroayDailyPrintConductorName,
          razoroayDailyPrintDate, razoroayDailyPrintDateCompanyName, razoroayDailyPrintRoute,
          razoroayDailyPrintTotalAmount, razoroayPrintBusNo, razoroayPrintConductorName,
          razoroayPrintDate, razoroayPrintDateCompanyName, razoroayPrintRoute, scanAppTicketAmount,
          scanAppTicketCount, scanPassTicketAmount, scanPassTicketCount, toolbarTitle,
          txtBusSelection, txtDriverSelection, txtDriverSelectionTitle, txtRouteSelection,
          txtShiftSelection, txtShiftSelectionTitle);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so a missing
    // txtDriverSelection is reported as something like com.pelsatra.app:id/txtDriverSelection; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure thrown directly here; callers that inflate this
    // layout get no partial binding, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
