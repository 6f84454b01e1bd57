/*
 * Keeps only digits, separators and minus, and treats commas as dots. Unparseable input such as
 * "-1.000,5" yields false.
 */
package it.vodafone.my190.utils

fun String.isNegativeNumber(): Boolean {
    return replace("[^\\d,.-]".toRegex(), "")
        .replace(",", ".")
        .toDoubleOrNull()
        ?.let { it < 0 }
        ?: false
}
