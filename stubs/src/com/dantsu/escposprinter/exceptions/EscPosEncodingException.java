// Stand-in for the DantSu ESC/POS library's EscPosEncodingException (not served).
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {

    public EscPosEncodingException(String message) {
        super(message);
    }
}
