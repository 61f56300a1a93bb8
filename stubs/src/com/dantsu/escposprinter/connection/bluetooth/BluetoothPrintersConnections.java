// Stand-in for the DantSu ESC/POS library's BluetoothPrintersConnections (not served), which finds
// paired Bluetooth printers. The stand-in has one paired printer.
package com.dantsu.escposprinter.connection.bluetooth;

import com.dantsu.escposprinter.connection.DeviceConnection;

public class BluetoothPrintersConnections {

    /**
     * Never null here, unlike the library, which returns null when no Bluetooth printer is paired.
     */
    public static DeviceConnection selectFirstPaired() {
        return new DeviceConnection();
    }
}
