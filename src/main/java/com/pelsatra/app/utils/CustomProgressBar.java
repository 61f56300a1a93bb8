/*
 * A title-less dialog whose content is the inflated progress layout on a transparent window, so
 * only the layout's own drawing shows over the dimmed screen. The content is built in onCreate,
 * which runs the first time the dialog is shown, not when it is constructed.
 */
package com.pelsatra.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pelsatra.app.databinding.CustomProgressbarBinding;

/**
 * The spinner shown over the screen while a server call runs. Callers decide whether it can be
 * cancelled and dismiss it when the answer arrives.
 */
public class CustomProgressBar extends Dialog {

    /**
     * Nothing is built here; the layout is inflated on first show.
     */
    public CustomProgressBar(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with the dialog's own context, so the layout gets the dialog's theme.
        CustomProgressbarBinding binding = CustomProgressbarBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Only the spinner shows; the dialog's own frame stays transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
