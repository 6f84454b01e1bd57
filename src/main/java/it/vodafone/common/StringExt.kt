package it.vodafone.common

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Returns a string with only the first character capitalised.
 */

fun String.capitalize() : String {
    // The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world". Both steps use
    // the default locale.
    var res = this.lowercase(Locale.getDefault())
    if (res.isNotEmpty()) {
        res = res[0].titlecase(Locale.getDefault()) + res.substring(1)
    }
    return res
}

/**
 * Returns true if the substring <code>otherString</code> appears within this
 * string, using case-insensitive matching.
 */
fun String.containsIgnoreCase(otherString: String): Boolean {
    return contains(otherString, ignoreCase = true)
}

/**
 * Returns the SHA-256 of the UTF-8 bytes as lowercase hex, or null if hashing throws.
 */
fun String.sha256Hex(): String? {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(this.toByteArray(Charsets.UTF_8))

        // Signum 1 keeps the value non-negative, so the hex has no minus sign.
        val bigInt = BigInteger(1, hash)
        var hex = bigInt.toString(16)
        hex = hex.padStart(64, '0')
        hex
    } catch (e: Exception) {
        MyVFLog.logException(e)
        null // Return null in case of failure
    }
}
