/*
 * Picks a URL: the anchor if usable, otherwise the first page entry whose identifier equals type.
 */
package it.vodafone.my190.iservices.main.data.models

import it.vodafone.my190.mobileservices.models.IServicePageUrlDto

internal fun resolveAnchorUrl(
    type: String,
    selectedItemTab: String?,
    anchorUrl: String?,
    pageUrlList: List<IServicePageUrlDto?>?
): String? {
    var result: String? = anchorUrl
    // E.g. type "A", tab "B": the anchor is discarded even if non-empty.
    if (anchorUrl == null || anchorUrl.isEmpty() || type != selectedItemTab) {
        result = null
        // A null list or no match returns null.
        pageUrlList?.let { dtos ->
            result = dtos
                .find { it?.identifier == type }
                ?.pageUrl
        }
    }
    return result
}
