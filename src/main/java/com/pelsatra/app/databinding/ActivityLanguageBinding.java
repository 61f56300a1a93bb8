/*
 * Holds typed references to the language screen's views: a LinearLayout root, English and Hindi
 * buttons, a semibold title and a regular text label. Callers get a binding either from inflate,
 * which inflates the layout and passes it to bind, or from bind on an existing view. bind checks
 * the four children in order and throws on the first one missing, so every public field is
 * non-null once construction succeeds.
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
import com.pelsatra.app.customviews.ButtonMedium;
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewSemibold;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonMedium btnEnglish;

  @NonNull
  public final ButtonMedium btnHindi;

  @NonNull
  public final TextviewSemibold toolbarTitle;

  @NonNull
  public final TextViewRegular txtLanguage;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ButtonMedium btnEnglish,
      @NonNull ButtonMedium btnHindi, @NonNull TextviewSemibold toolbarTitle,
      @NonNull TextViewRegular txtLanguage) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnHindi = btnHindi;
    this.toolbarTitle = toolbarTitle;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order btn_english, btn_hindi, toolbar_title, txt_language, and id is
    // updated before each search. If both buttons are missing, the error names only btn_english.
    missingId: {
      id = R.id.btn_english;
      ButtonMedium btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btn_hindi;
      ButtonMedium btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextviewSemibold toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextViewRegular txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views, and the root must be a
      // LinearLayout for the cast.
      return new ActivityLanguageBinding((LinearLayout) rootView, btnEnglish, btnHindi,
          toolbarTitle, txtLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking txt_language fails here with its resource name in the message, instead of
    // failing later on a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
