/*
 * Covers the manual check screen, where a pass is found by mobile number or a ticket by its
 * number. The server's answer leads to a confirmation dialog and a printed slip, to a station
 * picker for a city pass, or to a toast and a return to MainActivity. Slips are read through
 * ScannerActivityTest.printed(). One test switches to a PineLab terminal partway, so the static
 * PaymentDevice is reset after each test.
 */
package com.pelsatra.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.pelsatra.app.activity.ScannerActivityTest.printed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectScanActivityTest extends AppTest {

    @After
    public void resetPaymentDevice() {
        Constant.PaymentDevice = "Paytm";
    }

    /** The screen MainActivity's scanner button opens, on a running trip. */
    private SelectScanActivity open() {
        tripRunning();
        SelectScanActivity scan = Robolectric.buildActivity(SelectScanActivity.class).setup().get();
        waitFor("the route stations", () -> ((Spinner) scan.findViewById(R.id.spinner_from)).getCount() > 1);
        return scan;
    }

    /**
     * Fills both fields, one of them usually empty, and submits in a single step.
     */
    private static void check(SelectScanActivity scan, String mobile, String ticket) {
        ((EditText) scan.findViewById(R.id.etMobileNo)).setText(mobile);
        ((EditText) scan.findViewById(R.id.etTicketNo)).setText(ticket);
        scan.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void passByMobileAndTicketByNumberArePrinted() {
        SelectScanActivity scan = open();
        check(scan, "9700000001", "");
        waitFor("the pass holder", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Neha Singh", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the print posted after the positive button finish before the slip is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printed().contains("Central Bus Stand"));
        assertTrue(printed().contains("TKT No PS5001"));
        assertTrue(printed().contains("Pass"));
        assertTrue(scan.isFinishing());

        // A ticket on a PineLab terminal: its slip names a ticket there too.
        PrintedOutput.clear();
        ShadowBuild.setManufacturer("PAX");
        ShadowBuild.setModel("A910");
        Constant.PaymentDevice = "PineLab";
        pineLabTerminal();
        SelectScanActivity again = Robolectric.buildActivity(SelectScanActivity.class).setup().get();
        check(again, "", "APP7001");
        // ShadowAlertDialog still returns the pass dialog, so the wait is for a different latest
        // dialog, not merely a non-null one.
        waitFor("the ticket", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog ticket = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ticket).getMessage().toString().startsWith("Valid ticket Market Square to Airport"));
        ticket.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printed().contains("TKT No APP7001"));
        assertTrue(printed().contains("Ticket"));
        List<String> terminal = PrintedOutput.lines(PrintedOutput.PINELAB);
        // The slip reaches both outputs. printed() reads the Sunmi one with spacing collapsed,
        // while the PineLab lines are matched raw with their padding.
        assertTrue(terminal.contains("TKT No   APP7001"));
        assertTrue(terminal.contains("Ticket"));
        assertFalse(terminal.contains("Pass"));
    }

    @Test
    public void cityPassNeedsStationsBeforeItIsPrinted() {
        SelectScanActivity scan = open();
        check(scan, "", "PS5002");
        View picker = scan.findViewById(R.id.linearCityPassSelection);
        waitFor("the station picker", () -> picker.getVisibility() == View.VISIBLE);

        scan.findViewById(R.id.btnStationSubmit).performClick();
        assertEquals("Please Select From Station.", ShadowToast.getTextOfLatestToast());
        scan.onBackPressed();
        assertFalse(scan.isFinishing());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());

        Spinner from = scan.findViewById(R.id.spinner_from);
        Spinner to = scan.findViewById(R.id.spinner_to);
        from.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking From index 2 leaves three entries in the To list, so the To choices depend on
        // the From station.
        assertEquals(3, to.getCount());
        to.setSelection(2);
        scan.findViewById(R.id.btnStationSubmit).performClick();
        waitFor("the slip", scan::isFinishing);
        assertTrue(printed().contains("CITY PASS"));
        assertTrue(printed().contains("Market Square"));
        assertTrue(printed().contains("Airport"));
        assertTrue(printed().contains("TKT No PS5002"));
    }

    @Test
    public void unknownTicketGivesServerMessageAndPrintsNothing() {
        SelectScanActivity scan = open();
        check(scan, "98765", "");
        // A five-digit mobile number is refused at once with a toast. No wait is needed, since no
        // server call happens.
        assertEquals("Please Enter Valid MobileNo", ShadowToast.getTextOfLatestToast());

        check(scan, "", "XX0000");
        waitFor("the server's answer", () -> "No pass or ticket found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
    }
}
