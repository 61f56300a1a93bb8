/*
 * Binds the dialog_ticket_confirmation layout, a LinearLayout root with sixteen child views, to
 * public final fields. Fifteen children use the app's custom text view classes and one uses the
 * platform TextView. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child by id in a fixed order and stops at the first absent one with an exception
 * naming that id. Only when all sixteen are found does it call the private constructor, so every
 * field of a returned binding is non-null.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewMedium;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class DialogTicketConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as buttons, btnBookTicketCash and btnPay are declared as TextviewSemibold.
   * findChildViewById returns whatever view carries the id, and the assignment in bind casts it,
   * so changing the widget class in the layout without changing this type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextviewSemibold btnBookTicketCash;

  @NonNull
  public final TextviewSemibold btnPay;

  @NonNull
  public final TextViewRegular tvAdultPrice;

  @NonNull
  public final TextviewMedium tvCard;

  @NonNull
  public final TextviewMedium tvCash;

  @NonNull
  public final TextViewRegular tvChildPrice;

  @NonNull
  public final TextviewMedium tvKatchCard;

  @NonNull
  public final TextViewRegular tvNumOfAdult;

  @NonNull
  public final TextViewRegular tvNumOfChlid;

  /**
   * tvOfflineMSG is the only field typed as the platform TextView, so its layout entry can be any
   * TextView subclass without breaking the cast in bind.
   */
  @NonNull
  public final TextView tvOfflineMSG;

  @NonNull
  public final TextviewSemibold tvPersonDetailLbl;

  @NonNull
  public final TextviewMedium tvScanQR;

  @NonNull
  public final TextViewRegular tvSelectedDestination;

  @NonNull
  public final TextViewRegular tvSelectedSource;

  @NonNull
  public final TextviewSemibold tvTotalAmount;

  @NonNull
  public final TextviewSemibold tvTotalLbl;

  /**
   * The parameter order must match the argument order in bind's return statement. Several
   * neighbours share a type, such as the runs of TextViewRegular and TextviewMedium, so swapping
   * two of them would still compile but wire the wrong view to a field.
   */
  private DialogTicketConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextviewSemibold btnBookTicketCash, @NonNull TextviewSemibold btnPay,
      @NonNull TextViewRegular tvAdultPrice, @NonNull TextviewMedium tvCard,
      @NonNull TextviewMedium tvCash, @NonNull TextViewRegular tvChildPrice,
      @NonNull TextviewMedium tvKatchCard, @NonNull TextViewRegular tvNumOfAdult,
      @NonNull TextViewRegular tvNumOfChlid, @NonNull TextView tvOfflineMSG,
      @NonNull TextviewSemibold tvPersonDetailLbl, @NonNull TextviewMedium tvScanQR,
      @NonNull TextViewRegular tvSelectedDestination, @NonNull TextViewRegular tvSelectedSource,
      @NonNull TextviewSemibold tvTotalAmount, @NonNull TextviewSemibold tvTotalLbl) {
    this.rootView = rootView;
    this.btnBookTicketCash = btnBookTicketCash;
    this.btnPay = btnPay;
    this.tvAdultPrice = tvAdultPrice;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvChildPrice = tvChildPrice;
    this.tvKatchCard = tvKatchCard;
    this.tvNumOfAdult = tvNumOfAdult;
    this.tvNumOfChlid = tvNumOfChlid;
    this.tvOfflineMSG = tvOfflineMSG;
    this.tvPersonDetailLbl = tvPersonDetailLbl;
    this.tvScanQR = tvScanQR;
    this.tvSelectedDestination = tvSelectedDestination;
    this.tvSelectedSource = tvSelectedSource;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLbl = tvTotalLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from parent and
    // returns the inflated root rather than parent. That matters because bind searches beneath
    // whatever view it receives.
    View root = inflater.inflate(R.layout.dialog_ticket_confirmation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, because the
    // parameter is nullable only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names only
      // the first in sequence. For example, with tvCard and tvScanQR both missing, the message
      // names the tvCard id and the later lookups never run.
      id = R.id.btn_book_ticket_cash;
      TextviewSemibold btnBookTicketCash = ViewBindings.findChildViewById(rootView, id);
      if (btnBookTicketCash == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextviewSemibold btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_adult_price;
      TextViewRegular tvAdultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultPrice == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextviewMedium tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextviewMedium tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_child_price;
      TextViewRegular tvChildPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrice == null) {
        break missingId;
      }

      id = R.id.tvKatchCard;
      TextviewMedium tvKatchCard = ViewBindings.findChildViewById(rootView, id);
      if (tvKatchCard == null) {
        break missingId;
      }

      id = R.id.tv_num_of_adult;
      TextViewRegular tvNumOfAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfAdult == null) {
        break missingId;
      }

      id = R.id.tv_num_of_chlid;
      TextViewRegular tvNumOfChlid = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfChlid == null) {
        break missingId;
      }

      id = R.id.tvOfflineMSG;
      TextView tvOfflineMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMSG == null) {
        break missingId;
      }

      id = R.id.tv_personDetail_lbl;
      TextviewSemibold tvPersonDetailLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonDetailLbl == null) {
        break missingId;
      }

      id = R.id.tvScanQR;
      TextviewMedium tvScanQR = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQR == null) {
        break missingId;
      }

      id = R.id.tv_selected_destination;
      TextViewRegular tvSelectedDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDestination == null) {
        break missingId;
      }

      id = R.id.tv_selected_source;
      TextViewRegular tvSelectedSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSource == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextviewSemibold tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_lbl;
      TextviewSemibold tvTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. The LinearLayout cast then throws
      // ClassCastException if bind was given a root of another type.
      return new DialogTicketConfirmationBinding((LinearLayout) rootView, btnBookTicketCash, btnPay,
          tvAdultPrice, tvCard, tvCash, tvChildPrice, tvKatchCard, tvNumOfAdult, tvNumOfChlid,
          tvOfflineMSG, tvPersonDetailLbl, tvScanQR, tvSelectedDestination, tvSelectedSource,
          tvTotalAmount, tvTotalLbl);
    }
    // getResourceName gives the full form, e.g. "com.pelsatra.app:id/btnPay", so the message names
    // the package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than a layout or resource exception,
    // so callers that catch it must match that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
