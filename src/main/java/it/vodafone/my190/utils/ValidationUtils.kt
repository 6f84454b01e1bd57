package it.vodafone.my190.utils

fun isNegativeNumber(stringNumber: String): Boolean {
    return stringNumber.replace("[^\\d,.-]".toRegex(), "")
        .replace(",", ".")
        .toDoubleOrNull()
        ?.let { it < 0 }
        ?: false
}
