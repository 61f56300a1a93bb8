/*
 * Checks that a language choice is saved and takes effect on the next screen, and that the next
 * screen depends on whether a trip is running. Without a trip the choice leads to
 * SelectRouteActivity; with one it leads back to MainActivity. Each target is built from the
 * recorded intent so that its texts show the chosen language.
 */
package com.pelsatra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LanguageActivityTest extends AppTest {

    /** The key LanguageActivity saves the choice under, in prefs "Pre". */
    private static final String LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void hindiIsSavedAndRouteSelectionOpensInHindiWithoutATrip() {
        // Logs in with no trip saved.
        logIn();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Tapping Hindi saves the code and starts the next screen.
        language.findViewById(R.id.btn_hindi).performClick();

        assertEquals(Constant.HINDI_CODE, prefs().getString(LANGUAGE, ""));
        // The intent comes from the activity's own record of what it started.
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(SelectRouteActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, after the save, so LocalHelper gives it the Hindi
        // locale.
        SelectRouteActivity route = Robolectric.buildActivity(SelectRouteActivity.class, next).setup().get();
        // The heading shows its Hindi text.
        assertEquals("रूट चुनें", text(route, R.id.txtRouteSelection));
    }

    @Test
    public void englishReplacesHindiAndTheRunningTripResumes() {
        // A running trip is what sends the next step to MainActivity.
        tripRunning();
        // Saved before the activity is built, so it attaches with Hindi resources.
        prefs().edit().putString(LANGUAGE, Constant.HINDI_CODE).commit();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The heading is in Hindi before anything is tapped.
        assertEquals("अपनी भाषा चुनें", text(language, R.id.txt_language));

        language.findViewById(R.id.btn_english).performClick();

        // The new choice overwrites the old value under the same key.
        assertEquals(Constant.ENGLISH_CODE, prefs().getString(LANGUAGE, ""));
        // With a trip saved, the route screen is skipped.
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The title is in English again.
        assertEquals("Home", text(main, R.id.tv_title));
    }
}
