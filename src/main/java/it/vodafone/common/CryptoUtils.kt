package it.vodafone.common

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Utility class using Crypto methods.
 */
@Deprecated("Use Crypto modules instead")
internal object CryptoUtils {
    /**
     * Encodes a string into its Base64 representation.
     *
     * @param plainString The string to encode in Base64.
     * @return The Base64 encoded representation of the input string.
     */
    @JvmStatic
    fun encodeBase64(plainString: String?): String {
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so the output
        // is not a single-line token.
        return Base64.encodeToString((plainString ?: "").toByteArray(), Base64.DEFAULT)
    }

    /**
     * Decodes a Base64 encoded string into its original representation.
     *
     * @param encodedString The string to decode from Base64 encoding.
     * @return The decoded string.
     */
    @JvmStatic
    fun decodeBase64(encodedString: String): String {
        // Invalid Base64 input throws IllegalArgumentException, and the decoded bytes are read as
        // UTF-8.
        return String(Base64.decode(encodedString, Base64.DEFAULT))
    }

    /**
     * Reversible, deterministic encoding of a value used as a storage key (e.g. an msisdn), so the
     * same value always gives the same key; [jndroidHashDecrypted] gives the value back.
     */
    @JvmStatic
    fun jndroidCrypted(plainString: String?): String =
        Base64.encodeToString((plainString ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun jndroidHashDecrypted(encodedString: String): String =
        String(Base64.decode(encodedString, Base64.NO_WRAP), Charsets.UTF_8)

    /**
     * Converts a byte array into its hexadecimal string representation.
     *
     * @param nonce The byte array to convert to hex format.
     * @return The hexadecimal representation of the byte array or an empty string if the input is null.
     */
    private fun toHex(nonce: ByteArray?): String {
        var nonceStr: String? = null
        nonce?.let {
            val sb = StringBuilder()
            for (aNonce in nonce) {
                // The 0xFF mask stops negative bytes from sign-extending, e.g. -1 becomes "ff" not
                // "ffffffff", and 10 becomes "a", padded to "0a".
                val hexString = Integer.toHexString(0xFF and aNonce.toInt())
                if (hexString.length < 2) {
                    sb.append('0')
                }
                sb.append(hexString)
            }
            nonceStr = sb.toString()
        }
        return nonceStr ?: ""
    }

    /**
     * Computes the MD5 hash of the provided data.
     *
     * @param data The array of byte arrays to hash.
     * @return The MD5 hash as a hexadecimal string, or an empty string if an error occurs.
     */
    @JvmStatic
    fun md5(vararg data: ByteArray?): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            // Null elements are skipped, and the rest are hashed in order, so the result equals
            // the MD5 of their concatenation.
            for (dataElement in data) {
                dataElement?.let { md5.update(it) }
            }
            // The 16-byte digest becomes 32 lowercase hex characters.
            toHex(md5.digest())
        } catch (exception: NoSuchAlgorithmException) {
            // On failure the message is logged and an empty string is returned.
            MyVFLog.logWarning(exception.message)
            ""
        }
    }
}
