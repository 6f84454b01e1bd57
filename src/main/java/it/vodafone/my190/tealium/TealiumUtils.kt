package it.vodafone.my190.tealium

/**
 * Add to the given hash map the page levels based on a page level (P:L1:L2:L3 pattern)...
 */
fun addPageLevels(appState: String, trackState: HashMap<String, Any?>) {

    var pageLevel2: String
    var pageLevel3: String
    var pageLevel4: String

    // Split the appState to extract the various pageLevel that have to be recorded
    val appStateParts = appState.split(":").toTypedArray()

    // "SelfCareApp:Home" (2 parts) sets every level to "SelfCareApp:". "SelfCareApp:A:B" gives
    // "SelfCareApp:A" for levels 2 to 4. With five or more parts, only the first four are used.
    when {
        appStateParts.size <= 2 -> {
            pageLevel4 = "SelfCareApp:"
            pageLevel3 = "SelfCareApp:"
            pageLevel2 = "SelfCareApp:"
        }

        appStateParts.size > 3 -> {
            if (appStateParts.size > 4) {
                pageLevel2 = appStateParts[0] + ":" + appStateParts[1]
                pageLevel3 = pageLevel2 + ":" + appStateParts[2]
                pageLevel4 = pageLevel3 + ":" + appStateParts[3]
            }
            else
            {
                pageLevel2 = appStateParts[0] + ":" + appStateParts[1]
                pageLevel3 = pageLevel2 + ":" + appStateParts[2]
                pageLevel4 = pageLevel3
            }
        }

        else -> {
            pageLevel2 = appStateParts[0] + ":" + appStateParts[1]
            pageLevel3 = pageLevel2
            pageLevel4 = pageLevel2
        }
    }

    // Add the retrieved pages
    trackState["vfappcontent.PageLevel2"] = getPageLevelPrefix(pageLevel2)
    // Each level is reduced to its text before the first colon, e.g. "SelfCareApp:A:B" becomes
    // "SelfCareApp".
    trackState["vfappcontent.PageLevel3"] = getPageLevelPrefix(pageLevel3)
    trackState["vfappcontent.PageLevel4"] = getPageLevelPrefix(pageLevel4)

}

/**
 * Check if the page is a customer centric page: only for next users and not for the excluded pages
 */
fun isTrackablePage(page: String, isNext: Boolean): Boolean {
    val skipPages = setOf("Offerte Attive", "Info SIM:Gestisci la tua SIM", "Info SIM:Gestisci la tua eSIM", "Consensi", "Opposizioni", "Smart Backup:LP")
    // Exact whole-string match, so subpages of an excluded page are still customer centric.
    return isNext && !skipPages.contains(page)
}
/**
 * Parse the page tracking state into a page and page name pair
 */

fun splitTrackingState(trackingState: String): Pair<String, String>? {
    // Split in all the possible available parts
    val parsedTrackingState: Pair<String, String>?
    if (trackingState.isNotEmpty()) {
        // Trailing empty parts are dropped, so "A:B:" counts as two parts.
        val trackingParts = trackingState
            .split(":".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val page: String
        val pageName: String
        // Part 0 and anything past part 2 are ignored. For example, "SelfCareApp:Shop:Cart:X"
        // gives page "Cart" and name "Shop:Cart".
        if (trackingParts.size >= 3) {
            page = trackingParts[2]
            pageName = "${trackingParts[1]}:$page"
        } else if (trackingParts.size == 2) {
            page = trackingParts[1]
            pageName = "${trackingParts[0]}:$page"
        } else {
            // A single part is prefixed unless it already starts with "SelfCareApp". Any non-empty
            // input returns a pair.
            if (!trackingState.startsWith("SelfCareApp")) {
                page = "SelfCareApp:" + trackingState
                pageName = "SelfCareApp:" + trackingState
            } else {
                pageName = trackingState
                page = pageName
            }
        }
        parsedTrackingState = Pair(page, pageName)
    } else {
        parsedTrackingState = null
    }
    return parsedTrackingState
}
/****************************************** HELPERS ***********************************************************************/

/**
 * Given an analytics page level it returns the subpage if any delimited by `:`
 */
fun getPageLevelPrefix(pageLevel: String): String {
    return if (pageLevel.contains(":")) {
        pageLevel.substring(0, pageLevel.indexOf(":"))
    }
    else {
        pageLevel
    }
}

/**
 * Shorten an event name longer than 100 characters, removing the page prefix first
 */
fun truncateEventName(text: String): String {
    var eventName = text
    // Every "SelfCareApp:" occurrence is removed, not just the leading one, and the result is then
    // cut to 100 characters. Names of 100 characters or fewer keep the prefix.
    if (eventName.isNotEmpty() && eventName.length > 100) {
        // Remove the prefix
        eventName = eventName.replace("SelfCareApp:".toRegex(), "")
        // Truncate to the maximum length
        if (eventName.length > 100) {
            eventName = eventName.substring(0, 100)
        }
    }
    return eventName
}
