/*
 * Binds the dialog_sync_single layout's LinearLayout root and three child views to typed final
 * fields. Both inflate overloads end in bind, and callers can also pass an already-inflated root
 * straight to bind. bind looks up each child by id and throws if any is absent, so a returned
 * binding never holds a null field.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.ButtonMedium;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class DialogSyncSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonMedium btnSync;

  @NonNull
  public final ProgressBar progressSync;

  @NonNull
  public final TextviewSemibold tvAdultLbl;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all three
   * lookups returned non-null views.
   */
  private DialogSyncSingleBinding(@NonNull LinearLayout rootView, @NonNull ButtonMedium btnSync,
      @NonNull ProgressBar progressSync, @NonNull TextviewSemibold tvAdultLbl) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.progressSync = progressSync;
    this.tvAdultLbl = tvAdultLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root itself, which bind needs. Attaching is done
    // separately below, and a true attachToParent with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_sync_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncSingleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSync;
      ButtonMedium btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.progressSync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.tv_adult_lbl;
      TextviewSemibold tvAdultLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultLbl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogSyncSingleBinding((LinearLayout) rootView, btnSync, progressSync,
          tvAdultLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
