/*
 * Binds the dialog_single layout, which has a list, a search field, a close text and a title, to
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up the four ids in order and throws at the first one missing, so a returned instance has every
 * field set. The root view must be a LinearLayout.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class DialogSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRecycler;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView txtDialogClose;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private DialogSingleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dialogRecycler,
      @NonNull EditText edtSearch, @NonNull TextView txtDialogClose,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.dialogRecycler = dialogRecycler;
    this.edtSearch = edtSearch;
    this.txtDialogClose = txtDialogClose;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block with id still set to that view's id, so the
    // constructor is skipped.
    missingId: {
      id = R.id.dialog_recycler;
      RecyclerView dialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycler == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.txt_dialog_close;
      TextView txtDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogClose == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new DialogSingleBinding((LinearLayout) rootView, dialogRecycler, edtSearch,
          txtDialogClose, txtDialogTitle);
    }
    // getResourceName turns the id into its full resource name, for example one ending in
    // id/edt_search, so the error names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
