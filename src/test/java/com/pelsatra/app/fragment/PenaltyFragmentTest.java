/*
 * Tests for the penalty screen, opened from the More menu while a trip runs. An inspector is
 * chosen from a list and an amount is typed. A successful submit saves a penalty record carrying
 * the inspector's id and the allocation, prints a slip and resets both fields. The refusal test
 * shows the inspector is checked first, by toast, and the amount second, by a field error, with
 * nothing saved or printed.
 */
package com.pelsatra.app.fragment;

import android.widget.EditText;
import android.widget.TextView;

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

public class PenaltyFragmentTest extends AppTest {

    /**
     * Set by openPenalty, which every test must call first.
     */
    private MainActivity main;

    private void openPenalty() {
        tripRunning();
        main = openMore();
        main.findViewById(R.id.linearPenalty).performClick();
        // Runs pending main-thread work so the penalty screen is in place before its views are
        // looked up.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void penaltyIsSavedAndSlipPrinted() {
        openPenalty();
        TextView inspector = main.findViewById(R.id.txtInspectionPenalty);
        EditText amount = main.findViewById(R.id.txtTotalTravellersPenalty);
        choose(inspector, "Kavita Desai");
        amount.setText("50");
        // Cleared so the wait below matches only the toast that follows the server's reply.
        ShadowToast.reset();
        main.findViewById(R.id.btnSubmitPenalty).performClick();
        waitFor("the penalty", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Penalty added successfully", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> saved = server.penaltiesAndLuggage();
        assertEquals(1, saved.size());
        assertEquals("P", saved.get(0).get("var_type"));
        // The chosen inspector's id is sent, and the amount "50" goes with two decimals.
        assertEquals("51", saved.get(0).get("fk_inspector"));
        assertEquals("50.00", saved.get(0).get("var_amount"));
        assertEquals("31", saved.get(0).get("allocated_id"));
        String slip = String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI));
        assertTrue(slip, slip.contains("Penalty"));
        assertTrue(slip, slip.contains("BUS No \u00a0\u00a0GJ05AB1234"));
        assertTrue(slip, slip.contains("Amount \u00a0\u00a050"));
        // After success the inspector field returns to its prompt and the amount is cleared.
        assertEquals("Select Inspector", inspector.getText().toString());
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void missingInspectorOrAmountIsRefused() {
        openPenalty();
        // With no inspector chosen, a toast refuses the submit before the amount is looked at.
        main.findViewById(R.id.btnSubmitPenalty).performClick();
        assertEquals("Please Select Inspector First.", ShadowToast.getTextOfLatestToast());

        choose(main.findViewById(R.id.txtInspectionPenalty), "Mohan Joshi");
        main.findViewById(R.id.btnSubmitPenalty).performClick();
        // Runs any posted work so the checks below would catch a request or a print made after the
        // refusal.
        shadowOf(getMainLooper()).idle();
        assertEquals("Please Add Amount First",
                ((EditText) main.findViewById(R.id.txtTotalTravellersPenalty)).getError().toString());
        assertTrue(server.penaltiesAndLuggage().isEmpty());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
    }
}
