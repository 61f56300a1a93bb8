/*
 * Applies the bold sans-serif face from each of the three constructors, so the look is the same
 * whether code or a layout inflates the view. It is set after the parent has applied the layout's
 * attributes, so it overrides their typeface and style.
 */
package com.pelsatra.app.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in the bold weight of the platform's sans-serif.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init();
    }

    /**
     * The constructor that layout inflation calls; init runs after the XML attributes are applied.
     */
    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
