/*
 * Gives typed access to a layout with a PIN entry field, a label and a submit button. The inflate
 * overloads create the layout from dialog_pin_single and route the root through bind. bind
 * resolves btnSubmit, edtPin and tvEnterMobileLbl in that order and throws on the first one
 * absent. Only after all three are found is the instance built, so its fields are never null.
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
import com.pelsatra.app.customviews.CustomEditText;
import com.pelsatra.app.customviews.TextviewMedium;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class DialogPinSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextviewSemibold btnSubmit;

  @NonNull
  public final CustomEditText edtPin;

  @NonNull
  public final TextviewMedium tvEnterMobileLbl;

  private DialogPinSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextviewSemibold btnSubmit, @NonNull CustomEditText edtPin,
      @NonNull TextviewMedium tvEnterMobileLbl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPin = edtPin;
    this.tvEnterMobileLbl = tvEnterMobileLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but inflate never attaches it; the
    // explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_pin_single, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinSingleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes straight to the exception. For
    // example, if edtPin is missing, id is R.id.edtPin at the break and the message names it.
    missingId: {
      id = R.id.btnSubmit;
      TextviewSemibold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtPin;
      CustomEditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.tvEnterMobileLbl;
      TextviewMedium tvEnterMobileLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMobileLbl == null) {
        break missingId;
      }

      // Needs a LinearLayout root; a different root type throws ClassCastException.
      return new DialogPinSingleBinding((LinearLayout) rootView, btnSubmit, edtPin,
          tvEnterMobileLbl);
    }
    // Runs only after a failed lookup, since the block's normal path returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
