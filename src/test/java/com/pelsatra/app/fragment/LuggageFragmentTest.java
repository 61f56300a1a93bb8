/*
 * Tests for the luggage screen, opened from the More menu while a trip runs. The submit helper
 * sets the amount, clears earlier toasts and taps submit. The tests then check either the record
 * the server saved, the printed slip and the cleared fields, or that a blank amount is stopped on
 * the field and a zero amount is refused by the server with nothing saved or printed.
 */
package com.pelsatra.app.fragment;

import android.widget.EditText;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.stub.PrintedOutput;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuggageFragmentTest extends AppTest {

    private MainActivity main;
    /**
     * The amount field, looked up once the screen is open and reused by submit and the assertions.
     */
    private EditText amount;

    private void openLuggage() {
        tripRunning();
        main = openMore();
        main.findViewById(R.id.linearLuggage).performClick();
        // Runs pending main-thread work so the luggage screen is in place before its field is
        // looked up.
        shadowOf(getMainLooper()).idle();
        amount = main.findViewById(R.id.txtTotalTravellersLuggage);
    }

    private void submit(String value) {
        amount.setText(value);
        // Cleared before each tap so a later wait matches only a toast from this submit.
        ShadowToast.reset();
        main.findViewById(R.id.btnSubmitLuggage).performClick();
    }

    @Test
    public void luggageIsSavedAndSlipPrinted() {
        openLuggage();
        EditText remark = main.findViewById(R.id.txtTotalTravellersRemark);
        remark.setText("Two bags");
        submit("30");
        waitFor("the luggage", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Luggage added successfully", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> saved = server.penaltiesAndLuggage();
        assertEquals(1, saved.size());
        assertEquals("L", saved.get(0).get("var_type"));
        // The amount typed as "30" reaches the server with two decimals.
        assertEquals("30.00", saved.get(0).get("var_amount"));
        assertEquals("Two bags", saved.get(0).get("remark"));
        // Luggage has no inspector, so the record carries "0".
        assertEquals("0", saved.get(0).get("fk_inspector"));
        String slip = String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI));
        assertTrue(slip, slip.contains("Luggage"));
        assertTrue(slip, slip.contains("Amount \u00a0\u00a030"));
        // Both fields are cleared after a successful save.
        assertEquals("", amount.getText().toString());
        assertEquals("", remark.getText().toString());
    }

    @Test
    public void emptyOrRefusedAmountPrintsNothing() {
        openLuggage();
        // A single space counts as empty and is stopped on the field itself.
        submit(" ");
        assertEquals("Please Add Amount First", amount.getError().toString());

        // Zero passes the local check but the server refuses it; the field keeps its value and
        // nothing is saved or printed.
        submit("0");
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Enter an amount", ShadowToast.getTextOfLatestToast());
        assertEquals("0", amount.getText().toString());
        assertTrue(server.penaltiesAndLuggage().isEmpty());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
    }
}
