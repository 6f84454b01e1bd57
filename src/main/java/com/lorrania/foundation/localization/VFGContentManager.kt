package com.lorrania.foundation.localization

import android.app.Application

import com.lorrania.foundation.extensions.getResourceEntryName

/**
 * (Initializer)
 * This getValue will return String content from only localized sources (strings.xml).
 *
 * For overrides, use [ContentInterceptor]
 */
object VFGContentManager {

    /**
     * Map of localized content, looked up before Android resources.
     */
    private val cache = HashMap<String, String>()

    /**
     * StringContentFetcher that is used to fetch String resource from Android resources or localized content from
     * the cached content
     */
    private val stringContentFetcher = StringContentFetcher()

    /**
     * (OPTIONAL) ContentInterceptors that will take over the operation of fetching localized string from different sources
     * For each added interceptor, the previous one will be overwritten
     */
    private var contentInterceptor: ContentInterceptor? = null

    /**
     * Extra strings added by the user.
     */
    private var extraStrings: Map<String, String> = mutableMapOf()

    /**
     * Application instance used to query the string resource and displaying in the UI
     */
    private var application: Application? = null

    /**
     * Returns the value of a string content with parameters passed as argument
     * @param key The key of String
     * @param format The arguments that can be extracted to the string (as %1, %2) in order
     * @return The value of the String content
     */
    fun getValue(key: String?, format: Array<String>?): String {
        return getValueActual(key, format)
    }

    /**
     * With no application set, or an unknown id, the key is null; without an interceptor that
     * yields an empty string.
     */
    fun getValueById(stringId: Int?, format: Array<String>? = null): String {

        val key = application?.getResourceEntryName(
            stringId
        )
        return getValueActual(key, format)
    }

    /**
     * Fetches the content through the interceptor, if one is set, or directly otherwise
     * @param key String?
     * @param format Array<String>?
     * @return String
     */
    private fun getValueActual(
        key: String?,
        format: Array<String>?
    ): String {

        // The interceptor is consulted only once an application is set; its lambda runs the
        // default lookup with the key and arguments it passes. The elvis fallback applies only
        // when no interceptor is set.
        return application?.let { app ->

            contentInterceptor?.fetchContent(key, format, app) { keyi, stringsFormat ->

                return@fetchContent getFetchedValue(keyi, stringsFormat)

            } ?: getFetchedValue(key, format)
        } ?: getFetchedValue(key, format)
    }

    /**
     * Return the content from the stringContentFetcher, formatted with [format]
     * @param key String?
     * @param format Array<String>?
     * @return String
     */
    private fun getFetchedValue(key: String?, format: Array<String>?) : String {

        // With a null application, resources are not searched, so only the cache is checked before
        // falling back to the key.
        val unformattedContent = stringContentFetcher(
            application,
            cache,
            key
        )

        // Formatting runs on whatever was found, including the key itself when nothing matched.
        return formatText(
            unformattedContent,
            format
        )
    }


    /**
     * Set the application. Mandatory to use the getValue(key) as interceptor mandatory on the application
     * @param app Application
     */
    fun setApplication(app: Application) {
        // Replaces any earlier application; needed for resource lookups and for the interceptor to
        // be used.
        this.application = app
    }

}
