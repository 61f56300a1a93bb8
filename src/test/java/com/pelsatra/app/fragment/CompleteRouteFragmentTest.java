/*
 * Tests MainActivity's Complete Route tab, which shows a trip's settlement totals and, on OK,
 * submits and prints them, clears the trip and opens route selection. Tickets and a penalty are
 * seeded through post() before the tab opens. openSettlement must run before text(), because it
 * sets main. assertRouteChoiceOpens is the shared ending: it waits out the delayed clear and
 * checks which activity was started last.
 */
package com.pelsatra.app.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.activity.SelectRouteActivity;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompleteRouteFragmentTest extends AppTest {

    private MainActivity main;

    @Test
    public void settlementShowsCountsAndAmountsPrintsClosesTheTripAndOpensRouteChoice() {
        tripRunning();
        bookCashTicket();
        post("driver/add_penalty_or_luggage", "fk_driver", "7", "fk_route", "21", "fk_company", "1", "fk_bus", "11",
                "fk_inspector", "51", "var_type", "P", "var_amount", "50", "remark", "", "fk_trip", "31");
        // One cash ticket (25) and one penalty (50) are in, so the settled total is 25 + 50 =
        // 75.00.
        openSettlement("1");

        assertEquals("1", text(R.id.tv_totle_cashcollect));
        assertEquals("25.00", text(R.id.tv_totle_cashcollectamount));
        assertEquals("1", text(R.id.tv_totle_Penalty));
        assertEquals("50.00", text(R.id.tv_totle_PenaltyAmount));
        main.findViewById(R.id.btn_ok).performClick();
        waitFor("the trip to close", () -> server.closedTrips().size() == 1);
        assertEquals("75.00", server.closedTrips().get(0).get("amount"));
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).stream().anyMatch(line -> line.contains("Trip Settlement")));
        assertRouteChoiceOpens();
    }

    @Test
    public void withNothingBookedTheTripEndsWithoutPrintOrSubmit() {
        tripRunning();
        // With nothing booked, OK must end the trip without submitting a settlement or printing.
        openSettlement("0");

        main.findViewById(R.id.btn_ok).performClick();
        assertRouteChoiceOpens();
        assertTrue(server.closedTrips().isEmpty());
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).isEmpty());
    }

    @Test
    public void withoutTheSettlementRightCashIsHiddenAndPrintedAsZeroButSubmitted() {
        tripRunning();
        Set<String> rights = new HashSet<>(prefs().getStringSet(Constant.RightsList, null));
        // Without "settlement_amount", the cash amount is shown and printed as 0.00, yet the real
        // 25.00 still goes to the server in settlement_arr.
        rights.remove("settlement_amount");
        prefs().edit().putStringSet(Constant.RightsList, rights).commit();
        bookCashTicket();
        openSettlement("1");

        assertEquals("0.00", text(R.id.tv_totle_cashcollectamount));
        main.findViewById(R.id.btn_print).performClick();
        // The \W+ accepts any padding between the columns, non-breaking spaces included, since
        // this check does not even out the spacing.
        assertTrue(PrintedOutput.lines(PrintedOutput.SUNMI).stream().anyMatch(line -> line.matches("Cash\\W+1\\W+0\\.00")));
        main.findViewById(R.id.btn_ok).performClick();
        waitFor("the trip to close", () -> server.closedTrips().size() == 1);
        assertTrue(server.closedTrips().get(0).get("settlement_arr").contains("25.00"));
    }

    private void bookCashTicket() {
        post("driver/TicketBooking", "fk_bus", "11", "fk_route", "21", "allocated_id", "31", "fk_driver", "7",
                "from", "Central Bus Stand", "to", "Market Square", "adult_quantity", "2", "child_quantity", "1",
                "amount", "25", "payment_type", "C");
    }

    /** The Complete Route tab, once the settlement with the given ticket count has come. */
    private void openSettlement(String tickets) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_complete_route);
        // Waiting for both the button and its click listener keeps OK from being pressed before
        // the fragment has wired it up.
        waitFor("the settlement", () -> main.findViewById(R.id.btn_ok) != null
                && main.findViewById(R.id.btn_ok).hasOnClickListeners());
        assertEquals(tickets, text(R.id.tv_totle_ticket));
    }

    /** The trip is cleared 200 ms after OK, and route choice opens in place of MainActivity. */
    private void assertRouteChoiceOpens() {
        waitFor("the trip to be cleared", () -> {
            // Each poll moves the clock on by 200 ms, enough for the delayed clear to run and the
            // activity to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return main.isFinishing();
        });
        Intent next = null;
        // Several activities may have been started along the way. The queue is drained so that
        // only the last one started is checked.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            next = started;
        }
        assertEquals(SelectRouteActivity.class.getName(), next.getComponent().getClassName());
        // The trip id is left as an empty string rather than removed, so the null default would
        // show a missing key.
        assertEquals("", prefs().getString(Constant.CurrentTripId, null));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
