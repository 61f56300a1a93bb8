/*
 * Binds the dialog_start_trip_confirmation layout to typed fields: two buttons and three text
 * views. The inflate overloads inflate the layout and hand its root to bind, which looks up each
 * id in turn and throws, naming the first id it cannot find. A returned instance therefore has
 * every field set, and its root must be a LinearLayout.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class DialogStartTripConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRegular btnCancel;

  @NonNull
  public final TextViewRegular btnOk;

  /**
   * tvDialogTitle, tvDiscription and tvMsg all use TextviewSemibold; a view of another class under
   * their ids makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextviewSemibold tvDialogTitle;

  @NonNull
  public final TextviewSemibold tvDiscription;

  @NonNull
  public final TextviewSemibold tvMsg;

  private DialogStartTripConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRegular btnCancel, @NonNull TextViewRegular btnOk,
      @NonNull TextviewSemibold tvDialogTitle, @NonNull TextviewSemibold tvDiscription,
      @NonNull TextviewSemibold tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDiscription = tvDiscription;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartTripConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartTripConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens solely through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_start_trip_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTripConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids R.id.btn_cancel and R.id.btn_ok are searched only below this root, so other
      // layouts that reuse them do not interfere.
      id = R.id.btn_cancel;
      TextViewRegular btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextViewRegular btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextviewSemibold tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscription;
      TextviewSemibold tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      // R.id.tv_msg is checked last, so if several views are missing, the error names the one that
      // comes earliest in this order.
      id = R.id.tv_msg;
      TextviewSemibold tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new DialogStartTripConfirmationBinding((LinearLayout) rootView, btnCancel, btnOk,
          tvDialogTitle, tvDiscription, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also passes up through both inflate overloads; the message holds the full
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
