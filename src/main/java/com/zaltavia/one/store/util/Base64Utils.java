/*
 * Converts text to and from Base64 through its UTF-8 bytes, so decodeToString(encodeToString(s))
 * gives s back.
 */
package com.zaltavia.one.store.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, used for the share code "activityId,userId".
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encodeToString(String text) {
        // NO_WRAP leaves out line breaks, so the code stays a single token that can be copied or
        // passed on whole.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * @throws IllegalArgumentException when the text is not valid Base64
     */
    public static String decodeToString(String base64) {
        // Decoding with DEFAULT also reads input that contains line breaks.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
