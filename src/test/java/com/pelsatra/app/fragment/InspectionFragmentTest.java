/*
 * Robolectric tests for the inspection report screen, reached from the More menu while a trip
 * runs. Each test picks a station, waits for the on-board count to load, fills the
 * actual-travellers and inspector-mobile fields and confirms the dialog. The success test then
 * checks the toast, the printed slip and the restart of MainActivity. The refusal test checks the
 * order of the local checks and that a server refusal prints nothing and starts nothing.
 */
package com.pelsatra.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.stub.PrintedOutput;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InspectionFragmentTest extends AppTest {

    /**
     * Set by openInspection; the other helpers read it, so every test must call openInspection
     * first.
     */
    private MainActivity main;

    /** Opens Inspection from the More menu as the conductor does, with no offline tickets to sync. */
    private void openInspection() {
        tripRunning();
        main = openMore();
        main.findViewById(R.id.linearInspection).performClick();
        // The station field exists only once the inspection fragment is in place, so its presence
        // marks the screen as ready for the test.
        waitFor("the inspection screen", () -> main.findViewById(R.id.txtStationFrom) != null);
    }

    /**
     * Fills both fields and taps submit without confirming. When the input passes the local
     * checks, a confirmation dialog follows, which confirm() answers.
     */
    private void submit(String actual, String phone) {
        ((EditText) main.findViewById(R.id.inspectionEDTActualTravellers)).setText(actual);
        ((EditText) main.findViewById(R.id.inspectionEDTMobile)).setText(phone);
        main.findViewById(R.id.inspectionBTNSubmit).performClick();
    }

    private void confirm() {
        // The latest dialog is the confirmation raised by the last submit, and its positive button
        // sends the report.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void reportForAStationIsSentAndPrinted() {
        // One ticket is booked on the server first: 2 adults plus 1 child, so the station's count
        // on board should read 3.
        post("driver/TicketBooking", "allocated_id", "31", "fk_route", "21", "fk_bus", "11", "fk_driver", "7",
                "from", "Central Bus Stand", "to", "Airport", "adult_quantity", "2", "child_quantity", "1",
                "amount", "88", "payment_type", "C");
        openInspection();
        choose(main.findViewById(R.id.txtStationFrom), "Market Square");
        TextView total = main.findViewById(R.id.inspectionTXTTotalTravellers);
        waitFor("the count on board", () -> total.getText().length() > 0);
        assertEquals("3", total.getText().toString());

        submit("2", "9822000051");
        // Reset between submit and confirm so the wait below matches only the toast that follows
        // the server's reply.
        ShadowToast.reset();
        confirm();
        waitFor("the report", () -> ShadowToast.getLatestToast() != null);

        assertEquals("Inspection report saved", ShadowToast.getTextOfLatestToast());
        String slip = String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI));
        // Each slip line puts two non-breaking spaces between label and value.
        assertTrue(slip, slip.contains("Total Traveller \u00a0\u00a03"));
        assertTrue(slip, slip.contains("Actual Traveller \u00a0\u00a02"));
        assertTrue(slip, slip.contains("Inspector \u00a0\u00a0Kavita Desai"));
        // After saving, the screen starts MainActivity again.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incompleteReportAndUnknownInspectorAreRefused() {
        openInspection();
        // With no station chosen, the screen shows a toast instead of marking a field.
        submit("", "");
        assertEquals("Something Went Wrong, Please Reopen Report Screen.", ShadowToast.getTextOfLatestToast());

        choose(main.findViewById(R.id.txtStationFrom), "Central Bus Stand");
        TextView total = main.findViewById(R.id.inspectionTXTTotalTravellers);
        waitFor("the count on board", () -> total.getText().length() > 0);
        // Fields are checked in order: actual travellers first, then the mobile number, each as an
        // error on its own field.
        submit("", "");
        assertEquals("Please Enter Actual Travellers Number.",
                ((EditText) main.findViewById(R.id.inspectionEDTActualTravellers)).getError().toString());
        submit("4", "");
        assertEquals("Please Enter Inspector Mobile Number.",
                ((EditText) main.findViewById(R.id.inspectionEDTMobile)).getError().toString());

        ShadowToast.reset();
        submit("4", "9000000000");
        confirm();
        waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        // An unknown inspector is refused by the server, so nothing is printed and no activity is
        // started.
        assertEquals("Inspector not found", ShadowToast.getTextOfLatestToast());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
