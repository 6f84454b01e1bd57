/*
 * Sends Tealium analytics for the eSIM installation screen used to install on another phone. Each
 * public method builds its page, action and state names and calls the shared TealiumTracker. Every
 * call gets a fresh tag map from baseTags, so no tag state is kept between calls. The two error
 * methods merge extra error keys into that map, and this replaces the default second subcategory
 * with "Error".
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimInstallationTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * The action name is the section name with "Copia " in front, so a section "PIN" gives "Copia
     * PIN". Page and state use the same screen label.
     */
    fun trackCopySection(copiedSectionName: String) {
        val pageName = TrackerConstants.Page.create("eSIM:Installa:Altro telefono")
        val actionName =
            TrackerConstants.Action.create("Copia $copiedSectionName")
        val stateName = TrackerConstants.State.create("eSIM:Installa:Altro telefono")
        tealiumTracker.trackEvent(
            pageName,
            actionName,
            stateName,
            baseTags()
        )
    }

    fun trackDownloadImage() {
        val pageName = TrackerConstants.Page.create("eSIM:Installa:Altro telefono")
        val actionName =
            TrackerConstants.Action.create("Scarica immagine")
        val stateName = TrackerConstants.State.create("eSIM:Installa:Altro telefono")
        tealiumTracker.trackEvent(
            pageName,
            actionName,
            stateName,
            baseTags()
        )
    }

    /**
     * Reports an error page view rather than an event. The page and state names are passed as
     * plain strings and do not go through TrackerConstants.
     */
    fun trackError(message: String) {
        // Map plus keeps the right-hand value for duplicate keys. So subCategory2 becomes "Error",
        // while subCategory1 is set again to the value it already had.
        tealiumTracker.trackPageWithData(
            "eSIM:Error",
            "eSIM:Error",
            baseTags() + hashMapOf(
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to message,
                "page.attributes.pageErrorCode" to "",
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }

    /**
     * Sends the same error tags as trackError, but as an event whose action name is the text of
     * the pressed button.
     */
    fun trackButtonError(buttonText: String, message: String) {
        tealiumTracker.trackEvent(
            "eSIM:Error",
            TrackerConstants.Action.create(buttonText),
            "eSIM:Error",
            baseTags() + hashMapOf(
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to message,
                "page.attributes.pageErrorCode" to "",
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }

    fun trackSupportClick() {
        val pageName = TrackerConstants.Page.create("eSIM:Installa:Altro telefono")
        val actionName =
            TrackerConstants.Action.create("Vai al supporto")
        val stateName = TrackerConstants.State.create("eSIM:Installa:Altro telefono")
        tealiumTracker.trackEvent(
            pageName,
            actionName,
            stateName,
            baseTags()
        )
    }

    /**
     * Builds a new mutable HashMap on each call, so merging into or changing the result never
     * affects later events.
     */
    private fun baseTags() = hashMapOf(
        "primaryCategory" to PRIMARY_CATEGORY_VALUE,
        "page.category.subCategory1" to SUB_CATEGORY1_VALUE,
        "page.category.subCategory2" to SUB_CATEGORY2_VALUE
    )

    /**
     * Default category values shared by every event this helper sends.
     */
    companion object {
        private const val PRIMARY_CATEGORY_VALUE = "consumer"
        private const val SUB_CATEGORY1_VALUE = "eSIM Installazione"
        private const val SUB_CATEGORY2_VALUE = "Altro telefono"
    }
}
