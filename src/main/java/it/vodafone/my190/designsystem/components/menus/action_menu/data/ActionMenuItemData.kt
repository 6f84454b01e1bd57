/*
 * Holds one action-menu entry: an id, a title, an optional subtitle and icons, and a click
 * callback that does nothing by default.
 */
package it.vodafone.my190.designsystem.components.menus.action_menu.data

import androidx.annotation.DrawableRes

data class ActionMenuItemData (
    val id: MenuId,
    val title: String,
    val subtitle: String? = null,
    @DrawableRes val leftIconResource: Int? = null,
    @DrawableRes val rightIconResource: Int? = null,
    val clickAction: () -> Unit = {}
)
