/*
 * Shared helpers: SHA-256 hashing of a string to lowercase hex, fire-and-forget coroutine
 * launching, reading a Context's primary locale, and user-id validation.
 */
package com.ixvoza.lib.seclibng.utilities

import android.content.Context
import androidx.core.os.ConfigurationCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

fun String.hashString(): String? {
    return try {
        val md = MessageDigest.getInstance("SHA-256")
        bytesToHex(md.digest(toByteArray(StandardCharsets.UTF_8)))
    } catch (ex: NoSuchAlgorithmException) {
        ex.printStackTrace()
        // A missing algorithm yields the NA marker rather than null.
        NA
    }
}

inline fun launchCoroutine(
    dispatcher: CoroutineDispatcher,
    crossinline block: suspend () -> Unit
) {
    // The Job is not returned, so callers cannot cancel or await the block.
    CoroutineScope(dispatcher).launch {
        block()
    }
}

internal fun Context.currentLocale(): Locale {
    // Uses the first configured locale and falls back to the JVM default when the list is empty.
    return ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
}

// Valid ids are at most 255 chars and not blank once control chars and spaces are trimmed
internal fun validateUserId(userId: String?) =
    userId != null && userId.length <= 255 && userId.trim { it <= ' ' }.isNotEmpty()


private fun bytesToHex(hash: ByteArray): String {
    val hexString = StringBuilder(2 * hash.size)
    for (i in hash.indices) {
        // Masking with 0xff maps a negative byte into 0..255: -1 becomes "ff", and 10 becomes "a",
        // which is padded to "0a".
        val hex = Integer.toHexString(0xff and hash[i].toInt())
        if (hex.length == 1) {
            hexString.append('0')
        }
        hexString.append(hex)
    }
    return hexString.toString()
}

const val ERROR_JSON_SCHEMA_NOT_VALID = "SMAPI JSON Schema Not valid"

const val NA = "NA"
