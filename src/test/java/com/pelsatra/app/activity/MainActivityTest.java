/*
 * Checks MainActivity with a running trip: it starts LocationService on creation, each bottom tab
 * shows its fragment in frame_container with a matching title, and the scanner button opens
 * SelectScanActivity.
 */
package com.pelsatra.app.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.AppTest;
import com.pelsatra.app.R;
import com.pelsatra.app.fragment.CompleteRouteFragment;
import com.pelsatra.app.fragment.HomeFragment;
import com.pelsatra.app.fragment.MoreOptionFragment;
import com.pelsatra.app.fragment.TransactionFragment;
import com.pelsatra.app.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Looks up the fragment currently in frame_container and checks its class and the title bar
     * text.
     */
    private static void assertTab(MainActivity main, Class<? extends Fragment> fragment, int title) {
        // Tab changes are fragment transactions; idling commits them before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
        // Compared with the string resource, so the check holds in any locale.
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void tabsOpenTheirScreensAndTheScannerButtonOpensScanning() {
        // MainActivity relies on the saved trip.
        tripRunning();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(main, HomeFragment.class, R.string.menu_home);

        // The location service is started as the activity is set up.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());

        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        // Every tab in turn, ending back on Home to show that returning works too.
        tabs.setSelectedItemId(R.id.navigation_transaction);
        assertTab(main, TransactionFragment.class, R.string.menu_transaction);
        tabs.setSelectedItemId(R.id.navigation_complete_route);
        assertTab(main, CompleteRouteFragment.class, R.string.menu_complete_route);
        tabs.setSelectedItemId(R.id.navigation_more);
        assertTab(main, MoreOptionFragment.class, R.string.menu_more);
        tabs.setSelectedItemId(R.id.navigation_home);
        assertTab(main, HomeFragment.class, R.string.menu_home);

        // The scanner button is separate from the tabs and opens a new activity.
        main.findViewById(R.id.img_scanner).performClick();
        assertEquals(SelectScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
