/*
 * Hosts a running trip. onCreate wires the scanner button, the bottom tabs, the location service
 * and a Bluetooth receiver, then loads Home. loadFragment swaps the fragment in frame_container
 * and sets the title. Card and UPI results arrive through onActivityResult and are rebroadcast
 * inside the app. Payment links from intents are held until onPostResume and then handed to
 * HomeFragment.
 */
package com.pelsatra.app.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ahmedelsayed.sunmiprinterutill.PrintMe;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsatra.app.PelsaTra;
import com.pelsatra.app.R;
import com.pelsatra.app.databinding.AppBarMainBinding;
import com.pelsatra.app.fragment.CompleteRouteFragment;
import com.pelsatra.app.fragment.HomeFragment;
import com.pelsatra.app.fragment.MoreOptionFragment;
import com.pelsatra.app.fragment.TransactionFragment;
import com.pelsatra.app.service.BluetoothBroadcast;
import com.pelsatra.app.service.BluetoothListener;
import com.pelsatra.app.service.LocationService;
import com.pelsatra.app.utils.Constant;
import com.pelsatra.app.utils.CustomizedExceptionHandler;
import com.pelsatra.app.utils.LocalHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen of a running trip: a toolbar title, the fragment of the chosen bottom tab and the
 * scanner button (shown by HomeFragment only). It also receives the payment apps' answers and
 * passes them to HomeFragment.
 */
public class MainActivity extends AppCompatActivity implements BluetoothListener {

    public static final String TAG = "MainActivity";

    /**
     * HomeFragment shows it while it is resumed and hides it on pause.
     */
    public static ImageView img_scanner;
    /**
     * Static like img_scanner so loadFragment can set the title; it stays null until onCreate
     * runs.
     */
    static TextView tv_title;
    private static PrintMe printMe;

    AppBarMainBinding binding;
    BluetoothBroadcast bluetoothBroadcast;
    /**
     * A payment link that arrived with the intent, handed to HomeFragment once it is resumed.
     */
    Uri pendingPaymentLink;

    /**
     * The one Sunmi printer helper of the app. Screens that open before this activity use it too,
     * so it is made on first use with the application context.
     */
    public static PrintMe getPrintMe() {
        // Created once and reused; the application context keeps it independent of any one
        // screen's lifetime.
        if (printMe == null) {
            printMe = new PrintMe(PelsaTra.getContext());
        }
        return printMe;
    }

