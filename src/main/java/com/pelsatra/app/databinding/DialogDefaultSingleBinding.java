/*
 * Binds a layout with one message text and two text buttons, for OK and cancel, to typed fields.
 * Inflation goes through inflate, which always calls bind, or a caller can pass an already
 * inflated root to bind directly. bind checks btnCancel, btnOk and txtMsg in that order and stops
 * at the first absent one. The root must be a LinearLayout, because the constructor only accepts
 * that type.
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

public final class DialogDefaultSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRegular btnCancel;

  @NonNull
  public final TextViewRegular btnOk;

  @NonNull
  public final TextviewSemibold txtMsg;

  private DialogDefaultSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRegular btnCancel, @NonNull TextViewRegular btnOk,
      @NonNull TextviewSemibold txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the returned root is unattached and its layout
    // params are not set by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the check below
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_default_single, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultSingleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing view, and id records which lookup
    // failed. If btnCancel and btnOk are found but txtMsg is not, id ends as R.id.txtMsg.
    missingId: {
      id = R.id.btnCancel;
      TextViewRegular btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextViewRegular btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextviewSemibold txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new DialogDefaultSingleBinding((LinearLayout) rootView, btnCancel, btnOk, txtMsg);
    }
    // Turns the numeric ID into its full resource name, such as com.pelsatra.app:id/btnOk, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
