/*
 * Button that sets a medium-weight sans-serif typeface in every constructor, so buttons made in
 * code and buttons inflated from XML look the same.
 */
package com.pelsatra.app.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button whose label is in the medium weight of the platform's sans-serif.
 */
public class ButtonMedium extends AppCompatButton {

    public ButtonMedium(Context context) {
        super(context);
        init();
    }

    public ButtonMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after the superclass has applied the XML attributes, so it overrides any font set
        // in the layout; Typeface.create falls back to the default family when the name is
        // unknown.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
