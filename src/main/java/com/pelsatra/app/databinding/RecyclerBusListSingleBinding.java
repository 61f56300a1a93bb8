/*
 * Gives typed access to the recycler_bus_list_single layout: a LinearLayout root holding txtBusNo
 * and viewDevider. The inflate methods create the root without attaching it and add it to parent
 * when asked. They then pass it to bind, which requires both children and throws a
 * NullPointerException naming the first absent id.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class RecyclerBusListSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBusNo;

  /**
   * Typed as plain View, so any kind of view carrying the viewDevider id satisfies the lookup.
   */
  @NonNull
  public final View viewDevider;

  private RecyclerBusListSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBusNo, @NonNull View viewDevider) {
    this.rootView = rootView;
    this.txtBusNo = txtBusNo;
    this.viewDevider = viewDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBusListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBusListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.recycler_bus_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * txtBusNo is checked before viewDevider, so when both are absent the message names txtBusNo.
   */
  @NonNull
  public static RecyclerBusListSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.txtBusNo;
      TextView txtBusNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBusNo == null) {
        break missingId;
      }

      id = R.id.viewDevider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a LinearLayout.
      return new RecyclerBusListSingleBinding((LinearLayout) rootView, txtBusNo, viewDevider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
