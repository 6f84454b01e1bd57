/*
 * Turns raw dashboard banner items into UI models for a horizontal row. buildItems is an extension
 * on the section use case: every card in one call shares the size, elevation, icon, header and
 * test tag, and receives the use case's tagging helper and deep link executor. itemPadding sets
 * each card's spacing from its place in the row.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.models.DashboardHorizontalItem
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.models.banners.ItemProperties
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase
import it.vodafone.my190.dashboardlocal.ui.view.items.banner.CardSize

fun DashboardSectionUseCase.buildItems(
    items: List<DashboardHorizontalItem>,
    cardSize: CardSize = CardSize.LARGE,
    elevation: Int = 0,
    isLandline: Boolean = false,
    headerText: String? = null,
    paddingStart: Int = 0,
    paddingEnd: Int = 0,
    testTagId: String? = null
): List<HorizontalItemUIModel> {
    // For an empty list lastIndex is -1, and mapIndexed returns an empty result.
    val lastIndex = items.lastIndex
    return items.mapIndexed { index, item ->
        val padding = itemPadding(index, lastIndex, paddingStart, paddingEnd)
        val properties = ItemProperties(
            paddingValues = padding,
            size = cardSize,
            elevation = elevation.dp,
        )
        HorizontalItemUIModel(
            item = item,
            position = index,
            dashboardBannerTaggingHelper = dashboardBannerTaggingHelper,
            deepLinkExecutor = deepLinkExecutor,
            properties = properties,
            icon = if (isLandline) {
                // Landline users get the public wifi icon; everyone else gets the mobile icon.
                R.drawable.ic_public_wifi_white
            } else {
                R.drawable.ic_mobile_white
            },
            serviceNumber = headerText,
            testTagId = testTagId,
        )
    }
}

// The first and last items use the given outer paddings, all other sides use 4dp.
fun itemPadding(
    index: Int,
    lastIndex: Int,
    paddingStart: Int,
    paddingEnd: Int
) = PaddingValues(
    start = 4.dp.takeIf { index != 0 } ?: paddingStart.dp,
    top = 4.dp,
    end = 4.dp.takeIf { index != lastIndex } ?: paddingEnd.dp,
    bottom = 4.dp,
)
