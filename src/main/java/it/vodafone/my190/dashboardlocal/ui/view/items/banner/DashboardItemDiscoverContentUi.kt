/*
 * Lays out a dashboard banner section as a column with a section header above a horizontal pager,
 * both fed from one BannerUiState, and adds a preview that renders it with a default-constructed
 * state.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState

@Composable
fun DashboardBannerContentUi(uiState: BannerUiState) {
    // Children sit 16dp apart from the top and align to the start edge, with 12dp of extra space
    // left below the whole section.
    Column(modifier = Modifier.padding(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top), horizontalAlignment = Alignment.Start) {
        SectionHeaderUi(uiState.sectionHeader)
        // The pager gets the current values read from the state's visible and items holders, and
        // its swipe callback comes straight from the state.
        DashboardHorizontalPager(
            isLoading = uiState.visible.value,
            items = uiState.items.value,
            onSwipe = uiState.onSwipe
        )
    }
}

@Preview
@Composable
fun DashboardSectionShimmerPreview() {
DashboardBannerContentUi(BannerUiState())
}
