// Stand-in for the POS SDK's PosPrinter (not served): the terminal's printer hardware. The
// stand-in has no print head, so it reports one at room temperature.
package com.pos.sdk.printer;

public class PosPrinter {
    private static final int ROOM_TEMPERATURE = 25;

    /** Fills info for the printer with the given index; answers 0 (success). */
    public static int getPrinterInfo(int index, PosPrinterInfo info) {
        info.mTemperature = ROOM_TEMPERATURE;
        return 0;
    }
}
