/*
 * One banner carousel's state: items and visibility are Compose state, so updating them
 * recomposes, while the header and swipe callback must be assigned before first read.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import androidx.compose.runtime.mutableStateOf
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader

class BannerUiState : ItemUiState {
    lateinit var sectionHeader: SectionHeader
    lateinit var onSwipe: (sourcePosition: Int, destinationPosition: Int) -> Unit

    val items = mutableStateOf<List<HorizontalItemUIModel>>(emptyList())

    val visible = mutableStateOf(true)
}
