/*
 * Holds typed references to the search field, list and title inside the layout
 * dialog_bus_selection_single, so callers need no further lookups. Both inflate methods build the
 * layout and pass its root to bind. bind finds each required child in turn and throws if any is
 * absent. getRoot returns the outer LinearLayout, which a caller can use as the dialog's content.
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

public final class DialogBusSelectionSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerBusList;

  @NonNull
  public final TextView txtTitle;

  private DialogBusSelectionSingleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull RecyclerView recyclerBusList,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recyclerBusList = recyclerBusList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusSelectionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusSelectionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params from it, while the false flag
    // keeps inflate itself from attaching it. Attaching happens only on the next lines, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bus_selection_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusSelectionSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // required view not found. For example, with edt_search present but recyclerBusList absent,
    // the error names recyclerBusList.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recyclerBusList;
      RecyclerView recyclerBusList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBusList == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBusSelectionSingleBinding((LinearLayout) rootView, edtSearch, recyclerBusList,
          txtTitle);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
