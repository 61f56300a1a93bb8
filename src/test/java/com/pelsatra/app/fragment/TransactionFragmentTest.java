/*
 * Drives MainActivity's Transactions tab against the test backend. Trip records are posted first,
 * then the tab's list, totals and reprint button are checked against them. Tabs are switched
 * through the bottom navigation, and rows are read only after the list's adapter is set.
 */
package com.pelsatra.app.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

import java.time.LocalTime;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionFragmentTest extends AppTest {

    private MainActivity main;

    @Test
    public void listShowsTheTripsRecordsAndTotalsAndAFreshTicketIsReprintedOnce() {
        tripRunning();
        // A penalty (P) and a luggage charge (L) on the trip. With the pass check and the ticket,
        // they give the list its four rows.
        extra("P", "50");
        extra("L", "20");
        // An empty ticket_id with a phone makes the server find the pass by that phone and record
        // one pass ride, which tvTotalPass counts.
        post("driver/PassScanbyPhoneno", "fk_route", "21", "allocated_id", "31", "fk_bus", "11", "fk_driver", "7",
                "phone", "9700000001", "ticket_id", "", "fk_company", "1");
        // The list stamps a ticket to the minute and offers its reprint until a minute after that
        // stamp, so the ticket is booked early in a minute.
        waitFor("an early second of the minute", () -> LocalTime.now().getSecond() < 50);
        post("driver/TicketBooking", "fk_bus", "11", "fk_route", "21", "allocated_id", "31", "fk_driver", "7",
                "from", "Central Bus Stand", "to", "Market Square", "adult_quantity", "2", "child_quantity", "1",
                "amount", "25", "payment_type", "C");
        // Index 1 is expected to hold the ticket just booked, with one stored ticket ahead of it.
        String ticketId = server.tickets().get(1).get("ticket_id");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = openTransactions();
        // The server sorts newest first, so the order is the ticket, the pass check, the luggage,
        // then the penalty posted before them all. Row 0 is the ticket and row 3 the penalty.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("25.00", text(main.findViewById(R.id.tvTotalCash)));
        assertEquals("1", text(main.findViewById(R.id.tvTotalPass)));
        assertEquals("20.00", text(main.findViewById(R.id.tvTotalLuggaeg)));
        assertEquals("50.00", text(main.findViewById(R.id.tvTotalPenalty)));
        View ticket = list.getChildAt(0);
        assertEquals(ticketId, text(ticket.findViewById(R.id.tv_ticket_id)));
        assertEquals("Pass", text(list.getChildAt(1).findViewById(R.id.tv_source_destination)));
        assertEquals(main.getString(R.string.penalty), text(list.getChildAt(3).findViewById(R.id.tv_source_destination)));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tvPrint).getVisibility());

        View print = ticket.findViewById(R.id.tvPrint);
        assertEquals(View.VISIBLE, print.getVisibility());
        // The first click sends the reprint and prints a copy headed "Duplicate Print". The second
        // click must add no printed lines.
        print.performClick();
        waitFor("the reprint on the server", () -> "1".equals(server.tickets().get(1).get("duplicate_print")));
        List<String> printed = PrintedOutput.lines(PrintedOutput.SUNMI);
        assertEquals("Duplicate Print", printed.get(0));
        assertTrue(printed.stream().anyMatch(line -> line.contains(ticketId)));
        print.performClick();
        // Idling runs whatever the second click queued on the main thread, so an extra print would
        // show up before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(printed.size(), PrintedOutput.lines(PrintedOutput.SUNMI).size());

        // Loaded again, the list offers no second reprint.
        select(R.id.navigation_home);
        list = openTransactions();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvPrint).getVisibility());
    }

    /** Leaving the tab before the list comes is safe (on a PineLab terminal the list binds its service). */
    @Test
    public void leavingBeforeTheListComesIsSafe() {
        ShadowBuild.setManufacturer("PAX");
        ShadowBuild.setModel("A910");
        Constant.PaymentDevice = "PineLab";
        tripRunning();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        tabs.setSelectedItemId(R.id.navigation_transaction);
        tabs.setSelectedItemId(R.id.navigation_home);
        // A second of wall time lets a late answer arrive after the fragment has gone. The test
        // passes if nothing throws meanwhile.
        long end = System.currentTimeMillis() + 1000;
        waitFor("the list's answer", () -> System.currentTimeMillis() > end);
    }

    @After
    public void cashDevice() {
        // Constant.PaymentDevice is static and outlives a test, so it is put back to "Paytm" and
        // one test's device does not carry into the next.
        Constant.PaymentDevice = "Paytm";
    }

    private void extra(String type, String amount) {
        post("driver/add_penalty_or_luggage", "fk_driver", "7", "fk_route", "21", "fk_company", "1", "fk_bus", "11",
                "fk_inspector", "51", "var_type", type, "var_amount", amount, "remark", "", "fk_trip", "31");
    }

    private void select(int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        // Runs the tab's fragment change and the work it posts to the main looper before the
        // caller looks up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Transactions tab, once its list has come and its rows are laid out. */
    private RecyclerView openTransactions() {
        select(R.id.navigation_transaction);
        RecyclerView list = main.findViewById(R.id.rv_transcation);
        // The adapter is set only when the list's answer arrives. layOut follows because a
        // RecyclerView creates child views only on layout, and the callers read rows through
        // getChildAt.
        waitFor("the transactions", () -> list.getAdapter() != null);
        return layOut(list);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
