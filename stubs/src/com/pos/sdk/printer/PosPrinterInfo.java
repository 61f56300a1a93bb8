// Stand-in for the POS SDK's PosPrinterInfo (not served): the printer's state, filled by
// PosPrinter.getPrinterInfo.
package com.pos.sdk.printer;

public class PosPrinterInfo {
    /** Print head temperature in degrees Celsius. */
    public int mTemperature;
}
