/*
 * Turns the settings and handy-shortcut dashboard sections into menu UI states. Each item in them
 * tracks the tap in Tealium and then follows the item's deep-link anchor. Both public factories go
 * through buildMenuUiState, and each supplies an Italian fallback title when the section or its
 * card title is missing.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.dashboardlocal.ui.model.DashboardMenuItem
import it.vodafone.my190.dashboardlocal.ui.model.MenuUiState
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.mobileservices.models.MenuDashboardItem
import it.vodafone.my190.mobileservices.models.MenuDashboardSubItem
import it.vodafone.my190.tealium.TealiumTracker

class DashboardMenuHelper(
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor
) {

    /**
     * Each state starts hidden. Sub-items that are null or lack a title, icon or action are
     * dropped, and a null list gives no items. For example, [A complete, null, B without icon]
     * yields only A.
     */
    private fun buildMenuUiState(sectionTitle: String, itemList: List<MenuDashboardSubItem?>?): MenuUiState = MenuUiState().apply {
        this.sectionTitle = sectionTitle
        visible.value = false
        items.value = itemList
            ?.mapNotNull { subItemDTO ->
                val title = subItemDTO?.title
                val icon = subItemDTO?.icon
                val action = subItemDTO?.action
                if (title != null && icon != null && action != null) {
                    // The tap records the event first and then runs the anchor. It uses the
                    // resolved section title, so fallback titles also appear in tracking.
                    DashboardMenuItem(
                        title = title,
                        iconName = icon,
                        onClick = {
                            trackMenuClick(sectionTitle, title)
                            deepLinkExecutor.executeAnchor(action)
                        }
                    )
                } else null
            }.orEmpty()
    }

    private fun trackMenuClick(sectionTitle: String, subItemTitle: String) {
        // The action name is built from "Menu", the section title and the item title, while page,
        // state and subCategory1 are all fixed to Home.
        val formattedEventName = TrackerConstants.Action.create("Menu", sectionTitle, subItemTitle)
        tealiumTracker.trackEvent(
            page = "Home",
            action = formattedEventName,
            state = "Home",
            additionalContextData = mapOf(
                "page.pageInfo.version" to "MVA12",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Menu"
            )
        )
    }

    /**
     * A null section still produces a hidden state with the fallback title and no items.
     */
    fun createSettingsMenuState(dashboardMenuSettings: MenuDashboardItem?) =
        buildMenuUiState(
            dashboardMenuSettings?.cardTitle ?: "Impostazioni",
            dashboardMenuSettings?.subItems
        )

    fun createHandyMenuState(dashboardMenuHandy: MenuDashboardItem?) =
        buildMenuUiState(
            dashboardMenuHandy?.cardTitle ?: "A portata di mano",
            dashboardMenuHandy?.subItems?.toMutableList()
        )
}
