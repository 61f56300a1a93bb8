package com.pelsatra.app;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;

import com.pelsatra.app.activity.LoginActivity;
import com.pelsatra.app.activity.MainActivity;
import com.pelsatra.app.roomDataBase.LocalDatabase;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PineLabTerminal;
import com.pelsatra.stub.PrintedOutput;
import com.pelsatra.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, the printers' record emptied, a
 * new Room database (Robolectric gives each test a new app but keeps the app's statics), and the
 * steps that earlier jobs leave done (a logged-in driver, a running trip).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed driver of the backend stand-in. */
    protected static final String DRIVER_PHONE = "9876543210";
    /**
     * Password of the seed driver; logIn types it together with DRIVER_PHONE.
     */
    protected static final String DRIVER_PASSWORD = "pass123";

    /**
     * New for every test; TestBackend.start also points the app's URLs at it.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // Must run before any screen is built, so that requests already go to this server's port.
        server = TestBackend.start();
        PrintedOutput.clear();
        // Clears LocalDatabase's private static singleton through reflection; otherwise the next
        // getInstance would return the previous test's database.
        Field database = LocalDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    @After
    public void stopBackend() {
        // Runs even when the test fails, so ports and threads don't pile up across tests.
        server.stop();
    }

    /**
     * The Application of the current test; each test gets a new one.
     */
    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The same preferences file the app uses, so tests can read or set what the screens store.
     */
    protected static SharedPreferences prefs() {
        return context().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Fails 15 seconds after the start, measured on the wall clock.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs the callbacks that network threads have posted to the main thread, such as
            // Retrofit responses.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A short pause gives the network threads time to answer before the next check.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when the condition never held before the deadline; what names the awaited
        // thing in the failure.
        fail("Timed out waiting for " + what);
    }

    /**
     * Logs the seed driver in through LoginActivity and returns the start of
     * LanguageActivity that it asks for, forgotten so a test sees only the screens its own steps
     * open.
     */
    protected Intent logIn() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(DRIVER_PHONE);
        ((EditText) login.findViewById(R.id.ed_password)).setText(DRIVER_PASSWORD);
        // The click starts the login request; only the seed credentials succeed.
        login.findViewById(R.id.btn_login).performClick();
        // The wallet limit is treated as the sign that login has finished and its data is saved.
        waitFor("the wallet limit", () -> prefs().contains(Constant.KatchWalletLimit));
        // Taken from the application's record of started activities, then cleared, so later
        // assertions see only new starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return next;
    }

    /**
     * A logged-in driver with the seed allocation's trip running, saved as SelectRouteActivity's
     * updateBus saves it.
     */
    protected void tripRunning() {
        // The login intent is ignored here; only the saved session is needed.
        logIn();
        prefs().edit()
                .putString(Constant.CurrentTripId, "31")
                .putString(Constant.RouteId, "21")
                .putString(Constant.RouteName, "Central Bus Stand - Airport")
                .putString(Constant.BusId, "11")
                .putString(Constant.BusNumber, "GJ05AB1234")
                .putString(Constant.ShiftId, "41")
                .putString(Constant.BusDriverId, "61")
                .commit();
    }

    /**
     * Posts a form straight to the backend stand-in, for records that other jobs' screens make
     * (tickets, pass checks, penalties), and fails unless it answers success.
     */
    protected void post(String path, String... keysAndValues) {
        // keysAndValues alternates key, value; an odd count ends in an
        // ArrayIndexOutOfBoundsException. For example "a","1","b","2 3" gives a=1&b=2+3.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], UTF_8)).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], UTF_8));
        }
        try {
            // path is appended to baseUrl without a separator being added.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            // Turning on output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes(UTF_8));
            // An error HTTP status makes getInputStream throw an IOException, which becomes an
            // AssertionError below.
            String answer = new String(connection.getInputStream().readAllBytes(), UTF_8);
            // The answer text is the failure message, so a refusal shows what the server said.
            assertTrue(answer, answer.contains("\"success\":\"1\""));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity of a running trip with its More tab chosen (MoreOptionFragment). */
    protected static MainActivity openMore() {
        // No trip is set here; callers are expected to have called tripRunning first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_more);
        // Lets the fragment transaction that selecting the tab triggered finish before the caller
        // looks for views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Taps a field that opens a SearchableDailog (once its list has come from the server) and
     * picks the row showing the given text.
     */
    protected static void choose(View field, String text) {
        // The click is repeated on every try because the dialog may open only once the server's
        // list has arrived; the latest dialog is the one checked.
        waitFor("the list of " + text, () -> {
            field.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_recycler) != null;
        });
        // The dialog's list is not laid out in the test, so rows exist only after the explicit
        // measure and layout.
        RecyclerView list = layOut(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler));
        // Only rows laid out inside the measured height are searched; a row further down is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_text)).getText().toString().equals(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The dialog opened but no laid-out row had exactly this text.
        fail("No row " + text);
    }

    /** Lays a list out 480 pixels wide, so its rows exist to be tapped; returns it. */
    protected static RecyclerView layOut(RecyclerView list) {
        // Exactly 480 wide and at most 4000 high, so the list measures its rows up to that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so later getChildAt calls see real row views.
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    /** Lets bindService reach the PineLab terminal stand-in, as the PineLab master app would. */
    protected static void pineLabTerminal() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Constant.PLUTUS_SMART_ACTION).setPackage(Constant.PLUTUS_SMART_PACKAGE),
                new ComponentName(Constant.PLUTUS_SMART_PACKAGE, "MasterAppService"),
                new Messenger(new PineLabTerminal()).getBinder());
    }
}
