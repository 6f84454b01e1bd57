@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.managers

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.interfaces.FilterListEventsHandler
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.common.moshi
import org.json.JSONArray
import org.json.JSONException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Abstract implementation of FilterListEventsHandler.
 */
abstract class FilterListEventsHandlerImp : FilterListEventsHandler {
    /**
     * Retrieves a filtering list from the storage.
     *
     * @return The filtering list as JSONArray or null.
     */
    abstract suspend fun getListFromStorage(): JSONArray?

    /**
     * Checks if the event matches one of the patterns of the filtering list.
     *
     * @param event The event to be evaluated.
     * @return True if the event matches a pattern of the list; the default filtering value if no list is stored.
     */
    override suspend fun validateAgainstFilteringList(event: Event): Boolean {
        // With no stored list the default value decides, and the event is never serialized.
        val list = getListFromStorage() ?: return defaultFilteringValue
        // The event is turned into JSON and parsed back into a map below, so list keys are
        // compared against the JSON field names.
        val json = moshi(null).adapter<Event>().toJson(event)
        return isValidEvent(json, list)
    }

    /**
     * Checks if an event matches a specific pattern.
     *
     * @param event The event map.
     * @param key The key to be checked in the event map.
     * @param value The value to match against.
     * @return True if the event matches the pattern, false otherwise.
     */
    private fun isEventMatchPattern(
        event: Map<*, *>?,
        key: String,
        value: String,
    ): Boolean {
        return try {
            // An invalid pattern counts as no match, not as an error.
            if (!isValidPattern(value) || event == null) return false
            if (!event.containsKey(key)) return false
            // A key that is present with a null value is matched as the empty string, so only
            // patterns like "*" accept it.
            val eventValue = (event[key] ?: "").toString()
            return isMatching(value, eventValue)
        } catch (e: Exception) {
            // Any failure, such as a regex syntax error from other special characters in the
            // pattern, counts as no match.
            return false
        }
    }

    /**
     * Checks if the provided pattern string is valid.
     *
     * @param pattern The pattern string to be validated.
     * @return True if the pattern is valid, false otherwise.
     */
    private fun isValidPattern(pattern: String): Boolean {
        val startsWithStar = pattern.startsWith('*').toInt()
        val endsWithStar = pattern.endsWith('*').toInt()
        val wildCardCount: Int = startsWithStar + endsWithStar
        var starCount = 0
        for (ch in pattern.toCharArray()) {
            if (ch == '*') starCount++
        }
        // Stars are allowed only at the ends, or a single one anywhere. "a*b" and "*a*" pass;
        // "*a*b" and "a*b*c" fail.
        return starCount <= if (wildCardCount != 0) wildCardCount else 1
    }

    /**
     * Converts boolean to integer.
     *
     * @return 1 if true, 0 if false.
     */
    fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    /**
     * Checks if the event matches the provided JSON array.
     *
     * @param event The event string.
     * @param list The JSON array to match against.
     * @return True if the event matches the JSON array, false otherwise.
     */
    private fun isValidEvent(event: String, list: JSONArray): Boolean {
        if (event.isEmpty()) return false
        return try {
            var patternEventMap: Map<*, *>?
            val adapter = moshi().adapter(Map::class.java)
            val eventMap = adapter.fromJson(event)
            // If parsing yields null, an empty map is used, so every key misses.
            patternEventMap = eventMap ?: mapOf<String, String>()
            var patternMatches = false
            // Entries are ORed and the keys inside one entry are ANDed. Non-object and
            // empty-object entries never match.
            for (i in 0 until list.length()) {
                val entry = list.optJSONObject(i)
                if (entry != null) {
                    val iterator: Iterator<*> = entry.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next().toString()
                        val value = entry.optString(key)
                        patternMatches = isEventMatchPattern(patternEventMap, key, value)
                        if (!patternMatches) break
                    }
                }
                if (patternMatches) {
                    logVerbose(entry.toString())
                    break
                }
            }
            patternMatches
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * Checks if the text matches the provided wildcard pattern, ignoring case.
     *
     * @param regex The pattern to match against; '*' stands for any run of word, digit, space or '-' characters.
     * @param text The text to match the pattern against.
     * @return True if the text matches the pattern, false otherwise.
     */
    private fun isMatching(regex: String, text: String): Boolean {
        // Other regex characters stay active, and matches() needs the whole text. "screen_*"
        // matches "Screen_home-1" but not "screen_a.b".
        val customRegex = regex.replace("*", "[\\d\\s\\w-]*")
        val compiledPattern = Pattern.compile(customRegex, Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = compiledPattern.matcher(text)
        val matches = matcher.matches()

        return matches
    }

    /**
     * Returns the default filtering value.
     *
     * @return The default filtering value.
     */
    abstract val defaultFilteringValue: Boolean


    /**
     * Logs a verbose message.
     *
     * @param message The message to log.
     */
    abstract fun logVerbose(message: String)
}
