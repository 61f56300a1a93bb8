/*
 * Binds the custom_progressbar layout, whose RelativeLayout root must contain a ProgressBar with
 * id progrssbar_view. inflate builds the tree, and bind returns an instance holding both or throws
 * a NullPointerException naming that id.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class CustomProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progrssbarView;

  private CustomProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progrssbarView) {
    this.rootView = rootView;
    this.progrssbarView = progrssbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // With only one lookup, a failure here reports R.id.progrssbar_view, spelled as in the
      // layout.
      id = R.id.progrssbar_view;
      ProgressBar progrssbarView = ViewBindings.findChildViewById(rootView, id);
      if (progrssbarView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException only once the ProgressBar has been found.
      return new CustomProgressbarBinding((RelativeLayout) rootView, progrssbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
