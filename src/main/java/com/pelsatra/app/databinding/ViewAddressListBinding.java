/*
 * Binds the view_address_list layout to typed fields for its two TextViewRegular children, edtEnd
 * and edtStart. inflate builds the tree from the layout and hands it to bind, which looks up
 * edt_end first and then edt_start. It creates the binding only when both are present; otherwise
 * it throws a NullPointerException with the resource name of the first id not found.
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

public final class ViewAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRegular edtEnd;

  @NonNull
  public final TextViewRegular edtStart;

  private ViewAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextViewRegular edtEnd,
      @NonNull TextViewRegular edtStart) {
    this.rootView = rootView;
    this.edtEnd = edtEnd;
    this.edtStart = edtStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edt_end;
      TextViewRegular edtEnd = ViewBindings.findChildViewById(rootView, id);
      if (edtEnd == null) {
        break missingId;
      }

      id = R.id.edt_start;
      TextViewRegular edtStart = ViewBindings.findChildViewById(rootView, id);
      if (edtStart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new ViewAddressListBinding((LinearLayout) rootView, edtEnd, edtStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
