/*
 * Binds the dialog_app_update layout, whose root is a CardView, to two text views. inflate builds
 * the tree from R.layout.dialog_app_update, and bind looks up tvDownload, then tvTitle. An
 * instance exists only if both are found; otherwise bind throws a NullPointerException with the
 * name of the first missing id.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewBold;
import com.pelsatra.app.customviews.TextviewMedium;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextviewMedium tvDownload;

  /**
   * Bound from R.id.tvTitle as a TextViewBold; the tv_title id and the TextviewSemibold field of
   * the same name in AppBarMainBinding are separate.
   */
  @NonNull
  public final TextViewBold tvTitle;

  private DialogAppUpdateBinding(@NonNull CardView rootView, @NonNull TextviewMedium tvDownload,
      @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment is done below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvDownload;
      TextviewMedium tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if both views are absent, the message names
      // tvDownload, because it is looked up first.
      return new DialogAppUpdateBinding((CardView) rootView, tvDownload, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
