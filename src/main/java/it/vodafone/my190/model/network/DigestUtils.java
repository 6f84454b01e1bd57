package it.vodafone.my190.model.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Provide utilities that perform common operations on strings.
 */
public class DigestUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Calculates the MD5 digest and returns the value as a lowercase hex string.
     * @param bytes		the array of bytes to digest
     * @return				the MD5 digest of the given bytes, or an empty string if MD5 is unavailable
     */
    public static String md5(byte[]...bytes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // Each array is fed in turn, so md5(a, b) equals the digest of a followed by b. With
            // no arguments the result is the digest of empty input.
            for (byte[] b : bytes) messageDigest.update(b);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Converts an array of bytes to string
     * @param bytes		the array of bytes
     * @return				the string representation of bytes array
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            String x = Integer.toHexString(b & 0xff);
            // Pads single digits, so 0x0a gives "0a". Every byte takes two chars, which makes 32
            // for an MD5 digest.
            if (x.length() < 2) hex.append('0');
            hex.append(x);
        }
        return hex.toString();
    }

    /**
     * Encodes a string to Base64 format
     * @param string    the string to convert
     * @return          the string converted
     */
    public static String encodeBase64(String string) {
        // Base64.DEFAULT wraps lines at 76 characters and ends the output with a newline.
        return Base64.encodeToString(string.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String decodeBase64(String string) {
        return new String(Base64.decode(string, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
