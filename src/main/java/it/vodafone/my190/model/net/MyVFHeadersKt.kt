/*
 * Adds a String check that is true only for the exact text "5002".
 */
package it.vodafone.my190.model.net

fun String.isCode5002(): Boolean {
    return this == "5002"
}
