package it.vodafone.my190.model.crypto;

import android.util.Base64;

import com.lorvozo.locker.Locker;

import java.nio.charset.StandardCharsets;

/**
 * Crypt utils methods
 */
public class CryptoUtils {

	/**
	 * Encrypt the text
	 *
	 * @param password to encrypt the text
	 * @param text     to encrypt
	 * @return the encrypted string in base64 format, or null on failure
	 */
	public static String encrypt(String text, String password) {
		// Any failure, including null text or password, is swallowed, so callers must check for
		// null.
		String ret = null;
		try {
			byte[] content = text.getBytes(StandardCharsets.UTF_8);
			byte[] passwd = password.getBytes(StandardCharsets.UTF_8);
			ret = Base64.encodeToString(Locker.secureData(content, passwd), Base64.NO_WRAP);
		} catch (Exception e) {
			//ignore
		}
		return ret;
	}

	/**
	 * Decrypt the text
	 *
	 * @param password to decrypt the text
	 * @param text     to decrypt
	 * @return the decrypted string, or null on failure
	 */
	public static String decrypt(String password, String text) {
		// Argument order differs from encrypt: the password comes first here.
		String ret;
		try {
			// Input must be NO_WRAP Base64 as produced by encrypt. Malformed input yields null.
			byte[] b64 = Base64.decode(text, Base64.NO_WRAP);
			byte[] encrypted = password.getBytes(StandardCharsets.UTF_8);
			ret = new String(Locker.unsecureData(encrypted, b64), StandardCharsets.UTF_8);
		} catch (Exception e) {
			//ignore
			ret = null;
		}
		return ret;
	}
}
