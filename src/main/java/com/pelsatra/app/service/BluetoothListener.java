/*
 * Callback for BluetoothBroadcast: true on ACL connect, false on disconnect.
 */
package com.pelsatra.app.service;

public interface BluetoothListener {
    void BLEConnect(boolean connected);
}
