/*
 * Binds the views of the row_transcation_layout resource to typed fields, so callers reach each
 * child of a row without looking it up again. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind finds every required child by id and creates the binding
 * through the private constructor. If a child is absent, bind throws a NullPointerException naming
 * the first missing id, so every instance holds the root plus fourteen children that were all
 * found.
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
import com.pelsatra.app.customviews.TextviewSemibold;

public final class RowTranscationLayoutBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout whose root is another view type
   * fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTRNPaymentType;

  @NonNull
  public final LinearLayout linearTRNPerson;

  @NonNull
  public final LinearLayout linearTRNTicket;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextviewSemibold tvPaymentType;

  @NonNull
  public final TextviewSemibold tvPaymentTypeLbl;

  @NonNull
  public final TextviewSemibold tvPerson;

  @NonNull
  public final TextviewSemibold tvPersonLbl;

  @NonNull
  public final TextviewSemibold tvPrint;

  @NonNull
  public final TextView tvSourceDestination;

  @NonNull
  public final TextviewSemibold tvTicketId;

  @NonNull
  public final TextviewSemibold tvTicketidLbl;

  @NonNull
  public final TextviewSemibold tvTotalAmount;

  @NonNull
  public final TextviewSemibold tvTotalamtLbl;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private RowTranscationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTRNPaymentType, @NonNull LinearLayout linearTRNPerson,
      @NonNull LinearLayout linearTRNTicket, @NonNull TextViewRegular tvDate,
      @NonNull TextviewSemibold tvPaymentType, @NonNull TextviewSemibold tvPaymentTypeLbl,
      @NonNull TextviewSemibold tvPerson, @NonNull TextviewSemibold tvPersonLbl,
      @NonNull TextviewSemibold tvPrint, @NonNull TextView tvSourceDestination,
      @NonNull TextviewSemibold tvTicketId, @NonNull TextviewSemibold tvTicketidLbl,
      @NonNull TextviewSemibold tvTotalAmount, @NonNull TextviewSemibold tvTotalamtLbl) {
    this.rootView = rootView;
    this.linearTRNPaymentType = linearTRNPaymentType;
    this.linearTRNPerson = linearTRNPerson;
    this.linearTRNTicket = linearTRNTicket;
    this.tvDate = tvDate;
    this.tvPaymentType = tvPaymentType;
    this.tvPaymentTypeLbl = tvPaymentTypeLbl;
    this.tvPerson = tvPerson;
    this.tvPersonLbl = tvPersonLbl;
    this.tvPrint = tvPrint;
    this.tvSourceDestination = tvSourceDestination;
    this.tvTicketId = tvTicketId;
    this.tvTicketidLbl = tvTicketidLbl;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalamtLbl = tvTotalamtLbl;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static RowTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters from it while
    // leaving the attaching to the next step, so root is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.row_transcation_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child among rootView's descendants in a fixed order and stops at the first one
   * not found.
   */
  @NonNull
  public static RowTranscationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: if linearTRNPerson and tvPrint are
      // both absent, only linearTRNPerson is named in the exception.
      id = R.id.linearTRNPaymentType;
      LinearLayout linearTRNPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (linearTRNPaymentType == null) {
        break missingId;
      }

      id = R.id.linearTRNPerson;
      LinearLayout linearTRNPerson = ViewBindings.findChildViewById(rootView, id);
      if (linearTRNPerson == null) {
        break missingId;
      }

      id = R.id.linearTRNTicket;
      LinearLayout linearTRNTicket = ViewBindings.findChildViewById(rootView, id);
      if (linearTRNTicket == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // findChildViewById is generic, so the result takes the declared type; a view of another
      // class under this id throws ClassCastException here instead of returning null.
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextviewSemibold tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_payment_type_lbl;
      TextviewSemibold tvPaymentTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeLbl == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextviewSemibold tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_lbl;
      TextviewSemibold tvPersonLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLbl == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextviewSemibold tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_source_destination;
      TextView tvSourceDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDestination == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextviewSemibold tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticketid_lbl;
      TextviewSemibold tvTicketidLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketidLbl == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextviewSemibold tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalamt_lbl;
      TextviewSemibold tvTotalamtLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalamtLbl == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded.
      return new RowTranscationLayoutBinding((LinearLayout) rootView, linearTRNPaymentType,
          linearTRNPerson, linearTRNTicket, tvDate, tvPaymentType, tvPaymentTypeLbl, tvPerson,
          tvPersonLbl, tvPrint, tvSourceDestination, tvTicketId, tvTicketidLbl, tvTotalAmount,
          tvTotalamtLbl);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a name
    // ending in id/tv_date, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
