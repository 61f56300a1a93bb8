/*
 * Applies the regular sans-serif face from each of the three constructors, so text built in code
 * matches text inflated from layouts. Because init runs after the parent constructor, any typeface
 * or text style given in the layout is replaced.
 */
package com.pelsatra.app.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in the regular weight of the platform's sans-serif.
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        super(context);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Used for a default style attribute; the face set in init still wins over the style.
     */
    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
