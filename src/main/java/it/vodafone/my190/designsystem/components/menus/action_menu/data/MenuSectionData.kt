/*
 * Groups action-menu items under a section title, kept in list order.
 */
package it.vodafone.my190.designsystem.components.menus.action_menu.data

data class MenuSectionData(
    val title: String,
    val menuItems: List<ActionMenuItemData>
)
