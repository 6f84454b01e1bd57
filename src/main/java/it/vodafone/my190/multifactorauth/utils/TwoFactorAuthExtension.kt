/*
 * Phone-number string helpers: strip or add +39, match the mobile pattern, and mask all but the
 * last three characters.
 */
package it.vodafone.my190.multifactorauth.utils

import it.vodafone.common.extension.maskAllButLast

fun String.removeItalianPrefix(): String {
    return if (this.startsWith('+')) {
        // Drops exactly three characters after any leading '+', so "+393331234567" gives
        // "3331234567".
        this.substring(3)
    } else {
        this
    }
}

fun String.addItalianPrefix(): String {
    return "+39" + this
}

fun String.isValidMobileNumber(): Boolean {
    // Starts with 3, followed by 8 or 9 digits
    val mobilePhoneRegex = "^3[0-9]{8,9}$"
    val regex = Regex(mobilePhoneRegex)
    return regex.matches(this)
}

fun String.maskNumber(): String {
    return this.maskAllButLast(3, "*")
}
