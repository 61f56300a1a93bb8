/*
 * Checks the Contact to Company screen reached from MainActivity's More tab. The company of the
 * stored CompanyId is fetched and shown, each field with a ":  " prefix. An unknown id leaves the
 * fields empty and shows the server's message as a toast.
 */
package com.pelsatra.app.fragment;

import android.widget.TextView;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ContactToCompanyFragmentTest extends AppTest {

    private MainActivity openContact() {
        MainActivity main = openMore();
        // Clears any earlier toast so that the unknown-company test waits for this screen's own
        // message.
        ShadowToast.reset();
        main.findViewById(R.id.linearContactToCompany).performClick();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void companyDetailsAreShown() {
        tripRunning();
        MainActivity main = openContact();
        // The name view may not exist yet, so it is checked for null before its text is read.
        waitFor("the company", () -> main.findViewById(R.id.tv_companyname) != null
                && text(main, R.id.tv_companyname).length() > 0);

        assertEquals("Contact to Company", text(main, R.id.tv_title));
        assertEquals(":  Riverside Transit", text(main, R.id.tv_companyname));
        assertEquals(":  9800000001", text(main, R.id.tv_phone));
        assertEquals(":  9800000002", text(main, R.id.tv_managerphone));
        assertEquals("City and airport bus services. Call the office for lost property, passes and Katch card help.",
                text(main, R.id.tv_description));
    }

    @Test
    public void unknownCompanyShowsTheServersMessage() {
        tripRunning();
        // An id the server does not know.
        prefs().edit().putString(Constant.CompanyId, "99").commit();
        MainActivity main = openContact();
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Company not found", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(main, R.id.tv_companyname));
    }
}
