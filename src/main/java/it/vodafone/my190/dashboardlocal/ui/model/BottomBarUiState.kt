/*
 * Immutable bottom bar description: each item carries its own click action, title and icon, which
 * defaults to a local drawable, and animation stays disabled unless set.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R

data class BottomBarUiState constructor(
    val items: List<BottomBarItem> = emptyList(),
    val disableAnimation: Boolean = true,
) {
    data class BottomBarItem constructor(
        val selected: Boolean = false,
        val imageResource: ImageResource = ImageResource.Local(R.drawable.ic_bottomnav_default),
        val action: () -> (Unit) = {},
        val title: String
    )
}
