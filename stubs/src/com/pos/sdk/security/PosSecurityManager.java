/*
 * Stand-in for the POS SDK's PosSecurityManager (not served): the device's secure key store,
 * kept in memory for the life of the process. Entries are named byte arrays; the calls answer
 * 0 on success and a negative code otherwise.
 */
package com.pos.sdk.security;

import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosSecurityManager {
    private static final int ERR_NO_DATA = -1;
    private static final int ERR_NOT_FOUND = -2;

    private static PosSecurityManager instance;

    private final Map<String, byte[]> entries = new LinkedHashMap<>();

    private PosSecurityManager() {
    }

    public static synchronized PosSecurityManager getDefault() {
        if (instance == null) {
            instance = new PosSecurityManager();
        }
        return instance;
    }

    public synchronized int PedSetKeyEntry(String name, byte[] data) {
        if (name == null || data == null) {
            return ERR_NO_DATA;
        }
        entries.put(name, data.clone());
        return 0;
    }

    /** Fills out.buffer and out.len with the stored entry. */
    public synchronized int PedGetKeyEntry(String name, PosByteArray out) {
        byte[] data = entries.get(name);
        if (data == null) {
            return ERR_NOT_FOUND;
        }
        out.buffer = data.clone();
        out.len = data.length;
        return 0;
    }

    public synchronized int PedDeleteKeyEntry(String name) {
        return entries.remove(name) != null ? 0 : ERR_NOT_FOUND;
    }

    /** Names of the stored entries that start with prefix ("" lists all). */
    public synchronized String[] PedListKeyEntry(String prefix) {
        List<String> names = new ArrayList<>();
        for (String name : entries.keySet()) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }
}
