/*
 * Formats a number with one or two decimals, or as a truncated integer.
 */
package it.vodafone.my190.presentation.util;

import java.util.Locale;

public class NumberFormatter {
    public static String formatDecimal(double number, int digitNumber) {
        if (digitNumber == 1)
            return String.format(Locale.ENGLISH, "%.1f", number);
        else if (digitNumber >= 2)
            return String.format(Locale.ENGLISH, "%.2f", number);
        // A digit count of zero or below truncates toward zero: 3.9 gives "3" and -3.9 gives "-3";
        // counts above 2 still give two decimals.
        return "" + (int)number;
    }

    /**
     * Adds grouping and uses the device's default locale, so 1234.567 with 2 digits is "1,234.57"
     * in an English locale but "1.234,57" in Italian.
     */
    public static String formatGrouped(double number, int digitNumber) {
        if (digitNumber == 1)
            return String.format("%,.1f", number);
        else if (digitNumber >= 2)
            return String.format("%,.2f", number);
        return "" + (int)number;
    }
}
