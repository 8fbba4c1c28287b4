/*
 * Static helpers that hash a string with SHA-512 and compare two byte arrays element by element.
 * The class cannot be instantiated, and it registers the Bouncy Castle provider with the JCA once,
 * when the class is first loaded.
 */
package ru.evranor.strelka.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CryptoUtils {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }
    private CryptoUtils() {
    }

    /**
     * Despite the name, returns the 64-byte SHA-512 digest of the input's bytes in the platform
     * default charset, or null when no provider offers SHA-512; a null input throws.
     */
    public static byte[] encrypt(String input) {
        byte[] out = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            out = md.digest(input.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * True only when the lengths match and every index holds equal bytes, so two empty arrays
     * match; both arguments must be non-null.
     */
    public static boolean compare(byte[] expected, byte[] actual) {
        if (expected.length != actual.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != actual[i]) {
                return false;
            }
        }
        return true;
    }
}
