package com.pos.sdk.utils;

/**
 * Stand-in for the POS SDK's PosByteArray (not served): a byte buffer and its length that SDK
 * calls fill in.
 */
public class PosByteArray {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }
}
