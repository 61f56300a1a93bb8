/*
 * Reads the saved language from the app's preferences and returns a context whose configuration
 * carries that locale, for activities to attach as their base context. With no saved choice the
 * context is returned unchanged, so the device language applies.
 */
package com.pelsatra.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language chosen on LanguageActivity to a base context, before any resources load.
 */
public class LocalHelper {

    /**
     * Must match the key under which the language choice is stored; the tests read the same
     * literal.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Returns the context with the saved language as its locale, or the context itself when no
     * language has been chosen yet.
     */
    public static Context onAttach(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
        // First run, before any choice: no locale is forced.
        if (!preferences.contains(SELECTED_LANGUAGE)) {
            return context;
        }
        // The value is a language code only, with no country; the English fallback is used only if
        // the stored value is null.
        Locale locale = new Locale(preferences.getString(SELECTED_LANGUAGE, Constant.ENGLISH_CODE));
        // Also changes the JVM default, so locale-sensitive formatting outside resources follows
        // the choice too.
        Locale.setDefault(locale);
        // A copy, so the original context's configuration object is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
