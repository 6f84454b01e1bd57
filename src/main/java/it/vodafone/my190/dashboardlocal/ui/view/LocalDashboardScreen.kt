/*
 * Renders the local dashboard as one vertically scrolling column inside a Scaffold whose bottom
 * bar comes from the same state. The screen collects the dashboard StateFlow, then draws the
 * header, then each item through ItemContentUi, and finally overlays a floating button on top. One
 * scroll state is shared by the column, the header and the floating button, so all three respond
 * to the same scroll offset. The login/logout and notification callbacks go only to the header,
 * and onClick reaches only product selector items.
 */
package it.vodafone.my190.dashboardlocal.ui.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState
import it.vodafone.my190.dashboardlocal.ui.model.DashboardUiState
import it.vodafone.my190.dashboardlocal.ui.model.ItemUiState
import it.vodafone.my190.dashboardlocal.ui.model.MenuUiState
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState
import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.dashboardlocal.ui.view.items.banner.DashboardBannerContentUi
import it.vodafone.my190.dashboardlocal.ui.view.items.bottombar.DashboardItemBottomBarContentUi
import it.vodafone.my190.dashboardlocal.ui.view.items.header.DashboardItemHeaderContentUi
import it.vodafone.my190.dashboardlocal.ui.view.items.menu.DashboardItemMenuContentUi
import it.vodafone.my190.dashboardlocal.ui.view.items.productselector.DashboardItemProductSelectorContentUi
import it.vodafone.my190.dashboardlocal.ui.view.items.stories.DashboardItemStoriesContentUi
import it.vodafone.my190.tobilocal.ui.view.TobiFloatingButton
import kotlinx.coroutines.flow.StateFlow

/**
 * Chooses the content composable by the item's runtime type; of the four branches, only the
 * product selector receives onClick.
 */
@Composable
fun ItemContentUi(itemUiState: ItemUiState, onClick: (OmniTrackingBanner, ProductSelectorItemHeader, Int) -> Unit){
    when(itemUiState){
        is StoriesUiState -> DashboardItemStoriesContentUi(itemUiState)
        is ProductSelectorUiState -> DashboardItemProductSelectorContentUi(itemUiState, onClick)
        is BannerUiState -> DashboardBannerContentUi(itemUiState)
        is MenuUiState -> DashboardItemMenuContentUi(itemUiState)
    }

}
/**
 * The opt-in is needed because LocalOverscrollConfiguration, used below, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LocalDashboardScreen(
    uiState: StateFlow<DashboardUiState>,
    onLoginLogout: () -> Unit,
    openNotification: () -> Unit,
    onClick: (OmniTrackingBanner, ProductSelectorItemHeader, Int) -> Unit,
) {
    // Created once here and remembered across recompositions, so the column, the header and the
    // floating button all read the same scroll position.
    val scrollState = rememberScrollState()
    // Starts from the flow's current value, and each new emission recomposes the screen; the
    // delegate yields a plain DashboardUiState.
    val dashboardUiState by uiState.collectAsState()

    // Disable the overscroll effect for this screen subtree only.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Only the bottom inset from the Scaffold is applied below, so the content stops above the
        // bottom bar while the top is left unpadded.
        Scaffold(
            bottomBar = {
                DashboardItemBottomBarContentUi(
                    uiState = dashboardUiState.bottomBarUiState,
                )
            },
        ) { paddingValues ->

            BoxWithConstraints(
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxSize(),
            ) {
                // The gradient comes before verticalScroll in the chain, so it is sized to the
                // visible viewport and stays fixed while the content moves over it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                0f to Color.White,
                                1f to colorResource(R.color.light_grey)
                            )
                        )
                        .verticalScroll(scrollState)
                ) {
                    // The header is the first child of the scrolling column, so it scrolls away
                    // with the items; it also receives scrollState to react to the current offset.
                    DashboardItemHeaderContentUi(
                        uiState = dashboardUiState.localHeaderUiState,
                        scrollState = scrollState,
                        onLoginLogout = onLoginLogout,
                        openNotification = openNotification
                    )

                    // Items are drawn in list order, all at once rather than lazily; an empty list
                    // leaves only the header. The last item also gets a spacer, leaving 32dp below
                    // it.
                    dashboardUiState.itemsUiState.forEach { item ->
                        ItemContentUi(item, onClick)
                        Spacer(modifier = Modifier.height(32.dp)) // space between the items
                    }
                }

                // Declared after the Column inside the box, so it is drawn above the scrolling
                // content. Width and height are the box's maximum constraints in pixels; the header
                // height keeps the button below the header until the content scrolls.
                TobiFloatingButton(
                    uiState = dashboardUiState.tobiUiState,
                    width = constraints.maxWidth.toFloat(),
                    height = constraints.maxHeight.toFloat(),
                    bottomPadding = dimensionResource(R.dimen.dashboard_header_height),
                    scrollState = scrollState,
                )

            }
        }
    }
}
