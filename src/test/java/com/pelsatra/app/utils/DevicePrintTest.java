package com.pelsatra.app.utils;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Messenger;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.SelectRouteActivity;
import com.pelsatra.stub.PineLabTerminal;
import com.pelsatra.stub.PrintedOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicePrintTest extends AppTest {

    private static final String ROUTE = "Central Bus Stand - Airport";

    @After
    public void resetPaymentDevice() {
        Constant.PaymentDevice = "Paytm";
    }

    /** Job 21: the daily route report reaches the printer of each device kind, and Sunmi's on all. */
    @Test
    public void dailyReportReachesEachDeviceKindsPrinter() {
        logIn();
        // A cash ticket on today's trip gives the report its row.
        post("driver/TicketBooking", "allocated_id", "31", "fk_bus", "11", "fk_driver", "7", "from", "Central Bus Stand",
                "to", "Airport", "adult_quantity", "1", "child_quantity", "0", "amount", "35", "payment_type", "C");
        Intent masterApp = new Intent(Constant.PLUTUS_SMART_ACTION).setPackage(Constant.PLUTUS_SMART_PACKAGE);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(masterApp,
                new ComponentName(Constant.PLUTUS_SMART_PACKAGE, "MasterAppService"),
                new Messenger(new PineLabTerminal()).getBinder());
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
            String kind = device[1] + " " + device[2];
            ShadowBuild.setManufacturer(device[0]);
            ShadowBuild.setModel(device[1]);
            Constant.PaymentDevice = device[2];
            PrintedOutput.clear();

            SelectRouteActivity activity = Robolectric.buildActivity(SelectRouteActivity.class).setup().get();
            activity.findViewById(R.id.ic_daily_print).performClick();
            Dialog pin = ShadowDialog.getLatestDialog();
            ((EditText) pin.findViewById(R.id.edtPin)).setText("2468");
            pin.findViewById(R.id.btnSubmit).performClick();
            waitFor("the report on " + kind, () -> !PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
            // The Razorpay layout is drawn 300 ms after it is filled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

            assertTrue(kind, String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI)).contains(ROUTE));
            for (String printer : new String[]{PrintedOutput.TORMERIX, PrintedOutput.PINELAB}) {
                String text = String.join("\n", PrintedOutput.lines(printer));
                assertEquals(kind + " on " + printer, printer.equals(device[3]),
                        text.contains(ROUTE) && text.contains("Total Amount"));
            }
            for (String printer : new String[]{PrintedOutput.PAYTM_EDC, PrintedOutput.EZETAP}) {
                List<Bitmap> bitmaps = PrintedOutput.bitmaps(printer);
                assertEquals(kind + " on " + printer, printer.equals(device[3]) ? 1 : 0, bitmaps.size());
                if (!bitmaps.isEmpty()) {
                    assertTrue(kind + ": no print on the bitmap", inked(bitmaps.get(0)));
                }
            }
            if (device[3].equals(PrintedOutput.EZETAP)) {
                TextView route = activity.findViewById(R.id.razoroayDailyPrintRoute);
                assertTrue(route.getText().toString().contains(ROUTE));
            }
        }
    }

    private static boolean inked(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) {
                    return true;
                }
            }
        }
        return false;
    }
}
