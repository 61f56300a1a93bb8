/*
 * Lets the driver pick English or Hindi, stores the choice in the app preferences, then opens
 * route selection or the main screen depending on whether a trip id is already saved. The same
 * saved trip id decides what the back button does.
 */
package com.pelsatra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.LocalHelper;

public class LanguageActivity extends AppCompatActivity {


    Button btnEnglish, btnHindi;
    TextView tvLanguage, tvToolbar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Runs before onCreate, so whatever context LocalHelper.onAttach returns is already the base
     * when resources and the layout load.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler for uncaught exceptions each time this screen
        // is created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        Constant.setUpLanguage(LanguageActivity.this);
        setContentView(R.layout.activity_language);

        sharedPreferences = getSharedPreferences(Constant.pref, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        btnEnglish = findViewById(R.id.btn_english);
        btnHindi = findViewById(R.id.btn_hindi);
        tvLanguage = findViewById(R.id.txt_language);
        tvToolbar = findViewById(R.id.toolbar_title);

        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putString("Locale.Helper.Selected.Language", Constant.ENGLISH_CODE);
                // apply queues the write and commit then writes synchronously, so the chosen code
                // is stored before redirectAction opens the next screen.
                editor.apply();
                editor.commit();
                redirectAction();
            }
        });

        btnHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("Locale.Helper.Selected.Language", Constant.HINDI_CODE);
                editor.apply();
                editor.commit();
                redirectAction();
            }
        });
    }

    /**
     * A missing or empty CurrentTripId counts as no trip and leads to SelectRouteActivity; any
     * other value goes to MainActivity. This activity is not finished here, so it stays on the
     * back stack.
     */
    private void redirectAction() {
        if (sharedPreferences.getString(Constant.CurrentTripId,"").equals("")) {
            Intent rIntent = new Intent(LanguageActivity.this, SelectRouteActivity.class);
            startActivity(rIntent);
        } else {
            Intent rIntent = new Intent(LanguageActivity.this, MainActivity.class);
            startActivity(rIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first; with no trip the whole task is then closed,
        // otherwise MainActivity is opened.
        if (sharedPreferences.getString(Constant.CurrentTripId,"").equals("")) {
            finishAffinity();
        } else {
            Intent rIntent = new Intent(LanguageActivity.this, MainActivity.class);
            startActivity(rIntent);
        }

    }
}
