package com.lorrania.foundation.localization

import android.content.Context

import com.lorrania.foundation.extensions.getResourceId

/**
 * String content fetcher, responsible on fetching string content from stringsMap or from Android resources (if no interceptors overriding the content)
 *
 * If no content is found, the key will be returned as the content
 */
internal class StringContentFetcher : (Context?, Map<String, String>, String?) -> String {

    /**
     * Returns the string as a result of fetching the key
     * @param context Context?
     * @param stringsMap Map<String, String>
     * @param key String?
     * @return String
     */
    override fun invoke(
        context: Context?,
        stringsMap: Map<String, String>,
        key: String?,
    ): String {
        if (key == null) {
            return ""
        }
        var fetchedValue: String? = null
        // The strings map wins over Android resources; a key present there is never looked up in
        // resources.
        if(stringsMap.containsKey(key)){
            fetchedValue = stringsMap[key]
        }else{
            if (context != null) {
                fetchedValue = context.getResourceId(key, "string")?.let {

                    // An id equal to the key read as a number, e.g. key "123" giving 123, is
                    // treated as not found.
                    val nullableResId = if (it == 0 || it == key.toIntOrNull()) {
                        null
                    } else {
                        it
                    }

                    nullableResId?.let { resId ->
                        context.getString(
                            resId
                        )
                    }
                }
            }
        }

        // With no match, or no context, the key itself is returned, so missing content shows its
        // key.
        return fetchedValue ?: key

    }
}
