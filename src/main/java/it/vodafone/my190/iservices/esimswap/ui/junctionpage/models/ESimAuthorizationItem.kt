/*
 * Pairs a toggleable entry with an optional hyperlink, optional images and a click handler that
 * receives that entry.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.models

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.designsystem.models.HyperLinkDataModel
import it.vodafone.my190.utils.ToggleableItem

/**
 * The click handler defaults to a no-op, so items built without one ignore clicks.
 */
data class ESimAuthorizationItem(
    val toggleItemInfo: ToggleableItem,
    val hyperLinkData: HyperLinkDataModel? = null,
    val imagesList: List<ImageResource>? = null,

    val onItemClicked: (ToggleableItem) -> Unit = {}
)
