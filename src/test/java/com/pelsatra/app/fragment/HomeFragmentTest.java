/*
 * Tests booking on MainActivity's Home tab against a stub server. Covered are station choice, the
 * adult and child counters, and payment by cash, Katch wallet (by mobile or a scanned card), UPI
 * QR and card terminal. Offline booking into Room is tested too, along with the limits and rights
 * that shape the screen. Each test starts a trip, then openHome builds MainActivity and waits for
 * the fare table before any click. Results are read from server.tickets(), the Sunmi print and
 * Room. Static payment settings, the EzeAPI answer among them, are put back after every test.
 */
package com.pelsatra.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eze.api.EzeAPI;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.Retrofit.APIClient;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.activity.ScannerTwoActivity;
import com.pelsatra.app.roomDataBase.BlockedUserModel;
import com.pelsatra.app.roomDataBase.LocalDatabase;
import com.pelsatra.app.roomDataBase.ViewModal;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;
import com.razorpay.RazorpayClient;
import com.razorpay.Transfer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    private MainActivity main;

    /** A cash ticket is booked, printed, and the counters start again at 0. */
    @Test
    public void cashTicketIsBookedPrintedAndTheCountersReset() {
        tripRunning();
        openHome();
        click(R.id.btn_submit, 1);
        assertEquals("Please select Source And Destination", ShadowToast.getTextOfLatestToast());

        route("Central Bus Stand", "University Gate");
        click(R.id.iv_adult_increase, 2);
        click(R.id.iv_child_increase, 1);
        // Two adults and one child between these stations come to 50.0, shown before anything is
        // booked.
        assertEquals("₹ 50.0", text(R.id.tvTotalAmount));
        click(R.id.btn_submit, 1);
        waitFor("the slip", () -> printed().contains("Pay by cash"));

        Map<String, String> ticket = lastTicket();
        assertEquals("Central Bus Stand", ticket.get("from"));
        assertEquals("University Gate", ticket.get("to"));
        assertEquals("2", ticket.get("adult"));
        assertEquals("1", ticket.get("children"));
        assertEquals("50.00", ticket.get("amount"));
        assertEquals("C", ticket.get("payment_type"));
        assertTrue(printed().contains(ticket.get("ticket_id")));
        // After a booking, both counters go back to 0 and the summary is hidden.
        assertEquals("0", text(R.id.tv_adult_count));
        assertEquals("0", text(R.id.tv_child_count));
        assertEquals(View.GONE, view(R.id.linearSummary).getVisibility());
    }

    /** A new From station sets the To choice back: booking is refused until a To is chosen again. */
    @Test
    public void aNewFromStationNeedsItsToChosenAgain() {
        tripRunning();
        openHome();
        route("Central Bus Stand", "Airport");
        choose(view(R.id.txtStationFrom), "University Gate");
        click(R.id.iv_adult_increase, 1);
        click(R.id.btn_submit, 1);
        assertEquals("Please select Source And Destination", ShadowToast.getTextOfLatestToast());
        // The server held one ticket before this test booked anything (the UPI test counts from 1
        // as well). The count staying at 1 means the refused submit booked nothing.
        assertEquals(1, server.tickets().size());
    }

    /** The Katch wallet pays by mobile or by a card's QR; the server refuses a blocked card. */
    @Test
    public void katchWalletPaysByMobileOrCardQrAndABlockedCardIsRefused() {
        tripRunning();
        openHome();
        route("Central Bus Stand", "Market Square");
        katchTickets(1);
        ((EditText) view(R.id.edtMobileHome)).setText("9898989898");
        click(R.id.btn_submit, 1);
        waitFor("the wallet's slip", () -> printed().contains("Pay by Katch Wallet"));
        // The wallet is charged on the server, and its balance after one ticket is checked there.
        assertEquals("140.00", server.accountBalance("9898989898"));
        assertEquals("K", lastTicket().get("payment_type"));

        int booked = server.tickets().size();
        katchTickets(1);
        // KC1002 is refused by the server with a toast, and no ticket is added.
        scanCard("KC1002");
        waitFor("the refusal", () -> "This card is blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(booked, server.tickets().size());

        scanCard("KC1001");
        waitFor("the card's ticket", () -> server.tickets().size() == booked + 1);
        assertEquals("KC1001", lastTicket().get("qr_code"));
        // The card ticket stores the scanned code in qr_code and charges that card's balance.
        assertEquals("490.00", server.cardBalance("KC1001"));
    }

    /** Fares picked from the route list show their total at once. */
    @Test
    public void aFarePickedFromTheRouteListShowsItsTotal() {
        tripRunning();
        openHome();
        click(R.id.iv_adult_increase, 1);
        // The start and then the end of the same fare row set both stations. With one adult, the
        // total is that row's 10.0.
        tapFareRow(R.id.edt_start);
        tapFareRow(R.id.edt_end);
        assertEquals("₹ 10.0", text(R.id.tvTotalAmount));
    }

    /** Taps a place in the route list's first row, once the list is laid out. */
    private void tapFareRow(int place) {
        // A RecyclerView's rows exist as child views only once it has been laid out, so the list
        // is laid out before its first child is read.
        layOut((RecyclerView) view(R.id.rv_route_list)).getChildAt(0).findViewById(place).performClick();
    }

    /**
     * With no network the fares come from Room (cached by an earlier online load), tickets
     * are saved in Room and printed (a wallet's mobile typed in the card dialog kept), and cards on
     * the blocked/low-balance list are refused.
     */
    @Test
    public void offlineTicketsAreSavedInRoomAndListedCardsRefused() {
        tripRunning();
        openHome();
        ViewModal room = new ViewModal(main.getApplication());
        // The blocked list is replaced with two cards whose flags decide the offline refusal. As
        // asserted below, "Y" brings the blocked message and "N" the not-enough-balance one.
        room.deleteAllUser();
        room.insertUser(card("KC1002", "Y"));
        room.insertUser(card("KC1003", "N"));
        waitFor("the card list", () -> count("SELECT * FROM mst_blocked_user") == 2);
        int online = server.tickets().size();
        // A fare request that fails keeps the stations cached for offline booking.
        server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the failed request",
                () -> "Something went wrong from server".equals(ShadowToast.getTextOfLatestToast()));

        // With no active network, the next Home screen books offline and shows tvOfflineMSG.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openHome();
        route("Market Square", "Airport");
        assertEquals(View.VISIBLE, view(R.id.tvOfflineMSG).getVisibility());
        click(R.id.iv_adult_increase, 1);
        click(R.id.btn_submit, 1);
        waitFor("the slip", () -> printed().contains("Pay by cash"));
        // Offline ticket ids carry the KATF prefix. The id is taken from the slip and looked up in
        // Room together with its payment type and amount.
        String cash = printedTicketId();
        waitFor("the Room ticket", () -> count("SELECT * FROM mst_ticket WHERE ticket_id = ? AND payment_type = ?"
                + " AND amount = ?", cash, "C", "25") == 1);

        katchTickets(1);
        scanCard("KC1002");
        waitFor("the blocked card", () -> "This card is blocked".equals(cardMessage()));
        // Each refusal is a dialog. Dismissing it lets cardMessage tell the next card's message
        // apart from the old one.
        ShadowDialog.getLatestDialog().dismiss();
        scanCard("KC1003");
        waitFor("the low card", () -> "This card does not have enough balance".equals(cardMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        scanCard("KC1001");
        waitFor("the card's slip", () -> printed().contains("Pay by Katch Wallet"));
        waitFor("the Room card ticket", () -> count("SELECT * FROM mst_ticket WHERE ticket_id = ? AND qr_code = ?"
                + " AND payment_type = ?", printedTicketId(), "KC1001", "K") == 1);

        katchTickets(1);
        // With no card scanned, submitting a wallet ticket opens the card dialog, whose mobile
        // field books by wallet instead.
        click(R.id.btn_submit, 1);
        Dialog wallet = ShadowDialog.getLatestDialog();
        ((EditText) wallet.findViewById(R.id.etMobileNo)).setText("9898989898");
        wallet.findViewById(R.id.btnSubmit).performClick();
        waitFor("the Room wallet ticket", () -> count("SELECT * FROM mst_ticket WHERE ticket_id = ? AND phone = ?"
                + " AND payment_type = ?", printedTicketId(), "9898989898", "K") == 1);
        // The online count is unchanged: none of the offline tickets reached the server.
        assertEquals(online, server.tickets().size());
    }

    /**
     * A UPI QR that nobody pays books nothing, and closing it ends the wait; each QR then
     * paid on the same screen books one UPI ticket for the fare, printed, once the fare less the
     * company's commission (2%) is transferred.
     */
    @Test
    public void upiQrBooksOneTicketOnlyWhenPaid() throws JSONException {
        tripRunning();
        openHome();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        route("Market Square", "Airport");
        upiQr();
        Dialog qr = ShadowDialog.getLatestDialog();
        // Three seconds on the clock let the QR's payment polls run with no payment made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        qr.findViewById(R.id.ivClose).performClick();
        // advance sits inside the condition so that every poll also moves the clock. isClose
        // reaching 1 shows the fragment has stopped waiting.
        waitFor("the wait to end", () -> advance(1000) && !qr.isShowing() && home.isClose == 1);
        // Six more seconds let any poll still queued run, and it must book and print nothing.
        advance(6000);
        assertEquals(1, server.tickets().size());
        assertEquals("", printed());
        // The unpaid attempt left the adult counter at 1. Bringing it back to 0 makes each upiQr
        // call sell exactly one adult.
        click(R.id.iv_adult_decrease, 1);

        List<String> payments = new ArrayList<>();
        // Counters reset after each paid ticket, as the cash test shows, so every pass books one
        // adult at 25.00.
        for (int booked = 2; booked <= 3; booked++) {
            int transfers = RazorpayClient.transfers().size();
            // markPaid records a payment against the new QR on the stub gateway and returns its
            // id, which must come back as the ticket's transaction_id.
            String payment = RazorpayClient.markPaid(upiQr());
            payments.add(payment);
            int tickets = booked;
            waitFor("the paid ticket's slip", () -> advance(50) && server.tickets().size() == tickets
                    && printed().contains(lastTicket().get("ticket_id")));
            Map<String, String> ticket = lastTicket();
            assertEquals("O", ticket.get("payment_type"));
            assertEquals("25.00", ticket.get("amount"));
            assertEquals(payment, ticket.get("transaction_id"));
            assertTrue(printed().contains("Pay by UPI"));
            List<Transfer> made = RazorpayClient.transfers();
            assertEquals(transfers + 1, made.size());
            // The transfer is in paise: 25.00 is 2500, and taking off the 2% commission of 50
            // leaves 2450.
            assertEquals(2450, new JSONObject(made.get(transfers).toString()).getDouble("amount"), 0);
        }
        // The next sale started at once; the first QR's pending poll books nothing more.
        advance(12000);
        assertEquals(3, server.tickets().size());
        for (String payment : payments) {
            assertEquals(1, server.tickets().stream().filter(t -> payment.equals(t.get("transaction_id"))).count());
        }
    }

    /** The gateway's lookup of a QR code's payments asks for that QR's payments path. */
    @Test
    public void qrTransferLookupAsksForTheQrsPayments() {
        assertEquals("/v1/payments/qr_codes/qr_1/payments",
                APIClient.getUserServices().qrByTransfer("qr_1").request().url().encodedPath());
    }

    /** One adult by UPI: submits, waits for the QR dialog and returns the new QR's id. */
    private String upiQr() {
        String earlier = RazorpayClient.lastQrCodeId();
        Dialog shown = ShadowDialog.getLatestDialog();
        click(R.id.iv_adult_increase, 1);
        view(R.id.rbUPI).performClick();
        click(R.id.btn_submit, 1);
        // Both the QR id and the latest dialog must change. The previous QR and its dialog stay
        // visible to the shadows, so a plain non-null check could pass on stale ones.
        waitFor("the QR", () -> !Objects.equals(earlier, RazorpayClient.lastQrCodeId()) && ShadowDialog.getLatestDialog() != shown
                && ShadowDialog.getLatestDialog().findViewById(R.id.ivQrImage) != null);
        return RazorpayClient.lastQrCodeId();
    }

    /** Moves the main looper's clock on, for the payment polls; always true. */
    private static boolean advance(long millis) {
        // Returning true lets this call sit inside a waitFor condition joined with &&, so each
        // check of the condition moves the clock first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    /** On a card terminal (Pax A910, Razorpay) an unpaid card books nothing; a paid one books. */
    @Test
    public void cardPaymentBooksOnlyWhenPaid() {
        ShadowBuild.setManufacturer("PAX");
        ShadowBuild.setModel("A910");
        Constant.PaymentDevice = "Razorpay";
        tripRunning();
        openHome();
        route("Market Square", "University Gate");
        click(R.id.iv_adult_increase, 1);
        view(R.id.rbCard).performClick();
        click(R.id.btn_submit, 1);
        // EzeAPI has not been told to answer paid, so the count stays at the one ticket held
        // before.
        assertEquals(1, server.tickets().size());

        // Back on the Home tab, only the new screen takes the payment's answer.
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        tabs.setSelectedItemId(R.id.navigation_transaction);
        tabs.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving and coming back to Home builds a new screen. Exactly one receiver for the
        // payment broadcast must stay registered, so that an old screen does not also act on the
        // answer.
        assertEquals(1, shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("RESPONCE_BRODCAST")).count());
        route("Market Square", "University Gate");
        click(R.id.iv_adult_increase, 1);
        view(R.id.rbCard).performClick();
        // From here on, the terminal reports a successful card payment; @After switches it back.
        EzeAPI.answerPaid(true);
        click(R.id.btn_submit, 1);
        waitFor("the slip", () -> printed().contains("Pay by Card"));
        Map<String, String> ticket = lastTicket();
        assertEquals("CC", ticket.get("payment_type"));
        assertEquals("10.00", ticket.get("amount"));
        // Card tickets carry the terminal's transaction id, which starts with EZE.
        assertTrue(ticket.get("transaction_id").startsWith("EZE"));
        assertTrue(printed().contains(ticket.get("ticket_id")));
    }

    @After
    public void unpaidCashDevice() {
        Constant.PaymentDevice = "Paytm";
        // EzeAPI's answer is static state too. Resetting it keeps later card tests unpaid unless
        // they say otherwise.
        EzeAPI.answerPaid(false);
    }

    /** The Katch wallet limit (5) caps the counters and resets them when the wallet is chosen late. */
    @Test
    public void katchWalletTicketLimit() {
        tripRunning();
        openHome();
        view(R.id.rbKatchWallet).performClick();
        click(R.id.iv_adult_increase, 4);
        // After four adults, the second child tap would make 6, over the limit of 5. It is refused
        // with a toast, leaving the counters at 4 and 1.
        click(R.id.iv_child_increase, 2);
        assertEquals("You can not select more than 5 tickets", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(R.id.tv_adult_count));
        assertEquals("1", text(R.id.tv_child_count));

        view(R.id.rbCash).performClick();
        click(R.id.iv_adult_increase, 2);
        // Cash has no cap, so two more adults make 6, plus 1 child for 7 tickets. Choosing the
        // wallet then resets both counters with a toast rather than trimming them.
        view(R.id.rbKatchWallet).performClick();
        assertEquals("Select the tickets again: you can not select more than 5 tickets",
                ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.tv_adult_count));
        assertEquals("0", text(R.id.tv_child_count));
    }

    /** A payment kind the company's rights lack is hidden; without the limit right there is no cap. */
    @Test
    public void rightsHidePaymentKindsAndTheLimit() {
        tripRunning();
        Set<String> rights = new HashSet<>(prefs().getStringSet(Constant.RightsList, null));
        rights.remove("upi");
        // Without "limit_on_ticket_booking", six adults are allowed even on the wallet.
        rights.remove("limit_on_ticket_booking");
        prefs().edit().putStringSet(Constant.RightsList, rights).commit();
        openHome();
        assertEquals(View.GONE, view(R.id.rbUPI).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rbCash).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rbKatchWallet).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rbCard).getVisibility());

        view(R.id.rbKatchWallet).performClick();
        click(R.id.iv_adult_increase, 6);
        assertEquals("6", text(R.id.tv_adult_count));
    }

    /** MainActivity of a running trip (built afresh) on its Home tab, with the fare table shown. */
    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the fare table", () -> {
            RecyclerView.Adapter<?> fares = ((RecyclerView) view(R.id.rv_route_list)).getAdapter();
            // Both the adapter and its six rows are waited for, so that no click lands before the
            // fares are in.
            return fares != null && fares.getItemCount() == 6;
        });
    }

    private void route(String from, String to) {
        choose(view(R.id.txtStationFrom), from);
        choose(view(R.id.txtStationTo), to);
    }

    private void katchTickets(int adults) {
        view(R.id.rbKatchWallet).performClick();
        click(R.id.iv_adult_increase, adults);
    }

    /** Books by Katch card: the card dialog's scan button, and the scanner's answer. */
    private void scanCard(String code) {
        // CAMERA is granted first, so the scan button goes on to start the scanner.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.btn_submit, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnScanQR).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScannerTwoActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner itself is not run. Its result is delivered straight back to MainActivity, as
        // ScannerTwoActivity returns it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("QR_RESULT", code));
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            view(id).performClick();
        }
        // Idling once after all the taps runs whatever they posted, so counters and totals are
        // current when read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String cardMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed refusal cannot satisfy the next wait. null
        // means there is no message.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_msg);
        return message == null ? null : message.getText().toString();
    }

    private static BlockedUserModel card(String code, String blocked) {
        BlockedUserModel card = new BlockedUserModel();
        card.setUniqueCode(code);
        card.setChrBlockcard(blocked);
        return card;
    }

    private static String printed() {
        return String.join("\n", PrintedOutput.lines(PrintedOutput.SUNMI));
    }

    /** The id of the last offline ticket printed. */
    private static String printedTicketId() {
        // The slip log holds every ticket printed so far, so the last match is kept.
        Matcher id = Pattern.compile("KATF\\d+").matcher(printed());
        String last = null;
        while (id.find()) {
            last = id.group();
        }
        return last;
    }

    private Map<String, String> lastTicket() {
        List<Map<String, String>> tickets = server.tickets();
        // The newest booking is the last element of the server's list.
        return tickets.get(tickets.size() - 1);
    }

    private static int count(String sql, Object... args) {
        // Runs raw SQL with bound arguments on Room's readable database. The cursor is closed when
        // the method returns.
        try (Cursor rows = LocalDatabase.getInstance(context()).getOpenHelper().getReadableDatabase().query(sql, args)) {
            return rows.getCount();
        }
    }
}
