/*
 * Gives typed access to the row_allocated_layout views: a LinearLayout root, two TextViewRegular
 * views from tv_date and tv_start_now, four TextviewSemibold views from the pick and drop ids, and
 * a TextView from tv_source_destination. Both inflate methods end in bind, which looks up all
 * seven children by their snake_case ids and stores them in camelCase fields. If a child cannot be
 * found, bind throws a NullPointerException naming the first such id.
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
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class RowAllocatedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextviewSemibold tvDrop;

  @NonNull
  public final TextviewSemibold tvDropTimeLbl;

  @NonNull
  public final TextviewSemibold tvPick;

  @NonNull
  public final TextviewSemibold tvPickTimeLbl;

  /**
   * The only child here declared as plain TextView; the other six lookups must return the custom
   * types named on their fields, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView tvSourceDestination;

  @NonNull
  public final TextViewRegular tvStartNow;

  /**
   * Stores references only; bind guarantees they are non-null and passes them in this order.
   */
  private RowAllocatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRegular tvDate, @NonNull TextviewSemibold tvDrop,
      @NonNull TextviewSemibold tvDropTimeLbl, @NonNull TextviewSemibold tvPick,
      @NonNull TextviewSemibold tvPickTimeLbl, @NonNull TextView tvSourceDestination,
      @NonNull TextViewRegular tvStartNow) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDrop = tvDrop;
    this.tvDropTimeLbl = tvDropTimeLbl;
    this.tvPick = tvPick;
    this.tvPickTimeLbl = tvPickTimeLbl;
    this.tvSourceDestination = tvSourceDestination;
    this.tvStartNow = tvStartNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllocatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllocatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_allocated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_date, tv_drop, tv_drop_time_lbl, tv_pick, tv_pick_time_lbl, tv_source_destination
   * and tv_start_now in that order; a layout lacking both tv_pick and tv_start_now fails with a
   * message naming tv_pick, the earlier of the two.
   */
  @NonNull
  public static RowAllocatedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.tv_date;
      TextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_drop;
      TextviewSemibold tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tv_drop_time_lbl;
      TextviewSemibold tvDropTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDropTimeLbl == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      TextviewSemibold tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tv_pick_time_lbl;
      TextviewSemibold tvPickTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTimeLbl == null) {
        break missingId;
      }

      id = R.id.tv_source_destination;
      TextView tvSourceDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDestination == null) {
        break missingId;
      }

      id = R.id.tv_start_now;
      TextViewRegular tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new RowAllocatedLayoutBinding((LinearLayout) rootView, tvDate, tvDrop, tvDropTimeLbl,
          tvPick, tvPickTimeLbl, tvSourceDestination, tvStartNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
