/*
 * Exposes the views of the tree inflated from R.layout.fragment_penalty, whose root must be a
 * ScrollView, as final typed fields: a ButtonMedium, a LinearLayout, six TextViews and one
 * EditText. The inflate overloads create the tree and delegate to bind, which resolves every
 * required child by id in declaration order and throws for the first one it cannot find. Only
 * after all of them are found does bind call the private constructor, so every field of a returned
 * binding refers to a view in that tree.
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

public final class FragmentPenaltyBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which gives callers the tree to place in their
   * container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonMedium btnSubmitPenalty;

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

  /**
   * Typed as a plain TextView, unlike the EditText below, so its getText returns a CharSequence
   * rather than an Editable.
   */
  @NonNull
  public final TextView txtInspectionPenalty;

  @NonNull
  public final EditText txtTotalTravellersPenalty;

  /**
   * Does no checking of its own; bind calls it only once every reference is known to be non-null.
   */
  private FragmentPenaltyBinding(@NonNull ScrollView rootView, @NonNull ButtonMedium btnSubmitPenalty,
      @NonNull LinearLayout linearTicketPrint, @NonNull TextView razoroayPrintAmount,
      @NonNull TextView razoroayPrintBusNo, @NonNull TextView razoroayPrintConductorName,
      @NonNull TextView razoroayPrintDate, @NonNull TextView razoroayPrintDateCompanyName,
      @NonNull TextView txtInspectionPenalty, @NonNull EditText txtTotalTravellersPenalty) {
    this.rootView = rootView;
    this.btnSubmitPenalty = btnSubmitPenalty;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintAmount = razoroayPrintAmount;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.txtInspectionPenalty = txtInspectionPenalty;
    this.txtTotalTravellersPenalty = txtTotalTravellersPenalty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_penalty, parent, false);
    // The parent is used during inflation only to build layout params; adding the root to it is
    // left to this branch so the returned root is always the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenaltyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmitPenalty;
      ButtonMedium btnSubmitPenalty = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPenalty == null) {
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

      id = R.id.txtInspectionPenalty;
      TextView txtInspectionPenalty = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionPenalty == null) {
        break missingId;
      }

      // If this view is the only one missing, all eight earlier lookups succeed, but their results
      // are dropped when the break leaves the block, because the constructor call below is never
      // reached.
      id = R.id.txtTotalTravellersPenalty;
      EditText txtTotalTravellersPenalty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTravellersPenalty == null) {
        break missingId;
      }

      return new FragmentPenaltyBinding((ScrollView) rootView, btnSubmitPenalty, linearTicketPrint,
          razoroayPrintAmount, razoroayPrintBusNo, razoroayPrintConductorName, razoroayPrintDate,
          razoroayPrintDateCompanyName, txtInspectionPenalty, txtTotalTravellersPenalty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; it signals
    // a required view that findChildViewById could not supply.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
