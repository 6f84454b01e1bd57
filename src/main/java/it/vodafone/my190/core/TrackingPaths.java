/*
 * Holds shared section names and a one-shot origin app name, plus helpers that join path parts
 * with colons or custom separators.
 */
package it.vodafone.my190.core;

import com.lorvozo.util.CollectionUtils2;

import java.util.List;

public class TrackingPaths {
    /**
     * Read and then cleared by AnalyticsTracker.trackScreenWithData.
     */
    public static String appName;
    public static String bottomBarSection = "bottomBar";
    public static String menuSection = "menu";

    public static class PageNameBuilder {
        public static String joinPath(String... strings) {
            return joinColonPath(strings);
        }
    }

    public static class ToolNameBuilder {
        public static String joinPath(String... strings) {
            return joinColonPath(strings);
        }
    }

    /**
     * Puts a colon before each part and then drops the first colon: Button and Ok give Button:Ok,
     * and no parts give an empty string.
     */
    public static String joinColonPath(String... strings) {
        String result = "";
        for (String string : strings) {
            result += ":" + string;
        }
        result = result.replaceFirst(":", "");
        return result;
    }

    /**
     * Wraps each element in the start and end separators and follows it with the common separator,
     * skipping null separators, so a trailing common separator stays: a and b with [, ] and a
     * comma give [a],[b],.
     */
    public static String joinWithSeparators(List<String> strings, String startSeparator, String endSeparator, String commonSeparator) {
        String result = "";
        if (CollectionUtils2.isNotEmpty(strings)) {
            for (String string : strings) {
                result += (startSeparator != null ? startSeparator : "") + string + (endSeparator != null ? endSeparator : "") + (commonSeparator != null ? commonSeparator : "");
            }
        }
        return result;
    }
}
