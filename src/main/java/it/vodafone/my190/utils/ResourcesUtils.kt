package it.vodafone.my190.utils

fun Int.getResourceUri(): String {
    return "android.resource://it.vodafone.my190/${this}"
}
