// Stand-in for PrintMe of the Sunmi printer utility library (not served), which prints text on a
// Sunmi device's built-in printer. It records the text it is sent.
package com.ahmedelsayed.sunmiprinterutill;

import android.content.Context;

import com.pelsatra.stub.PrintedOutput;

public class PrintMe {

    public PrintMe(Context context) {
    }

    public void sendTextToPrinter(Context context, String text, float size, boolean isBold,
                                  boolean isUnderline, int typeface) {
        PrintedOutput.text(PrintedOutput.SUNMI, text);
    }
}
