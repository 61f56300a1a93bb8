/*
 * Callback handing a single BluetoothDevice to its implementer.
 */
package com.pelsatra.app.utils;

import android.bluetooth.BluetoothDevice;

public interface Mycallback {
    void response(BluetoothDevice bluetoothDevice) ;
}
