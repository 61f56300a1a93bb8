package com.tormerix.utils;

import com.pos.sdk.utils.PosByteArray;

import java.security.SecureRandom;

/** Stand-in for the Tormerix SDK's SpFunctions (not served): the secure processor's random source. */
public class SpFunctions {
    private final SecureRandom random = new SecureRandom();

    public PosByteArray getRandom(int length) {
        PosByteArray out = new PosByteArray();
        out.buffer = new byte[length];
        random.nextBytes(out.buffer);
        out.len = length;
        return out;
    }
}