    /**
     * Shows the fragment in the container, in place of the current one, and its title in the
     * toolbar.
     */
    public static void loadFragment(Fragment fragment, String title, FragmentManager fragmentManager) {
        // Throws NullPointerException if no MainActivity has run onCreate yet, since tv_title is
        // assigned there.
        tv_title.setText(title);
        // replace drops whatever fragment held the container. commit only schedules the change, so
        // findFragmentById returns the old fragment until it runs, and committing after the state
        // was saved throws IllegalStateException.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same base context wrapping as the other screens, so resources resolve through the
        // context from LocalHelper.onAttach.
        super.attachBaseContext(LocalHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process-wide handler is replaced again each time this screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/mnt/sdcard/"));
        Constant.setUpLanguage(MainActivity.this);
        binding = AppBarMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The static fields point at this activity's views; each new MainActivity overwrites them.
        img_scanner = binding.imgScanner;
        tv_title = binding.tvTitle;

        // The scanner image opens SelectScanActivity on top of this screen.
        View.OnClickListener openScan = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SelectScanActivity.class));
            }
        };
        img_scanner.setOnClickListener(openScan);
        setUpBottomNavigation();

        // startService on a service that is already running only delivers another start command,
        // so recreating the screen does not start a second copy.
        startService(new Intent(MainActivity.this, LocationService.class));

        bluetoothBroadcast = new BluetoothBroadcast();
        // The receiver calls BLEConnect on this activity for each ACL connect or disconnect.
        bluetoothBroadcast.broadcastListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Sent by the system, so the receiver has to be exported.
        ContextCompat.registerReceiver(this, bluetoothBroadcast, filter, ContextCompat.RECEIVER_EXPORTED);

        // On recreation the fragment manager restores the previous tab's fragment, so Home is
        // loaded only on a fresh start.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment(), getString(R.string.menu_home), getSupportFragmentManager());
        }
        // Read here but handled in onPostResume, once the fragments are resumed and HomeFragment
        // can take it.
        pendingPaymentLink = getIntent().getData();
    }

    private void setUpBottomNavigation() {
        BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
        bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tap builds a fresh fragment, so switching tabs or reselecting one rebuilds
                // its screen.
                int id = item.getItemId();
                if (id == R.id.navigation_home) {
                    loadFragment(new HomeFragment(), getString(R.string.menu_home), getSupportFragmentManager());
                } else if (id == R.id.navigation_transaction) {
                    loadFragment(new TransactionFragment(), getString(R.string.menu_transaction), getSupportFragmentManager());
                } else if (id == R.id.navigation_complete_route) {
                    loadFragment(new CompleteRouteFragment(), getString(R.string.menu_complete_route), getSupportFragmentManager());
                } else if (id == R.id.navigation_more) {
                    loadFragment(new MoreOptionFragment(), getString(R.string.menu_more), getSupportFragmentManager());
                } else {
                    // Returning false for an unknown id leaves the selection unchanged; true marks
                    // the tapped item selected.
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, and its link replaces any link
        // still pending.
        setIntent(intent);
        pendingPaymentLink = intent.getData();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after the fragments are resumed, so by now the HomeFragment loaded in
        // onCreate fills the container.
        if (pendingPaymentLink != null) {
            Uri link = pendingPaymentLink;
            // Cleared before handing on, so a later resume does not deliver the same payment
            // twice.
            pendingPaymentLink = null;
            handOnPaymentLink(link);
        }
    }

    /**
     * The card app returns to sampledeeplink://payment?status=...; HomeFragment books the ticket.
     */
    private void handOnPaymentLink(Uri link) {
        // Any other link is ignored: scheme sampledeeplink with host payment passes, while the
        // same scheme with another host returns here.
        if (!"sampledeeplink".equals(link.getScheme()) || !"payment".equals(link.getHost())) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The answer reaches HomeFragment only while HomeFragment fills the container; otherwise
        // it is only logged and lost.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).getPaytmResponse().onResponsePaytm(link.toString());
        } else {
            Log.e(TAG, "Payment link without the home screen: " + link);
        }
    }

    /**
     * Card and UPI answers of the terminal (EzeAPI): a successful one reaches HomeFragment's
     * RESPONCE_BRODCAST receiver with the payment mode and the transaction id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three payment request codes are handled; any other result is ignored here.
        if (requestCode != Constant.REQUEST_CODE_SALE_TXN && requestCode != Constant.REQUEST_CODE_UPI
                && requestCode != Constant.REQUEST_CODE_PAY) {
            return;
        }
        // A cancelled or failed payment, a missing Intent or a missing response extra is only
        // logged, and no broadcast is sent.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("response") == null) {
            Log.e(TAG, "Payment not done, request " + requestCode + ", result " + resultCode);
            return;
        }
        try {
            JSONObject response = new JSONObject(data.getStringExtra("response"));
            // getJSONObject throws when result or txn is missing, which lands in the catch, so
            // nothing is sent.
            JSONObject txn = response.getJSONObject("result").getJSONObject("txn");
            String paymentMode;
            // UPI when the request was REQUEST_CODE_UPI or when paymentMode says UPI in any letter
            // case. optString gives "" for a missing key, which reads as Card. REQUEST_CODE_PAY
            // with "upi" gives UPI, and with "CARD" gives Card.
            if (requestCode == Constant.REQUEST_CODE_UPI || "UPI".equalsIgnoreCase(txn.optString("paymentMode"))) {
                paymentMode = "UPI";
            } else {
                paymentMode = "Card";
            }
            // The action string must match the receiver's filter in HomeFragment exactly, spelling
            // included.
            Intent intent = new Intent("RESPONCE_BRODCAST");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("PAYMENT_MODE", paymentMode);
            // getString throws when txnId is missing, so a broadcast that is sent always carries a
            // transaction id.
            intent.putExtra("TRANSACTION_ID", txn.getString("txnId"));
            sendBroadcast(intent);
        } catch (JSONException e) {
            Log.e(TAG, "Payment answer unreadable: " + e.getMessage(), e);
        }
    }

    @Override
    public void BLEConnect(boolean connected) {
        // Called for every ACL change of any Bluetooth device.
        Log.d(TAG, "Bluetooth device " + (connected ? "connected" : "disconnected"));
        Toast.makeText(MainActivity.this, connected ? "Bluetooth device connected" : "Bluetooth device disconnected", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the registration in onCreate.
        unregisterReceiver(bluetoothBroadcast);
    }
}
