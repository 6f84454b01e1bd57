/*
 * Groups the padding, card size and elevation used to style one dashboard card.
 */
package it.vodafone.my190.dashboardlocal.domain.models.banners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import it.vodafone.my190.dashboardlocal.ui.view.items.banner.CardSize

data class ItemProperties(
    val paddingValues: PaddingValues,
    val size: CardSize,
    val elevation: Dp
)
