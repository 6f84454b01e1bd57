/*
 * Lists the identifiers that menu items use, each given an integer.
 */
package it.vodafone.my190.designsystem.components.menus.action_menu.data

enum class MenuId (value: Int) {
    JUNCTION_CONSENTS(1),
    JUNCTION_OPPOSITIONS(2),
    JUNCTION_ALTRE_INFO(3),
}
