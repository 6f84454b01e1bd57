package it.vodafone.my190.model.util;

/**
 * Small text checks used by the push services.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for a non-null text with at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
