/*
 * Static helpers for trimming, hashing, searching and cleaning strings.
 */
package com.lorvozo.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility methods for {@link CharSequence} objects.
 */
public class StringUtils {
	
	/**
	 * Null gives ""; an all-whitespace input leaves i at -1 and returns an empty subsequence.
	 */
	public static CharSequence trimTrailingWhitespace(CharSequence source) {
		if (source == null)
			return "";
		int i = source.length();
		while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
		}
		return source.subSequence(0, i + 1);
	}

    /**
     * Hashes the bytes from the platform default charset, returning 64 lowercase hex characters,
     * or null when input is null or SHA-256 is unavailable.
     */
    public static String sha256(String text) {
        if (text == null) {
            return null;
        }

        String output = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(text.getBytes());
            output = toHex(digest.digest());
        } catch (NoSuchAlgorithmException nsae) {
        }

        return output;
    }

    private static String toHex( byte[] bytes ) {
        final StringBuffer buffer = new StringBuffer();
        for( int i = 0; i < bytes.length; ++i ) {
            String s = Integer.toHexString( bytes[i] & 0xFF );
            // Pads single-digit bytes, so 0x0A becomes "0a" rather than "a".
            if( s.length() == 1 ) {
                buffer.append( '0' );
            }
            buffer.append( s );
        }
        return buffer.toString();
    }

	public static boolean containsIgnoreCase(String str, String searchStr) {
		if (str == null || searchStr == null)
			return false;
		int len = searchStr.length();
		if (len == 0)
			return true;
		// Tries each start offset from the last possible one down to 0; a search string longer
		// than str skips the loop and gives false.
		for (int i = str.length() - len; i >= 0; i--) {
			if (str.regionMatches(true, i, searchStr, 0, len))
				return true;
		}
		return false;
	}

	public static String stripLineBreaks(String str) {
		// Both "<br/>" and newline become a single space; null gives "".
		return str == null ? "" : str.replace("<br/>", " ").replace("\n", " ");
	}
	
}
