// Stand-in for the DantSu ESC/POS library's EscPosConnectionException (not served).
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {

    public EscPosConnectionException(String message) {
        super(message);
    }
}
