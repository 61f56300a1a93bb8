/*
 * Binds a layout of a close icon and a QR image, inflated from dialog_qr_image, to typed ImageView
 * fields. inflate always finishes in bind, which looks up ivClose and then ivQrImage and throws if
 * either is absent. Unlike a plain LinearLayout root, getRoot here returns a LinearLayoutCompat.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class DialogQrImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrImage;

  private DialogQrImageBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrImage = ivQrImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the layout's root, so bind and its cast
    // see the expected LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_qr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception below names whichever of ivClose or ivQrImage
    // was looked up last and came back null; with ivClose missing, ivQrImage is never searched
    // for.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrImage;
      ImageView ivQrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQrImage == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogQrImageBinding((LinearLayoutCompat) rootView, ivClose, ivQrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
