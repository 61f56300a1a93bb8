package com.pelsatra.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.pelsatra.app.activity.LoginActivity;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.stub.PrintedOutput;
import com.pelsatra.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, the printers' record emptied,
 * and the steps that earlier jobs leave done (a logged-in driver, a running trip).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed driver of the backend stand-in. */
    protected static final String DRIVER_PHONE = "9876543210";
    protected static final String DRIVER_PASSWORD = "pass123";

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = TestBackend.start();
        PrintedOutput.clear();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences(Constant.pref, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Logs the seed driver in through LoginActivity, as job 1 does. */
    protected void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(DRIVER_PHONE);
        ((EditText) login.findViewById(R.id.ed_password)).setText(DRIVER_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the wallet limit", () -> prefs().contains(Constant.KatchWalletLimit));
    }

    /**
     * A logged-in driver with the seed allocation's trip running, saved as SelectRouteActivity's
     * updateBus saves it (job 3).
     */
    protected void tripRunning() {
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
}
