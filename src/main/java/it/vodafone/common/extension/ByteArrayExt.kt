/*
 * Tests whether a byte array starts with four fixed header bytes; shorter arrays give false.
 */
package it.vodafone.common.extension

fun ByteArray.isPdf(): Boolean {
    return size >= 4 &&
        this[0] == 0x25.toByte() &&
        this[1] == 0x50.toByte() &&
        this[2] == 0x44.toByte() &&
        this[3] == 0x46.toByte()
}
