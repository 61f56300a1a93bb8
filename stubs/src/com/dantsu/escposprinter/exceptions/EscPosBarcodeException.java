// Stand-in for the DantSu ESC/POS library's EscPosBarcodeException (not served).
package com.dantsu.escposprinter.exceptions;

public class EscPosBarcodeException extends Exception {

    public EscPosBarcodeException(String message) {
        super(message);
    }
}
