/*
 * Formats doubles with a comma decimal separator and at most two fraction digits, then appends the
 * suffix.
 */
package it.vodafone.common.locale

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatWithSuffix(suffix: String = "", minDigits: Int = 0): String {
    val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    }
    val formatter = DecimalFormat("#.##", symbols).apply {
        minimumFractionDigits = minDigits
        // FLOOR rounds toward negative infinity, so 3.999 gives "3,99" and -2.001 gives "-2,01".
        roundingMode = RoundingMode.FLOOR
    }
    return "${formatter.format(this)}$suffix"
}

/** An amount with up to two decimals, e.g. 3.5 gives "3,5". */
fun Double.formatAmount(): String = formatWithSuffix()
