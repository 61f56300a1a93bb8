/*
 * Binds the fragment_contact_to_company layout, whose root is a ScrollView, to one LinearLayout
 * child and seven TextViewRegular children held in final fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id in a fixed order, throws on
 * the first absent one, and only then builds the instance, so every field of a returned binding is
 * non-null.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewRegular;

public final class FragmentContactToCompanyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * llTitle is the only container among the fields. It is found by id like the text views, so any
   * view carrying ll_title beneath the root satisfies the lookup, at any depth.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextViewRegular tvCompanyLbl;

  @NonNull
  public final TextViewRegular tvCompanyname;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewRegular tvManagerLbl;

  @NonNull
  public final TextViewRegular tvManagerphone;

  @NonNull
  public final TextViewRegular tvPhone;

  @NonNull
  public final TextViewRegular tvPhoneLbl;

  /**
   * The argument order in bind must line up with this parameter list. Seven consecutive parameters
   * share the TextViewRegular type, so a misordered pair would compile yet bind the wrong view.
   */
  private FragmentContactToCompanyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llTitle, @NonNull TextViewRegular tvCompanyLbl,
      @NonNull TextViewRegular tvCompanyname, @NonNull TextViewRegular tvDescription,
      @NonNull TextViewRegular tvManagerLbl, @NonNull TextViewRegular tvManagerphone,
      @NonNull TextViewRegular tvPhone, @NonNull TextViewRegular tvPhoneLbl) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvCompanyLbl = tvCompanyLbl;
    this.tvCompanyname = tvCompanyname;
    this.tvDescription = tvDescription;
    this.tvManagerLbl = tvManagerLbl;
    this.tvManagerphone = tvManagerphone;
    this.tvPhone = tvPhone;
    this.tvPhoneLbl = tvPhoneLbl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactToCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactToCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false supplies layout params while still returning the ScrollView
    // itself for bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_contact_to_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactToCompanyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names. If ll_title and tv_phone
      // are both absent, only ll_title is reported.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_lbl;
      TextViewRegular tvCompanyLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLbl == null) {
        break missingId;
      }

      id = R.id.tv_companyname;
      TextViewRegular tvCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyname == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_manager_lbl;
      TextViewRegular tvManagerLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerLbl == null) {
        break missingId;
      }

      id = R.id.tv_managerphone;
      TextViewRegular tvManagerphone = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerphone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextViewRegular tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_lbl;
      TextViewRegular tvPhoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLbl == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found. It throws ClassCastException
      // when bind receives a root of another type, even if all children exist.
      return new FragmentContactToCompanyBinding((ScrollView) rootView, llTitle, tvCompanyLbl,
          tvCompanyname, tvDescription, tvManagerLbl, tvManagerphone, tvPhone, tvPhoneLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
