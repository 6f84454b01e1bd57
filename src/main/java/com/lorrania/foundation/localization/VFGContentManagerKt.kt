package com.lorrania.foundation.localization

import com.lorrania.foundation.logger.Log

import java.util.IllegalFormatException

/**
 * Resolve arguments: If the format is unhandled, it returns the string unchanged
 * @param text String: The content string, e.g. Hello, %1$s. Welcome
 * @param args Array<String>?: Arguments to resolve the content, e.g [World]
 * @return String: e.g Hello, World. Welcome
 */
internal fun formatText(text: String, args: Array<String>?): String {
    return formatWithArgs(text, args)
}

/**
 * Formats the given text with passed arguments.
 *
 * @param text: String
 * @param args: Array<String>
 * @return String
 */
private fun formatWithArgs(text: String, args: Array<String>?): String {
    return try {
        // Null or empty args skip String.format, so a literal % in the text is kept unchanged.
        if (!args.isNullOrEmpty()) {
            String.format(text, *args)
        } else {
            text
        }
    } catch (exe: IllegalFormatException) {
        // A bad pattern or an argument mismatch is logged, and the raw text is returned instead of
        // throwing.
        Log.e(
            "Formatting error",
            exe.message.toString(),
            exe
        )
        text
    }
}
