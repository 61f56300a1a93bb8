/*
 * Tests for the More menu. With offline tickets in Room, the inspection entry shows a sync dialog.
 * The sync uploads the tickets, empties the table and opens inspection. With Room empty, the entry
 * opens inspection at once, but only when a network is present. A third test taps each entry and
 * checks which screen, toast, dialog or activity follows, including an entry whose right has been
 * removed. The Room database is a singleton shared across tests, so any test that depends on its
 * contents empties it first.
 */
package com.pelsatra.app.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.activity.AboutusActivity;
import com.pelsatra.app.activity.LanguageActivity;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.roomDataBase.LocalDatabase;
import com.pelsatra.app.roomDataBase.TicketRoomModul;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreOptionFragmentTest extends AppTest {

    @Test
    public void inspectionFirstUploadsTheOfflineTicketsAndClearsThemFromRoom() {
        tripRunning();
        ViewModal room = emptyRoom();
        // Two offline cash tickets: 2 adults at 10 gives 20, and 1 adult at 25 gives 25.
        room.insert(offlineTicket("KATF1", "Central Bus Stand", "Market Square", "2", "10"));
        room.insert(offlineTicket("KATF2", "Market Square", "Airport", "1", "25"));
        MainActivity main = openMore();
        MoreOptionFragment more = (MoreOptionFragment) shown(main);
        // The list loads from Room asynchronously; the test waits until both rows are visible
        // before tapping the entry.
        waitFor("the offline tickets", () -> more.ticketRoomModulList != null && more.ticketRoomModulList.size() == 2);

        main.findViewById(R.id.linearInspection).performClick();
        Dialog sync = ShadowDialog.getLatestDialog();
        sync.findViewById(R.id.btnSync).performClick();
        // The server already holds one ticket, as the empty-Room test shows, so two uploads bring
        // it to three. Index 1 is therefore the first upload.
        waitFor("the upload", () -> server.tickets().size() == 3);
        assertEquals("KATF1", server.tickets().get(1).get("ticket_id"));
        // The stored "20" (2 × 10) is sent with two decimals.
        assertEquals("20.00", server.tickets().get(1).get("amount"));
        assertEquals("41", server.tickets().get(2).get("shift_id"));
        // Reads the table through the open helper's raw database, so the check sees the stored
        // rows directly; try-with-resources closes the cursor on each poll.
        waitFor("Room to be emptied", () -> {
            try (Cursor rows = LocalDatabase.getInstance(context()).getOpenHelper().getReadableDatabase()
                    .query("SELECT * FROM mst_ticket")) {
                return rows.getCount() == 0;
            }
        });
        assertFalse(sync.isShowing());
        assertTrue(shown(main) instanceof InspectionFragment);
    }

    @Test
    public void withRoomEmptyInspectionOpensAtOnceButNotOffline() {
        tripRunning();
        emptyRoom();
        MainActivity main = openMore();
        MoreOptionFragment more = (MoreOptionFragment) shown(main);
        // Waits for an empty list rather than a null one, so the entry acts on Room's answer.
        waitFor("the offline tickets", () -> more.ticketRoomModulList != null && more.ticketRoomModulList.isEmpty());

        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        // No active network means offline, so the entry only shows a toast and the More screen
        // stays.
        shadowOf(network).setActiveNetworkInfo(null);
        main.findViewById(R.id.linearInspection).performClick();
        assertEquals("Please Check Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof MoreOptionFragment);

        shadowOf(network).setActiveNetworkInfo(online);
        main.findViewById(R.id.linearInspection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof InspectionFragment);
        // Nothing was uploaded; the server still holds only its one ticket.
        assertEquals(1, server.tickets().size());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        tripRunning();
        MainActivity main = openMore();
        assertEquals(ContactToCompanyFragment.class, open(main, R.id.linearContactToCompany).getClass());
        assertEquals(PenaltyFragment.class, open(main, R.id.linearPenalty).getClass());
        assertEquals(LuggageFragment.class, open(main, R.id.linearLuggage).getClass());
        // The last UPI status entry keeps the More screen and shows only a toast.
        assertEquals(MoreOptionFragment.class, open(main, R.id.linearLastUPIStatus).getClass());
        assertEquals("This Option Not Available.", ShadowToast.getTextOfLatestToast());

        // An entry whose right the company lacks only tells the driver to ask the admin.
        Set<String> rights = new HashSet<>(prefs().getStringSet(Constant.RightsList, null));
        rights.remove("luggage");
        // commit writes at once, so the next tap reads the reduced rights.
        prefs().edit().putStringSet(Constant.RightsList, rights).commit();
        assertEquals(MoreOptionFragment.class, open(main, R.id.linearLuggage).getClass());
        assertEquals("This Feature Is Not Available, Please Contact To Admin.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg)).getText().toString());

        open(main, R.id.linearAboutUs);
        assertEquals(AboutusActivity.class.getName(), lastStarted(main).getComponent().getClassName());
        // Robolectric only records started activities, so the about screen is built on its own to
        // test its back button.
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());

        open(main, R.id.linearLanguage);
        assertEquals(LanguageActivity.class.getName(), lastStarted(main).getComponent().getClassName());
        // Choosing language also finishes the main activity.
        assertTrue(main.isFinishing());
    }

    /** Taps a More entry (the More tab chosen afresh) and gives the fragment shown then. */
    private static Fragment open(MainActivity main, int entry) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_more);
        // Lets the tab switch finish so the menu entry exists before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the frame container is the screen the user sees.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static Intent lastStarted(MainActivity main) {
        Intent last = null;
        // Drains the queue of started intents and keeps the last, since earlier taps may have left
        // others; gives null when none were started.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            last = started;
        }
        return last;
    }

    /** Room as another test may have left it (the database is a singleton), emptied. */
    private static ViewModal emptyRoom() {
        ViewModal room = new ViewModal((Application) context());
        room.deleteAllTicket();
        return room;
    }

    /** A cash ticket as HomeFragment saves it when booked offline. */
    private static TicketRoomModul offlineTicket(String id, String from, String to, String adults, String fare) {
        // Builds a ticket with no children, so the amount equals the adult total. Adults and fare
        // must parse as integers, or parseInt throws.
        TicketRoomModul ticket = new TicketRoomModul();
        ticket.setFk_bus("11");
        ticket.setFk_route("21");
        ticket.setAllocated_id("31");
        ticket.setFk_driver("7");
        ticket.setFrom(from);
        ticket.setQr_code("");
        ticket.setTo(to);
        ticket.setAdult_quantity(adults);
        ticket.setPrice_for_adult(fare);
        // For example, "2" adults at "10" gives "20".
        ticket.setAdult_total(String.valueOf(Integer.parseInt(adults) * Integer.parseInt(fare)));
        ticket.setChild_quantity("0");
        ticket.setPrice_for_child("0");
        ticket.setChild_total("0");
        ticket.setAmount(ticket.getAdult_total());
        ticket.setPayment_type("C");
        ticket.setPhone("0");
        ticket.setTransaction_id("");
        ticket.setTicket_id(id);
        return ticket;
    }
}
