package it.vodafone.my190.model.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, used for keys kept in preferences.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    /** Base64 (no line breaks) of the text's UTF-8 bytes; null stays null. */
    public static String encodeBase64(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The text encoded by encodeBase64; null stays null, and text that is not Base64 is returned as it is. */
    public static String decodeBase64(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
