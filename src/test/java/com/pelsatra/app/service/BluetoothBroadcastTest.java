/*
 * Sends the system's Bluetooth ACL connect and disconnect broadcasts through a running
 * MainActivity and checks the toast each one shows. This proves the activity receives both
 * actions.
 */
package com.pelsatra.app.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.pelsatra.app.AppTest;
import com.pelsatra.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BluetoothBroadcastTest extends AppTest {

    /** The system's ACL broadcasts reach MainActivity, the receiver's listener. */
    @Test
    public void aclConnectAndDisconnectReachMainActivity() {
        tripRunning();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A well-formed address is enough for a device object; no pairing or connection is made.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver and its
        // toast before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bluetooth device connected", ShadowToast.getTextOfLatestToast());

        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bluetooth device disconnected", ShadowToast.getTextOfLatestToast());
    }
}
