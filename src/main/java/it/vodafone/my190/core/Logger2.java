/*
 * Static logging entry points. The overloads without a tag forward to the tagged ones with the tag
 * LOG. Every tagged method has an empty body, so calls produce no output, although callers still
 * build their message strings before calling.
 */
package it.vodafone.my190.core;

public class Logger2 {

    public static void info(String message) {
        info("LOG", message);
    }

    public static void info(String message, Throwable throwable) {
        info("LOG", message, throwable);
    }

    public static void debug(String message) {
        debug("LOG", message);
    }

    public static void error(String message) {
        error("LOG", message);
    }

    public static void debug(String message, Throwable throwable) {
        debug("LOG", message, throwable);
    }

    public static void info(String tag, String message) {
    }

    public static void info(String tag, String message, Throwable throwable) {
    }

    public static void debug(String tag, String message) {
    }

    public static void debug(String tag, String message, Throwable throwable) {
    }

    public static void error(String tag, String message) {
    }

    public static void error(String tag, String message, Throwable throwable) {
    }

    public static void warn(String tag, String message) {
    }
}
