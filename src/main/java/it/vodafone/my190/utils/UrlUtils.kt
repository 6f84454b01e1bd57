/*
 * Rewrites the query parameters of a Uri and checks URLs against fixed host patterns.
 * addParamsToPageUrl parses an anchor URL that carries another URL in its pageURL query parameter.
 * It passes each key/value pair through replaceQueryParam on that inner URL, then writes the
 * result back into the anchor's pageURL. The host checks are regexes anchored to https that accept
 * any subdomain labels and an optional port.
 */
package it.vodafone.my190.utils

import android.net.Uri
import android.util.Pair
import it.vodafone.common.MyVFLog
import it.vodafone.my190.features.isUrlWhitelistBypassed

/**
 * If the key is present, the query is cleared and rebuilt in queryParameterNames order, so the key
 * keeps its position. With replaceValue false the old value stays. getQueryParameter returns the
 * first value only, so "a=1&a=2" comes back as "a=1". An absent key is appended at the end.
 */
fun replaceQueryParam(
    uri: Uri,
    replaceValue: Boolean,
    key: String,
    newValue: String
): Uri {
    return uri.queryParameterNames.let { queryParameterNames ->
        val builder = uri.buildUpon()
        if (queryParameterNames.contains(key)) {
            builder.clearQuery()
            queryParameterNames.forEach {
                builder.appendQueryParameter(
                    it,
                    if (it == key && replaceValue) newValue else uri.getQueryParameter(it)
                )
            }
        } else {
            builder.appendQueryParameter(key, newValue)
        }
        builder.build()
    }
}

/**
 * The match is case-sensitive, and it fails when a query follows the extension: "x.SVG" and
 * "x.svg?v=1" both give false.
 */
fun String.isSvgUrl() =
    isNotBlank() && endsWith(".svg")

fun isSpecialCaseUrl(url: String?): Boolean {
    return false
}

fun isAppPortalUrl(url: String?): Boolean {
    return url != null && Regex("^https://([0-9a-zA-Z-]+[.])*(selfcare[.]operator[.]example)(:[0-9]+)?(/|/.*)?$").matches(
        url
    )
}

// Every URL is accepted while the whitelist bypass is on
fun isAllowedUrl(url: String?): Boolean {
    if (isUrlWhitelistBypassed()) return true
    return url != null && (
            Regex("^https://([0-9a-zA-Z-]+[.])*(operator[.]example)(:[0-9]+)?(/.*)?(\\?.*)?$").matches(
                url
            ) ||
                    Regex("^https://([0-9a-zA-Z-]+[.])*(op-short[.]example)(:[0-9]+)?(/|/.*)?$").matches(url) ||
                    Regex("^https://([0-9a-zA-Z-]+[.])*(kampyle[.]com)(:[0-9]+)?(/|/.*)?$").matches(
                        url
                    )
                    ||
                    Regex("^https://([0-9a-zA-Z-]+[.])*(operator-group[.]example)(:[0-9]+)?(/|/.*)?$").matches(
                        url
                    )
                    ||
                    Regex("^https://([0-9a-zA-Z-]+[.])*(topup-staging[.]billing-partner[.]example)(:[0-9]+)?(/.*)?$").matches(
                        url
                    ) ||
                    Regex("^https?://127\\.0\\.0\\.1(:[0-9]+)?(/.*)?(\\?.*)?$").matches(
                        url
                    )
            ) || isSpecialCaseUrl(url)
}

fun addParamsToPageUrl(
    logTag: String,
    replaceValue: Boolean,
    anchor: String,
    vararg params: Pair<String, String>
): String {
    MyVFLog.debug(logTag, "original anchor = $anchor")
    require(anchor.isNotEmpty()) { "Anchor is 0 length" }
    require(params.isNotEmpty()) { "Params array is null or 0 length" }

    val parsedAnchor = Uri.parse(anchor)
    val pageURL: String =
        parsedAnchor.getQueryParameter("pageURL")
            ?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("The anchor does not contain pageURL query param")

    var parsedPageURL: Uri = Uri.parse(pageURL)
    params.forEach { pair ->
        require(!pair.first.isNullOrEmpty() && !pair.second.isNullOrEmpty())
        parsedPageURL =
            replaceQueryParam(parsedPageURL, replaceValue, pair.first, pair.second)
    }

    val encodedParamsPageURL: String = parsedPageURL.toString()

    // replaceValue is always true here, so pageURL is overwritten and keeps its place among the
    // anchor's parameters.
    val builtUri: Uri = replaceQueryParam(parsedAnchor, true, "pageURL", encodedParamsPageURL)

    MyVFLog.info(logTag, "result anchor = $builtUri")

    return builtUri.toString()
}

/** The app portal's pages are the ones whose certificate is checked against the bundled keystore. */
fun shouldPinCertificate(url: String?): Boolean = isAppPortalUrl(url)

fun String.isAllowedVodafoneUrl(): Boolean = isAllowedUrl(this)
