// Not an SDK: the record the printer stand-ins (Sunmi PrintMe, Tormerix printer, DantSu
// EscPosPrinter, the Paytm EDC printer, the Ezetap and PineLab terminals) keep of what they were
// given, for a run or a test to read.
package com.pelsatra.stub;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class PrintedOutput {
    public static final String SUNMI = "Sunmi";
    public static final String TORMERIX = "Tormerix";
    public static final String ESC_POS = "EscPos";
    public static final String PAYTM_EDC = "PaytmEdc";
    public static final String EZETAP = "Ezetap";
    public static final String PINELAB = "PineLab";

    private static final String TAG = "PrintedOutput";

    private static final List<String[]> lines = new ArrayList<>();
    private static final List<Object[]> bitmaps = new ArrayList<>();

    private PrintedOutput() {
    }

    /** Logs and keeps each line of text, one entry per line. */
    public static synchronized void text(String printer, String text) {
        for (String line : text.split("\n", -1)) {
            Log.i(TAG, printer + ": " + line);
            lines.add(new String[]{printer, line});
        }
    }

    public static synchronized void bitmap(String printer, Bitmap bitmap) {
        Log.i(TAG, printer + ": bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
        bitmaps.add(new Object[]{printer, bitmap});
    }

    /** The text lines the given printer received, oldest first. */
    public static synchronized List<String> lines(String printer) {
        List<String> result = new ArrayList<>();
        for (String[] entry : lines) {
            if (entry[0].equals(printer)) {
                result.add(entry[1]);
            }
        }
        return result;
    }

    /** The bitmaps the given printer received, oldest first. */
    public static synchronized List<Bitmap> bitmaps(String printer) {
        List<Bitmap> result = new ArrayList<>();
        for (Object[] entry : bitmaps) {
            if (entry[0].equals(printer)) {
                result.add((Bitmap) entry[1]);
            }
        }
        return result;
    }

    public static synchronized void clear() {
        lines.clear();
        bitmaps.clear();
    }
}
