/*
 * Binds the views of a layout holding a mobile-number field with its label, a submit button and a
 * scan-QR button. inflate creates the layout from dialog_katchcard_payment and defers to bind.
 * bind finds the four required children in a fixed order and fails on the first one absent. The
 * resulting object keeps the root and the four views as final fields, so later changes to the
 * layout are not seen unless bind runs again.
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

public final class DialogKatchcardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextviewMedium btnScanQR;

  @NonNull
  public final TextviewSemibold btnSubmit;

  @NonNull
  public final CustomEditText etMobileNo;

  @NonNull
  public final TextviewMedium tvEnterMobileLbl;

  private DialogKatchcardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextviewMedium btnScanQR, @NonNull TextviewSemibold btnSubmit,
      @NonNull CustomEditText etMobileNo, @NonNull TextviewMedium tvEnterMobileLbl) {
    this.rootView = rootView;
    this.btnScanQR = btnScanQR;
    this.btnSubmit = btnSubmit;
    this.etMobileNo = etMobileNo;
    this.tvEnterMobileLbl = tvEnterMobileLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKatchcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the usual choice when the view becomes a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKatchcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the layout's own root
    // rather than the parent. That keeps the value passed to bind the LinearLayout that the cast
    // below expects.
    View root = inflater.inflate(R.layout.dialog_katchcard_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKatchcardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnScanQR, btnSubmit, etMobileNo, tvEnterMobileLbl, and it decides which
    // ID is reported when several views are absent. With both btnSubmit and etMobileNo missing,
    // only btnSubmit appears in the message.
    missingId: {
      id = R.id.btnScanQR;
      TextviewMedium btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextviewSemibold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      CustomEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.tvEnterMobileLbl;
      TextviewMedium tvEnterMobileLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterMobileLbl == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException rather
      // than the missing-view error.
      return new DialogKatchcardPaymentBinding((LinearLayout) rootView, btnScanQR, btnSubmit,
          etMobileNo, tvEnterMobileLbl);
    }
    // id still holds the ID from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
