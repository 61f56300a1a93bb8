/*
 * Binds the app_bar_main layout to eleven typed fields along the same inflate-then-bind path:
 * inflate builds the tree from R.layout.app_bar_main, and bind looks up each child by id. bind
 * returns an instance only if all eleven are found; otherwise it throws with the first missing id.
 * The root must be a CoordinatorLayout, and the private constructor means every instance comes
 * from bind.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Typed as LinearLayout, unlike bottomNavigationView above, so the view with this id must be a
   * LinearLayout or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomNavigationView1;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgScanner;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout's view with
   * this id must be that class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.tv_title; DialogAppUpdateBinding has a field of the same name bound to a
   * different id and class, so the two are not interchangeable.
   */
  @NonNull
  public final TextviewSemibold tvTitle;

  @NonNull
  public final TextView txtFabCompleteRoute;

  @NonNull
  public final TextView txtFabHome;

  @NonNull
  public final TextView txtFabMore;

  @NonNull
  public final TextView txtFabTransaction;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout bottomNavigationView1, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgScanner, @NonNull Toolbar toolbar, @NonNull TextviewSemibold tvTitle,
      @NonNull TextView txtFabCompleteRoute, @NonNull TextView txtFabHome,
      @NonNull TextView txtFabMore, @NonNull TextView txtFabTransaction) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationView1 = bottomNavigationView1;
    this.fab = fab;
    this.imgScanner = imgScanner;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtFabCompleteRoute = txtFabCompleteRoute;
    this.txtFabHome = txtFabHome;
    this.txtFabMore = txtFabMore;
    this.txtFabTransaction = txtFabTransaction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than
    // parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from bottomAppBar to txtFabTransaction; when several ids are
   * absent, only the first in that order is reported, for example fab rather than toolbar.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView1;
      LinearLayout bottomNavigationView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView1 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_scanner;
      ImageView imgScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgScanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextviewSemibold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFabCompleteRoute;
      TextView txtFabCompleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtFabCompleteRoute == null) {
        break missingId;
      }

      id = R.id.txtFabHome;
      TextView txtFabHome = ViewBindings.findChildViewById(rootView, id);
      if (txtFabHome == null) {
        break missingId;
      }

      id = R.id.txtFabMore;
      TextView txtFabMore = ViewBindings.findChildViewById(rootView, id);
      if (txtFabMore == null) {
        break missingId;
      }

      id = R.id.txtFabTransaction;
      TextView txtFabTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtFabTransaction == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all eleven children are found, so a root
      // of another class fails here with a ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, bottomAppBar, bottomNavigationView,
          bottomNavigationView1, fab, imgScanner, toolbar, tvTitle, txtFabCompleteRoute, txtFabHome,
          txtFabMore, txtFabTransaction);
    }
    // id still holds the failed lookup's id, for example R.id.img_scanner if imgScanner was
    // absent, and getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
