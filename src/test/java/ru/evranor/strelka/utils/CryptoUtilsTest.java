/*
 * Checks that CryptoUtils.encrypt hashes a PIN to one fixed expected value. compare matches hashes
 * by content: equal for the same PIN, unequal for another PIN or for an unrelated ten-byte array.
 */
package ru.evranor.strelka.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import org.junit.Test;

public class CryptoUtilsTest {

    @Test
    public void pinHashIsSha512AndComparesByContent() {
        byte[] hash = CryptoUtils.encrypt("1234");

        assertEquals("1ARVn2Auq2/WAqx2gNrL+q3RNjAzXpUfCXrzkA6d4Xa22yhRLy4AC50E+6UTPoscbo31nbOoq51gvkuXzJ6B2w==",
                Base64.getEncoder().encodeToString(hash));
        assertTrue(CryptoUtils.compare(hash, CryptoUtils.encrypt("1234")));
        assertFalse(CryptoUtils.compare(hash, CryptoUtils.encrypt("1235")));
        assertFalse(CryptoUtils.compare(hash, new byte[10]));
    }
}
