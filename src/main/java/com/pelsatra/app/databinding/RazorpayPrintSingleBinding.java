/*
 * Gives typed access to the razorpay_print_single layout, whose root must be a LinearLayout, and
 * to its one required child, linearTicketPrint. Both inflate methods inflate without attaching,
 * add the root to parent when asked, and pass it to bind.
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

public final class RazorpayPrintSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTicketPrint;

  private RazorpayPrintSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTicketPrint) {
    this.rootView = rootView;
    this.linearTicketPrint = linearTicketPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RazorpayPrintSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RazorpayPrintSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.razorpay_print_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RazorpayPrintSingleBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and the error sit inline instead of in a labelled
    // block; the message names the id through getResourceName.
    int id = R.id.linearTicketPrint;
    LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
    if (linearTicketPrint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the view handed to bind to be a LinearLayout; a root of another type fails
    // here even after its child was found.
    return new RazorpayPrintSingleBinding((LinearLayout) rootView, linearTicketPrint);
  }
}
