package com.ixvoza.lib.seclibng.analytics.enums

/**
 * What a page event measures; value is the event's element.
 */
enum class PageEventElement(val value: String) {
    PAGE_LOAD_TIME("Page Load Time"),
    PAGE_STAY_TIME("Page Stay Time")
}
