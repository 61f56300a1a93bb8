/*
 * Drives the camera scanner end to end under Robolectric. A QR camera frame is built in memory and
 * handed straight to the activity's preview callback. The tests then follow the answer to a
 * dialog, a station picker, a toast or a printed slip. open() reaches the scanner the way a user
 * does, through SelectScanActivity's camera permission request, while the PineLab test starts it
 * directly with booking extras. Printer output is read back through PrintedOutput, and printed()
 * evens out its spacing so the checks do not depend on column padding.
 */
package com.pelsatra.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScannerActivityTest extends AppTest {

    /** A 640x480 Y800 camera frame (one luminance byte a pixel) showing a QR code of the text. */
    static byte[] qrFrame(String text) {
        // Every byte starts at 0xff, white in a luminance-only frame, so only the code's dark
        // modules need to be written, as 0.
        byte[] frame = new byte[640 * 480];
        Arrays.fill(frame, (byte) 0xff);
        try {
            // Renders the text into a 300x300 module matrix. A WriterException becomes an
            // AssertionError, so a bad input fails the test where it happens instead of being
            // checked by each caller.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (qr.get(x, y)) {
                        // The offsets of 170 and 90 centre the code: (640 - 300) / 2 = 170 and
                        // (480 - 300) / 2 = 90. So module (x, y) lands at row y + 90, column x +
                        // 170 of the row-major frame.
                        frame[(y + 90) * 640 + x + 170] = 0;
                    }
                }
            }
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        return frame;
    }

    /**
     * Opens the camera scanner from SelectScanActivity's scan button, as the app does: the camera
     * is asked for first, and the scanner opens once it is granted.
     */
    private ScannerActivity open() {
        tripRunning();
        SelectScanActivity select = Robolectric.buildActivity(SelectScanActivity.class).setup().get();
        select.findViewById(R.id.btnScan).performClick();
        // The scan button must ask for CAMERA before anything starts. This last request supplies
        // the request code that is echoed back below.
        ShadowActivity.PermissionsRequest ask = shadowOf(select).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // The grant is recorded on the application as well as reported through
        // onRequestPermissionsResult, so a later permission check and the callback agree.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        select.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Only after the grant does SelectScanActivity start the scanner. Its intent is reused so
        // the scanner gets whatever extras it was given.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, next).setup().get();
        // Index 0 of the From list is not a station: submitting with it selected toasts "Please
        // Select From Station." below. A count above 1 therefore means the route's stations have
        // loaded.
        waitFor("the route stations", () -> ((Spinner) scanner.findViewById(R.id.spinner_from)).getCount() > 1);
        return scanner;
    }

    /** What the Sunmi printer got, its runs of spaces (and non-breaking ones) made one space. */
    static String printed() {
        // Example: the line "TKT No   APP7001" becomes "TKT No APP7001". Non-breaking spaces are
        // turned into plain ones first so that they collapse too.
        return String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI)).replace('\u00a0', ' ').replaceAll(" +", " ");
    }

    @Test
    public void scannedTicketIsCheckedAndPrinted() {
        ScannerActivity scanner = open();
        // The camera argument is null; the callback gets the frame bytes directly, with no camera
        // opened.
        scanner.previewCallback.onPreviewFrame(qrFrame("APP7001"), null);
        waitFor("the ticket", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Valid ticket Market Square to Airport"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Printing follows the positive button, so the main looper is idled to let that posted
        // work finish before the slip is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(printed().contains("Market Square"));
        assertTrue(printed().contains("TKT No APP7001"));
        assertTrue(printed().contains("Ticket"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedCityPassNeedsStations() {
        ScannerActivity scanner = open();
        scanner.previewCallback.onPreviewFrame(qrFrame("PS5002"), null);
        View picker = scanner.findViewById(R.id.linearCityPassSelection);
        waitFor("the station picker", () -> picker.getVisibility() == View.VISIBLE);

        scanner.findViewById(R.id.btnStationSubmit).performClick();
        assertEquals("Please Select From Station.", ShadowToast.getTextOfLatestToast());
        // While the station picker shows, back does not finish the activity, and nothing has been
        // printed yet.
        scanner.onBackPressed();
        assertFalse(scanner.isFinishing());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());

        ((Spinner) scanner.findViewById(R.id.spinner_from)).setSelection(1);
        // Picking a From station refills the To list (SelectScanActivityTest sees its count
        // change), so the looper is idled before a To entry is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) scanner.findViewById(R.id.spinner_to)).setSelection(3);
        scanner.findViewById(R.id.btnStationSubmit).performClick();
        waitFor("the slip", scanner::isFinishing);
        assertTrue(printed().contains("CITY PASS"));
        assertTrue(printed().contains("Central Bus Stand"));
        assertTrue(printed().contains("Airport"));
        assertTrue(printed().contains("TKT No PS5002"));
    }

    /** A card booking's slip on a PineLab terminal lists its children as well as its adults. */
    @Test
    public void aBookingsPineLabSlipListsItsChildren() {
        // A PAX A910 device together with PaymentDevice "PineLab" and pineLabTerminal() sends the
        // slip to the PineLab output, read through PrintedOutput.PINELAB.
        ShadowBuild.setManufacturer("PAX");
        ShadowBuild.setModel("A910");
        Constant.PaymentDevice = "PineLab";
        pineLabTerminal();
        tripRunning();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        // All amounts travel as strings. The trip total of 38 is the adult 25 plus the child 13,
        // and the slip must show the child line as well.
        Intent booking = new Intent(context(), ScannerActivity.class).putExtra("Flag", "Booking")
                .putExtra("FromAddress", "Market Square").putExtra("ToAddress", "Airport")
                .putExtra("NoOfAdult", "1").putExtra("Adultprice", "25").putExtra("AdultAmount", "25")
                .putExtra("NoOfChild", "1").putExtra("Childprice", "13").putExtra("ChildAmount", "13")
                .putExtra("TripAmount", "38");
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, booking).setup().get();
        scanner.previewCallback.onPreviewFrame(qrFrame("KC1001"), null);
        // PineLab lines are matched raw, with their own spacing, rather than through printed().
        waitFor("the slip", () -> PrintedOutput.lines(PrintedOutput.PINELAB).contains("TOTAL PRICE : 38"));
        assertTrue(PrintedOutput.lines(PrintedOutput.PINELAB).contains("Child 13*1 13"));
    }

    @After
    public void cashDevice() {
        // Constant.PaymentDevice is a static field that the PineLab test changes. Putting "Paytm"
        // back after each test keeps that choice from carrying into the next one.
        Constant.PaymentDevice = "Paytm";
    }

    @Test
    public void unknownCodeGivesServerMessageAndPrintsNothing() {
        ScannerActivity scanner = open();
        scanner.previewCallback.onPreviewFrame(qrFrame("XX0000"), null);
        // An unknown code brings the server's own text as a toast and sends the user back to
        // MainActivity, with no dialog and no print.
        waitFor("the server's answer", () -> "No pass or ticket found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
    }
}
