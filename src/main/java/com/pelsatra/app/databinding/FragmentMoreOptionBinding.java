/*
 * Binds the tree inflated from R.layout.fragment_more_option, whose root must be a ScrollView, to
 * one CardView, seven LinearLayouts and one TextView held in final public fields. Inflation always
 * goes through bind, which checks each required id in turn. It either calls the private
 * constructor with every view found or throws for the first missing one. The class holds no other
 * state, so a binding is only a fixed set of references into one tree.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class FragmentMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the androidx CardView, so the view carrying this id in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final CardView cvReport;

  @NonNull
  public final LinearLayout linearAboutUs;

  @NonNull
  public final LinearLayout linearContactToCompany;

  @NonNull
  public final LinearLayout linearInspection;

  @NonNull
  public final LinearLayout linearLanguage;

  @NonNull
  public final LinearLayout linearLastUPIStatus;

  @NonNull
  public final LinearLayout linearLuggage;

  @NonNull
  public final LinearLayout linearPenalty;

  @NonNull
  public final TextView txtUPIStatus;

  private FragmentMoreOptionBinding(@NonNull ScrollView rootView, @NonNull CardView cvReport,
      @NonNull LinearLayout linearAboutUs, @NonNull LinearLayout linearContactToCompany,
      @NonNull LinearLayout linearInspection, @NonNull LinearLayout linearLanguage,
      @NonNull LinearLayout linearLastUPIStatus, @NonNull LinearLayout linearLuggage,
      @NonNull LinearLayout linearPenalty, @NonNull TextView txtUPIStatus) {
    this.rootView = rootView;
    this.cvReport = cvReport;
    this.linearAboutUs = linearAboutUs;
    this.linearContactToCompany = linearContactToCompany;
    this.linearInspection = linearInspection;
    this.linearLanguage = linearLanguage;
    this.linearLastUPIStatus = linearLastUPIStatus;
    this.linearLuggage = linearLuggage;
    this.linearPenalty = linearPenalty;
    this.txtUPIStatus = txtUPIStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_option, parent, false);
    if (attachToParent) {
      // Any attachment happens before bind, so if a required view is missing, the exception is
      // thrown while the root remains added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // For example, if linearLanguage and txtUPIStatus are both absent, the lookups stop at
      // linearLanguage, the fifth, so only its id is reported and txtUPIStatus is never searched.
      id = R.id.cvReport;
      CardView cvReport = ViewBindings.findChildViewById(rootView, id);
      if (cvReport == null) {
        break missingId;
      }

      id = R.id.linearAboutUs;
      LinearLayout linearAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (linearAboutUs == null) {
        break missingId;
      }

      id = R.id.linearContactToCompany;
      LinearLayout linearContactToCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearContactToCompany == null) {
        break missingId;
      }

      id = R.id.linearInspection;
      LinearLayout linearInspection = ViewBindings.findChildViewById(rootView, id);
      if (linearInspection == null) {
        break missingId;
      }

      id = R.id.linearLanguage;
      LinearLayout linearLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linearLanguage == null) {
        break missingId;
      }

      id = R.id.linearLastUPIStatus;
      LinearLayout linearLastUPIStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLastUPIStatus == null) {
        break missingId;
      }

      id = R.id.linearLuggage;
      LinearLayout linearLuggage = ViewBindings.findChildViewById(rootView, id);
      if (linearLuggage == null) {
        break missingId;
      }

      id = R.id.linearPenalty;
      LinearLayout linearPenalty = ViewBindings.findChildViewById(rootView, id);
      if (linearPenalty == null) {
        break missingId;
      }

      id = R.id.txtUPIStatus;
      TextView txtUPIStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUPIStatus == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast fails with ClassCastException unless
      // rootView is a ScrollView.
      return new FragmentMoreOptionBinding((ScrollView) rootView, cvReport, linearAboutUs,
          linearContactToCompany, linearInspection, linearLanguage, linearLastUPIStatus,
          linearLuggage, linearPenalty, txtUPIStatus);
    }
    // The message uses the resource name for the id left by the break, which is more readable than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
