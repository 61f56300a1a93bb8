/*
 * Applies a semibold face from each of the three constructors, after the parent has read the
 * layout attributes, so it overrides any typeface they set. The API level decides how the face is
 * built: a numeric weight where the platform allows it, and the medium family otherwise.
 */
package com.pelsatra.app.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in the semibold weight (600) of the platform's sans-serif, or its medium weight before
 * Android 9.
 */
public class TextviewSemibold extends AppCompatTextView {

    public TextviewSemibold(Context context) {
        super(context);
        init();
    }

    public TextviewSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextviewSemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Typeface.create(Typeface, int, boolean), which takes an exact weight, exists only from
        // API 28 (P) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface sans = Typeface.create("sans-serif", Typeface.NORMAL);
            // Weight 600 on the regular family's base face; false means not italic.
            setTypeface(Typeface.create(sans, 600, false));
        } else {
            // Older platforms offer no weight between regular and bold through this API, so the
            // nearest named family is used.
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }
}
