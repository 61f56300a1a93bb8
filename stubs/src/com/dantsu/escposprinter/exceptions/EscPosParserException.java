// Stand-in for the DantSu ESC/POS library's EscPosParserException (not served).
package com.dantsu.escposprinter.exceptions;

public class EscPosParserException extends Exception {

    public EscPosParserException(String message) {
        super(message);
    }
}
