/*
 * Hashes text with MD5 from java.security and writes the 16-byte digest as hex.
 */
package com.zaltavia.one.store.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {
    private MD5Utils() {
    }

    /**
     * MD5 of the UTF-8 text as 32 upper-case hex digits.
     */
    public static String parseStrToMd5U32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, and %02X pads to two
                // digits, so byte -1 becomes "FF" and 5 becomes "05", giving 32 characters in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform is required to support MD5, so the checked exception is rethrown
            // unchecked instead of being passed to callers.
            throw new IllegalStateException(e);
        }
    }
}
