/*
 * Gives typed access to the recycler_single layout: a LinearLayout root with a CardView, an
 * ImageView and a TextView, bound from the ids card_dialog_image, img_dialog_image and txt_text.
 * The inflate methods inflate without attaching, add the root to parent when asked, and hand it to
 * bind. bind finds all three children or throws a NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;

public final class RecyclerSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDialogImage;

  @NonNull
  public final ImageView imgDialogImage;

  @NonNull
  public final TextView txtText;

  /**
   * Stores the views bind found without checking them; the parameter order matches the call at the
   * end of bind.
   */
  private RecyclerSingleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDialogImage, @NonNull ImageView imgDialogImage,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.cardDialogImage = cardDialogImage;
    this.imgDialogImage = imgDialogImage;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is card_dialog_image, img_dialog_image, txt_text; if the card and the text were
   * both missing, id would still hold R.id.card_dialog_image when the block is left, so only that
   * name is reported.
   */
  @NonNull
  public static RecyclerSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.card_dialog_image;
      CardView cardDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDialogImage == null) {
        break missingId;
      }

      id = R.id.img_dialog_image;
      ImageView imgDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogImage == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast then requires the root passed to
      // bind to be a LinearLayout.
      return new RecyclerSingleBinding((LinearLayout) rootView, cardDialogImage, imgDialogImage,
          txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
