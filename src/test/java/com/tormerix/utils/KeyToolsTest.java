/*
 * Saves, reads and deletes keys and key-owner lists in KeyTools by index and type, then formats
 * the store and checks what survives it. A second test checks that a key shorter than 16
 * characters and null inputs are refused and leave nothing stored.
 */
package com.tormerix.utils;

import com.pelsatra.app.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class KeyToolsTest extends AppTest {

    private static final String TMK = "0123456789ABCDEF";
    private static final int TYPE_TMK = 2;
    private static final int TYPE_TPK = 3;
    private static final int TYPE_SNK = 16;

    /** Keys and owners saved in the device's key store, read back and deleted. */
    @Test
    public void keysAndOwnersRoundTripAndAreDeleted() throws Exception {
        assertTrue(KeyTools.SaveKey(3, TYPE_TMK, TMK));
        assertEquals(TMK, KeyTools.GetKeyString(3, TYPE_TMK));
        // The stored bytes equal the key text encoded in GBK, so the key is kept as its characters
        // and not decoded from hex.
        assertArrayEquals(TMK.getBytes("GBK"), KeyTools.GetKeyBytes(3, TYPE_TMK));
        // A key is found only by its exact index and type; the same index with another type reads
        // null.
        assertNull(KeyTools.GetKeyString(3, TYPE_TPK));

        // The owners contain ';' and a backslash, so an equal read-back shows those characters
        // survive storage.
        List<Object> owners = Arrays.asList("bank;1", "acquirer\\2");
        assertTrue(KeyTools.SaveKeyOwner(3, TYPE_TMK, owners));
        assertEquals(owners, KeyTools.GetKeyOwnerStringList(3, TYPE_TMK));

        assertTrue(KeyTools.DeleteKey(3, TYPE_TMK));
        assertNull(KeyTools.GetKeyBytes(3, TYPE_TMK));
        // Deleting a key that is already gone returns false.
        assertFalse(KeyTools.DeleteKey(3, TYPE_TMK));

        assertTrue(KeyTools.SaveKey(4, TYPE_TPK, TMK));
        assertTrue(KeyTools.SaveUploadKeyFile(1, 2, 0, 4, TMK, 1));
        assertTrue(KeyTools.SaveKey(1, TYPE_SNK, TMK));
        KeyTools.deleteAllPersistFiles();
        assertNull(KeyTools.GetKeyBytes(4, TYPE_TPK));
        assertNull(KeyTools.GetKeyOwnerBytes(3, TYPE_TMK));
        // The device's serial-number key is not a working key: formatting keeps it.
        assertEquals(TMK, KeyTools.GetKeyString(1, TYPE_SNK));
        // Removes the key that formatting kept, so later tests do not find it.
        assertTrue(KeyTools.DeleteKey(1, TYPE_SNK));
    }

    @Test
    public void shortOrMissingKeysAreRefused() throws Exception {
        // Fifteen characters, one short of the 16-character key above, are refused.
        assertFalse(KeyTools.SaveKey(5, TYPE_TMK, "0123456789ABCDE"));
        assertFalse(KeyTools.SaveKey(5, TYPE_TMK, (String) null));
        assertFalse(KeyTools.SaveKeyOwner(5, TYPE_TMK, (List<Object>) null));
        // None of the refused calls left a key at index 5.
        assertNull(KeyTools.GetKeyBytes(5, TYPE_TMK));
    }
}
