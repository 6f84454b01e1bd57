/*
 * Checks an address against a loose pattern and masks the local part of valid addresses, leaving
 * the domain as it is.
 */
package it.vodafone.common.utils

import it.vodafone.common.extension.maskAllButLast

fun isValidEmail(email: String): Boolean {
    val pattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
    return pattern.matches(email)
}

fun String.maskEmail(): String {
    return if (isValidEmail(this)) {
        val (local, domain) = splitEmail(this)
        val maskedLocal = if (local.length > 3) local.maskAllButLast(3) else local
        "$maskedLocal$domain"
    } else {
        this
    }
}

private fun splitEmail(email: String): Pair<String, String> {
    val index = email.indexOf("@")
    return if (index > 0 && index < email.length - 1) {
        // The domain half keeps the "@", so joining the two halves brings back the separator.
        email.substring(0, index) to email.substring(index)
    } else {
        email to ""
    }
}
