/*
 * Turns a double into a string with one, two or no decimals. formatNumber always uses English
 * symbols. formatGroupedNumber adds grouping separators in the default locale.
 */
package it.vodafone.my190.presentation.utils;

import java.util.Locale;

public class FormatData {

    /**
     * Decimals above two still give two. Zero or a negative count drops the fraction by
     * truncation, so 3.9 gives "3" and -3.9 gives "-3".
     */
    public static String formatNumber(double value, int decimals) {


        if(decimals == 1)
            return String.format(Locale.ENGLISH, "%.1f", value);
        if(decimals >= 2)
            return String.format(Locale.ENGLISH,  "%.2f", value);

        int finalValue = (int) value;

        return finalValue + "";
    }

    public static String formatGroupedNumber(double value, int decimals) {


        if(decimals == 1)
            return String.format("%,.1f", value);
        if(decimals >= 2)
            return String.format("%,.2f", value);

        int finalValue = (int) value;

        return finalValue + "";
    }



}
