/*
 * Applies the regular sans-serif face from each of the three constructors, so a field looks the
 * same whether code creates it or a layout inflates it. The face is set after the parent
 * constructor has read the layout attributes, so it replaces any typeface those attributes picked.
 */
package com.pelsatra.app.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field in the regular weight of the platform's sans-serif.
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Constructor for fields created from code; there are no attributes to read.
     */
    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
