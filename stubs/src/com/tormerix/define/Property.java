package com.tormerix.define;

/**
 * Stand-in for the Tormerix SDK's Property (not served): what the device SDK offers. The key
 * store (com.pos.sdk.security.PosSecurityManager) is there, so the persist API exists.
 */
public class Property {
    private static Property instance;

    private Property() {
    }

    public static synchronized Property getInstance() {
        if (instance == null) {
            instance = new Property();
        }
        return instance;
    }

    public boolean isPersistApiExist() {
        return true;
    }
}
