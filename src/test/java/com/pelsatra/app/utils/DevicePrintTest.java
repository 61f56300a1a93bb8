/*
 * Opens SelectRouteActivity under several manufacturer, model and payment-device settings and asks
 * for the daily route report through its PIN dialog. PrintedOutput then shows which printers
 * received the report: the Sunmi printer always, plus at most one other per setting, as text or as
 * a bitmap with ink on it. Two smaller tests lay out a Paytm print-generator page and run the
 * Tormerix print listener once. inkedRow finds the first row with a dark pixel and serves both
 * bitmap checks.
 */
package com.pelsatra.app.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageBitmapGenerator;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.SelectRouteActivity;
import com.pelsatra.app.utils.smartpeak_printer.PrinterListener;
import com.pelsatra.stub.PrintedOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicePrintTest extends AppTest {

    /**
     * The route title the printed report is expected to contain.
     */
    private static final String ROUTE = "Central Bus Stand - Airport";

    @After
    public void resetPaymentDevice() {
        Constant.PaymentDevice = "Paytm";
    }

    /** The daily route report reaches the printer of each device kind, and Sunmi's on all. */
    @Test
    public void dailyReportReachesEachDeviceKindsPrinter() {
        logIn();
        // A cash ticket on today's trip gives the report its row.
        post("driver/TicketBooking", "allocated_id", "31", "fk_bus", "11", "fk_driver", "7", "from", "Central Bus Stand",
                "to", "Airport", "adult_quantity", "1", "child_quantity", "0", "amount", "35", "payment_type", "C");
        pineLabTerminal();
        String[][] devices = {
                // manufacturer, model, payment device, the printer besides Sunmi's (none: "")
                {"SUNMI", "V2", "Paytm", ""},
                {"TORMERIX", "P1000", "Paytm", PrintedOutput.TORMERIX},
                {"TORMERIX", "P1000S", "Paytm", PrintedOutput.TORMERIX},
                {"PAX", "A910", "Paytm", PrintedOutput.PAYTM_EDC},
                {"PAX", "A910", "PineLab", PrintedOutput.PINELAB},
                {"PAX", "A910", "Razorpay", PrintedOutput.EZETAP},
        };
        for (String[] device : devices) {
            // Model plus payment device, e.g. "A910 PineLab", names the row in failure messages,
            // since A910 appears three times.
            String kind = device[1] + " " + device[2];
            ShadowBuild.setManufacturer(device[0]);
            ShadowBuild.setModel(device[1]);
            Constant.PaymentDevice = device[2];
            // Cleared for each row, so the counts below see only this row's prints.
            PrintedOutput.clear();

            SelectRouteActivity activity = Robolectric.buildActivity(SelectRouteActivity.class).setup().get();
            activity.findViewById(R.id.ic_daily_print).performClick();
            Dialog pin = ShadowDialog.getLatestDialog();
            ((EditText) pin.findViewById(R.id.edtPin)).setText("2468");
            pin.findViewById(R.id.btnSubmit).performClick();
            // Output on the Sunmi printer is the sign that the report came back and was printed.
            waitFor("the report on " + kind, () -> !PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
            // The Razorpay layout is drawn 300 ms after it is filled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

            assertTrue(kind, String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI)).contains(ROUTE));
            // The text printers must show the route and "Total Amount" only when named in the
            // row's last column, and on no other row.
            for (String printer : new String[]{PrintedOutput.TORMERIX, PrintedOutput.PINELAB}) {
                String text = String.join("\n", PrintedOutput.lines(printer));
                assertEquals(kind + " on " + printer, printer.equals(device[3]),
                        text.contains(ROUTE) && text.contains("Total Amount"));
            }
            // The row's named bitmap printer gets exactly one bitmap and the other none. For
            // example, "A910 Paytm" expects one on PAYTM_EDC and zero on EZETAP.
            for (String printer : new String[]{PrintedOutput.PAYTM_EDC, PrintedOutput.EZETAP}) {
                List<Bitmap> bitmaps = PrintedOutput.bitmaps(printer);
                assertEquals(kind + " on " + printer, printer.equals(device[3]) ? 1 : 0, bitmaps.size());
                if (!bitmaps.isEmpty()) {
                    assertTrue(kind + ": no print on the bitmap", inked(bitmaps.get(0)));
                }
            }
            // On the Razorpay row the report is also filled into a layout on the activity, whose
            // route field must hold the route.
            if (device[3].equals(PrintedOutput.EZETAP)) {
                TextView route = activity.findViewById(R.id.razoroayDailyPrintRoute);
                assertTrue(route.getText().toString().contains(ROUTE));
            }
        }
    }

    /** The Paytm path's page: each line sits its spacing below the one before, none cut off. */
    @Test
    public void pageLinesSitTheirSpacingApart() {
        Page page = new Page();
        for (int i = 0; i < 2; i++) {
            page.addLine(1, 40, PageColor.WHITE).addElement(new TextElement(false, false, FontSize.FONT_NORMAL,
                    "Ticket", Alignment.LEFT, 0, 0, 0, 20, 0));
        }
        Bitmap bitmap = PageBitmapGenerator.Companion.generatePageBitmap(page);
        int height = page.getLines().get(0).getHeight();
        // The second line's first ink must lie one line height plus the 40 passed to addLine below
        // the first line's ink. With the first ink at row 3 and a height of 30, that is row 73.
        // Searching from row height starts past the first line.
        assertEquals(inkedRow(bitmap, 0) + height + 40, inkedRow(bitmap, height));
    }

    /** The Tormerix print listener times a job from its start to its finish. */
    @Test
    public void printerListenerFinishesAJob() {
        PrinterListener listener = new PrinterListener();
        listener.onStart();
        // Passes when start and then finish run without throwing.
        listener.onFinish();
    }

    private static int inkedRow(Bitmap bitmap, int from) {
        for (int y = from; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // A red value below 128 counts as dark. Gray or black ink has red equal to its
                // other channels, so one channel is enough.
                if (Color.red(bitmap.getPixel(x, y)) < 128) {
                    return y;
                }
            }
        }
        // -1 means no dark pixel from row from down; inked turns this into false.
        return -1;
    }

    private static boolean inked(Bitmap bitmap) {
        return inkedRow(bitmap, 0) >= 0;
    }
}
