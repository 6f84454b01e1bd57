package com.lorrania.foundation.localization

import android.content.Context

/**
 * Interceptor for [VFGContentManager]. Only one instance is allowed to be added as a ContentInterceptor
 */
interface ContentInterceptor : Function4<String?, Array<String>?, Context, (String?, Array<String>?) -> String, String> {
    /**
     * Fetches the content for the given key instead of [VFGContentManager]
     * @param key String?
     * @param formatArgs Array<String>
     * @param context Context
     * @param contentMap (String?, Array<String>?) -> String
     * @return String
     */
    fun fetchContent(
        key: String?,
        formatArgs: Array<String>?,
        context: Context,
        contentMap: (String?, Array<String>?) -> String,
    ): String
}
