// Stand-in for the DantSu ESC/POS library's EscPosPrinter (not served), which prints formatted
// text on an ESC/POS printer. It records the formatted text it is given.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.pelsatra.stub.PrintedOutput;

public class EscPosPrinter {

    /**
     * printerDpi, printerWidthMM and printerNbrCharactersPerLine describe the printer; a missing
     * connection throws.
     */
    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM,
                         int printerNbrCharactersPerLine) throws EscPosConnectionException {
        if (printerConnection == null) {
            throw new EscPosConnectionException("Unable to connect to bluetooth device.");
        }
    }

    public void printFormattedText(String text) throws EscPosConnectionException,
            EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        // The library parses the formatting tags and sends bytes, throwing on bad markup; this
        // stub records the text unparsed and never throws.
        PrintedOutput.text(PrintedOutput.ESC_POS, text);
    }
}
