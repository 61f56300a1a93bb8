/*
 * Exercises trip start-up on the route selection screen: picking route, bus, shift and driver
 * through searchable dialogs, saving the choice into preferences, settling a previous trip that
 * has takings, printing the daily report behind a PIN, and logging out. Server state is seeded
 * through post() and read back through server.closedTrips(), while the refused-card list is read
 * straight from the Room database. The helpers must run in order: the screen's lists are waited
 * for before any pick, and every pick comes before Submit and the confirmation's OK.
 */
package com.pelsatra.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.roomDataBase.LocalDatabase;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectRouteActivityTest extends AppTest {

    /** Logs in, opens route selection and waits until its routes, buses, shifts and drivers are in. */
    private SelectRouteActivity openRouteScreen() {
        logIn();
        return routeScreen(true);
    }

    /**
     * When shiftsAndDrivers is false, the screen is expected to hide the shift and driver fields.
     * In that case only the allocated buses and the bus list are waited for.
     */
    private static SelectRouteActivity routeScreen(boolean shiftsAndDrivers) {
        SelectRouteActivity activity = Robolectric.buildActivity(SelectRouteActivity.class).setup().get();
        waitFor("the trip lists", () -> !activity.arrayAllocatedBus.isEmpty() && !activity.arrayListBus.isEmpty()
                && (!shiftsAndDrivers || activity.searchableShift != null && activity.searchableDriver != null));
        return activity;
    }

    /**
     * Taps the field, types the search into the dialog it opens, then taps the row of what is
     * left (a route row by its start button).
     */
    private static void pick(View field, String search, int row) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_search)).setText(search);
        // Idling lets the search text filter the list before a row is read, so row counts only
        // what the filter left.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerBusList);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here. So row must be one of the visible results.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // Route rows are started from their own start button; other rows take the click on the
        // whole item.
        View start = item.findViewById(R.id.tv_start_now);
        (start != null ? start : item).performClick();
    }

    /** Route 21, bus GJ05CD5678 (found by searching), shift Morning, driver Anil Mehta, then Submit and OK. */
    private static void startTrip(SelectRouteActivity activity) {
        pick(activity.findViewById(R.id.txtRouteSelection), "", 0);
        // The search "cd5" narrows the buses to GJ05CD5678. Its id, 12, is what the first test
        // expects in the BusId preference.
        pick(activity.findViewById(R.id.txtBusSelection), "cd5", 0);
        choose(activity.findViewById(R.id.txtShiftSelection), "Morning");
        choose(activity.findViewById(R.id.txtDriverSelection), "Anil Mehta");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submit only opens a confirmation dialog; its OK is what saves the trip and moves on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static Intent nextActivity(SelectRouteActivity activity) {
        // Peeking leaves the intent in place while waiting; getNextStartedActivity then consumes
        // it, so each call returns one new screen.
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A 10.00 cash ticket on the seed trip, booked earlier on the shift Morning. */
    private void bookCashTicket() {
        // shift_id 41 is the Morning shift id that startTrip leaves in preferences, so the
        // settlement and the daily report both count this ticket.
        post("driver/TicketBooking", "allocated_id", "31", "fk_route", "21", "fk_bus", "11", "fk_driver", "7",
                "from", "Central Bus Stand", "to", "Market Square", "adult_quantity", "1", "child_quantity", "0",
                "amount", "10", "payment_type", "C", "shift_id", "41");
    }

    private static String blockedCards() {
        StringBuilder cards = new StringBuilder();
        try (Cursor cursor = LocalDatabase.getInstance(context()).getOpenHelper().getReadableDatabase()
                .query("SELECT uniqueCode, chrBlockcard FROM mst_blocked_user ORDER BY uniqueCode")) {
            while (cursor.moveToNext()) {
                cards.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(' ');
            }
        }
        return cards.toString().trim();
    }

    @Test
    public void startingATripSavesItAndTheRefusedCardsThenOpensMain() {
        SelectRouteActivity activity = openRouteScreen();
        // Before a route is picked, Submit only toasts, and no next activity is started.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a route first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        startTrip(activity);

        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals("31", prefs().getString(Constant.CurrentTripId, ""));
        assertEquals("21", prefs().getString(Constant.RouteId, ""));
        assertEquals("12", prefs().getString(Constant.BusId, ""));
        assertEquals("GJ05CD5678", prefs().getString(Constant.BusNumber, ""));
        assertEquals("41", prefs().getString(Constant.ShiftId, ""));
        assertEquals("62", prefs().getString(Constant.BusDriverId, ""));
        // The previous trip had no takings, so nothing is settled on the server.
        assertTrue(server.closedTrips().isEmpty());
        // The refused cards reach Room after the next screen has opened, so they are waited for
        // rather than read at once.
        waitFor("the refused cards in Room", () -> blockedCards().equals("KC1002=Y KC1003=N"));
    }

    @Test
    public void withoutShiftAndDriverRightsOnlyRouteAndBusAreAsked() {
        logIn();
        // The rights hold only "cash". Old shift and driver ids are stored beforehand to show that
        // starting a trip clears them.
        prefs().edit().putStringSet(Constant.RightsList, Collections.singleton("cash"))
                .putString(Constant.ShiftId, "42").putString(Constant.BusDriverId, "61").commit();
        SelectRouteActivity activity = routeScreen(false);
        assertEquals(View.GONE, activity.findViewById(R.id.txtShiftSelection).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtDriverSelection).getVisibility());

        pick(activity.findViewById(R.id.txtRouteSelection), "airport", 0);
        pick(activity.findViewById(R.id.txtBusSelection), "", 0);
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals("11", prefs().getString(Constant.BusId, ""));
        // The null default makes a missing key fail this check: the screen must write empty
        // strings, not just remove the ids.
        assertEquals("", prefs().getString(Constant.ShiftId, null));
        assertEquals("", prefs().getString(Constant.BusDriverId, null));
    }

    @Test
    public void aTripWithTakingsIsSettledBeforeTheNextStarts() {
        bookCashTicket();
        SelectRouteActivity activity = openRouteScreen();
        startTrip(activity);
        // A cash ticket already booked on the running trip makes startTrip open a settlement
        // dialog instead of going straight on.
        waitFor("the settlement", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_totle_cashcollect) != null);
        Dialog settlement = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) settlement.findViewById(R.id.tv_totle_cashcollect)).getText().toString());
        assertEquals("10.00", ((TextView) settlement.findViewById(R.id.tv_totle_cashcollectamount)).getText().toString());

        settlement.findViewById(R.id.btn_ok).performClick();

        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        List<Map<String, String>> closed = server.closedTrips();
        assertEquals(1, closed.size());
        assertEquals("10.00", closed.get(0).get("amount"));
        assertEquals("41", closed.get(0).get("shift_id"));
        String slip = String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI)).replace('\u00a0', ' ');
        // The slip names the trip that took the money, with the Central Bus Stand - Airport route
        // and bus GJ05AB1234, not the GJ05CD5678 just picked.
        assertTrue(slip, slip.matches("(?s).*\nCash +1 +10\\.00\n.*"));
        assertTrue(slip, slip.contains("Route :Central Bus Stand - Airport"));
        assertTrue(slip, slip.contains("Bus No:GJ05AB1234"));
    }

    @Test
    public void dailyReportIsPrintedForTheRightPinOnly() {
        bookCashTicket();
        SelectRouteActivity activity = openRouteScreen();
        activity.findViewById(R.id.ic_daily_print).performClick();
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        EditText pin = pinDialog.findViewById(R.id.edtPin);
        View submit = pinDialog.findViewById(R.id.btnSubmit);

        // An empty PIN is refused locally through the field's error, before any request is made.
        submit.performClick();
        assertEquals("Please enter the PIN first", pin.getError().toString());
        pin.setText("1111");
        submit.performClick();
        // A wrong PIN goes to the server, whose refusal is shown as a toast, and nothing is
        // printed.
        waitFor("the server's refusal", () -> "Invalid Pin".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());

        pin.setText("2468");
        submit.performClick();
        waitFor("the report", () -> !PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
        String report = String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI)).replace('\u00a0', ' ');
        assertTrue(report, report.contains("(1) Central Bus Stand - Airport (Morning)"));
        // The \b keeps "Total Amount 10" from also matching longer numbers such as 100.
        assertTrue(report, report.matches("(?s).*Total Amount +10\\b.*"));
        // The PIN dialog closes once the report has printed.
        assertFalse(pinDialog.isShowing());
    }

    @Test
    public void logoutClearsThePrefsAndOpensLogin() {
        SelectRouteActivity activity = openRouteScreen();
        activity.findViewById(R.id.ic_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        Intent next = nextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out empties every preference, not only the trip keys.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
