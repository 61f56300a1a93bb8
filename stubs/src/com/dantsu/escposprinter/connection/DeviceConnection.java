// Stand-in for the DantSu ESC/POS library's DeviceConnection (not served): the link to a
// printer, here to the paired Bluetooth printer stand-in.
package com.dantsu.escposprinter.connection;

/**
 * Empty here; the library's class has connect and write methods.
 */
public class DeviceConnection {
}
