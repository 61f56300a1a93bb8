package com.pelsatra.app.activity;

import android.content.Intent;
import android.widget.EditText;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void loginSavesProfileRightsAndLimitThenOpensLanguage() {
        // The seed driver's credentials.
        Intent next = logIn();

        assertEquals("7", prefs().getString(Constant.UserId, ""));
        assertEquals("1", prefs().getString(Constant.CompanyId, ""));
        assertEquals("5", prefs().getString(Constant.KatchWalletLimit, ""));
        // Rights are stored as a string set; "cash" is one of the seed rights.
        assertTrue(prefs().getStringSet(Constant.RightsList, null).contains("cash"));
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // Built directly, without logIn, so nothing is saved beforehand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText contact = login.findViewById(R.id.ed_username);
        EditText password = login.findViewById(R.id.ed_password);

        // With both fields empty, the contact error is shown first.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter register contact", contact.getError().toString());

        // With a contact but no password, the password error is shown next.
        contact.setText(DRIVER_PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter password", password.getError().toString());

        // Now the request does go to the server.
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The toast is the sign the answer arrived; after it the screen must not have saved or
        // moved on.
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertFalse(prefs().contains(Constant.UserId));
        // No activity was started after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
