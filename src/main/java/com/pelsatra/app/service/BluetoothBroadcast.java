/*
 * Turns Bluetooth ACL connect and disconnect broadcasts into one true/false callback on the
 * registered BluetoothListener; any other action is ignored apart from logging.
 */
package com.pelsatra.app.service;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelsatra.app.activity.MainActivity;

public class BluetoothBroadcast extends BroadcastReceiver {
    BluetoothDevice device;
    BluetoothListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(MainActivity.TAG, "Broadcast : ");
        String action = intent.getAction();
        // Overwritten on every broadcast this receiver gets, whatever its action.
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            listener.BLEConnect(true);
            Log.d(MainActivity.TAG, "If : ");
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            listener.BLEConnect(false);
            Log.d(MainActivity.TAG, "Else : ");
        }
    }

    /**
     * Must be called before any ACL broadcast arrives, since onReceive calls the listener without
     * a null check.
     */
    public void broadcastListener(BluetoothListener listener) {
        this.listener = listener;
    }
}
