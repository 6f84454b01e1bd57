/*
 * Masks a string's leading characters, so "123456".maskAllButLast(4) gives "**3456"; strings not
 * longer than length stay unchanged.
 */
package it.vodafone.common.extension

fun String.maskAllButLast(length: Int = 0, mask: String = "*"): String {
    var maskedString = this
    if (this.length > length) {
        maskedString = mask.repeat(this.length - length) + this.substring(this.length - length)
    }
    return maskedString
}
