package com.sunmi.scan;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Sunmi scan SDK's Symbol (not served): one decoded code and its text. */
public class Symbol {
    private final String result;

    Symbol(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /** Length of the decoded data in bytes (UTF-8). */
    public int getDataLength() {
        return result.getBytes(StandardCharsets.UTF_8).length;
    }
}
