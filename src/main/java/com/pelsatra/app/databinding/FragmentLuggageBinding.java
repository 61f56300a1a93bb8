/*
 * Holds typed references into the tree inflated from R.layout.fragment_luggage, whose root must be
 * a ScrollView: a ButtonMedium, a LinearLayout, five TextViews and two EditText fields. Either
 * inflate overload inflates the layout and passes its root to bind, which resolves every required
 * child by id in a fixed order and throws naming the first one that is absent. The fields are set
 * once, in the private constructor, and are not looked up again, so they reflect the tree as it
 * was when bind ran.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.ButtonMedium;

/**
 * No public constructor exists, so every instance comes from bind, either directly or through
 * inflate.
 */
public final class FragmentLuggageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonMedium btnSubmitLuggage;

  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView razoroayPrintAmount;

  @NonNull
  public final TextView razoroayPrintBusNo;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final EditText txtTotalTravellersLuggage;

  @NonNull
  public final EditText txtTotalTravellersRemark;

  private FragmentLuggageBinding(@NonNull ScrollView rootView,
      @NonNull ButtonMedium btnSubmitLuggage, @NonNull LinearLayout linearTicketPrint,
      @NonNull TextView razoroayPrintAmount, @NonNull TextView razoroayPrintBusNo,
      @NonNull TextView razoroayPrintConductorName, @NonNull TextView razoroayPrintDate,
      @NonNull TextView razoroayPrintDateCompanyName, @NonNull EditText txtTotalTravellersLuggage,
      @NonNull EditText txtTotalTravellersRemark) {
    this.rootView = rootView;
    this.btnSubmitLuggage = btnSubmitLuggage;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintAmount = razoroayPrintAmount;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.txtTotalTravellersLuggage = txtTotalTravellersLuggage;
    this.txtTotalTravellersRemark = txtTotalTravellersRemark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuggageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML produce no layout params, and
    // the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_luggage, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuggageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If btnSubmitLuggage is absent, id already holds its value when the first break runs, so
      // the message names it and the other eight lookups never happen.
      id = R.id.btnSubmitLuggage;
      ButtonMedium btnSubmitLuggage = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLuggage == null) {
        break missingId;
      }

      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.razoroayPrintAmount;
      TextView razoroayPrintAmount = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintAmount == null) {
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

      id = R.id.txtTotalTravellersLuggage;
      // The generic lookup result is cast to EditText on assignment, so a view of some other class
      // that carries this id causes a ClassCastException rather than a null.
      EditText txtTotalTravellersLuggage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTravellersLuggage == null) {
        break missingId;
      }

      id = R.id.txtTotalTravellersRemark;
      EditText txtTotalTravellersRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTravellersRemark == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their views.
      return new FragmentLuggageBinding((ScrollView) rootView, btnSubmitLuggage, linearTicketPrint,
          razoroayPrintAmount, razoroayPrintBusNo, razoroayPrintConductorName, razoroayPrintDate,
          razoroayPrintDateCompanyName, txtTotalTravellersLuggage, txtTotalTravellersRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a required view fail here, at
    // bind time, rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
