/*
 * Static information screen: onCreate installs the crash handler, applies the language setup,
 * inflates the view binding and wires the back image to finish.
 */
package com.pelsatra.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsatra.app.databinding.ActivityAboutusBinding;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.LocalHelper;

/**
 * The About us screen, opened from the More menu. Back closes it.
 */
public class AboutusActivity extends AppCompatActivity {

    ActivityAboutusBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocalHelper.onAttach becomes the base, so every resource this
        // screen loads is resolved through it.
        super.attachBaseContext(LocalHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default handler is process-wide, so each screen that sets it replaces the previous
        // one for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        Constant.setUpLanguage(AboutusActivity.this);
        binding = ActivityAboutusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to whatever screen opened this one.
                finish();
            }
        });
    }
}
