// Stand-in for the Paytm EDC terminal's built-in printer (its SDK is not served), which
// com.paytm.printgenerator.printer.Printer hands the page bitmap to. It records the bitmap.
package com.pelsatra.stub;

import android.content.Context;
import android.graphics.Bitmap;

public class EdcPrinter {

    public static void printBitmap(Context context, Bitmap bitmap) {
        PrintedOutput.bitmap(PrintedOutput.PAYTM_EDC, bitmap);
    }
}
