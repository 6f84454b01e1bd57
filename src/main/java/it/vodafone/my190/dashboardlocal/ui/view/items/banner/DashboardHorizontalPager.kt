/*
 * Shows a horizontal pager of dashboard item cards once loading ends, or a non-scrolling shimmer
 * row while loading. The pager reads its page count from items on demand. A coroutine watches the
 * current page and calls onSwipe with the previous and new index on each change. The last seen
 * page is kept in remembered state so the callback always gets the page the user left.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.designsystem.utils.shimmerEffect
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DashboardHorizontalPager(
    size: PageSize = PageSize.Fill,
    values: PaddingValues = PaddingValues(start = 12.dp, end = 16.dp),
    isLoading: Boolean,
    items: List<HorizontalItemUIModel>,
    onSwipe: (Int, Int) -> Unit
) {
    if (isLoading) {
        ItemCardPlaceholder()
    } else {
        val pagerState = rememberPagerState(
            pageCount = { items.size }
        )
        // Starts at 0, matching the pager's initial page, so the first emission of page 0 does not
        // trigger onSwipe.
        val selected = remember { mutableIntStateOf(0) }
        LaunchedEffect(pagerState) {
            // Reports (previous page, new page) whenever the page changes
            snapshotFlow { pagerState.currentPage }.collectLatest { page ->
                if (page != selected.intValue) onSwipe(selected.intValue, page)
                // Updated after the callback so onSwipe receives the old page first; moving from 0
                // to 1 calls onSwipe(0, 1) and then stores 1.
                selected.intValue = page
            }
        }

        // Pages run from 0 to items.size minus 1, so items[page] stays in range while the list
        // matches the page count.
        HorizontalPager(
            state = pagerState,
            contentPadding = values,
            pageSize = size
        ) { page ->
            HorizontalDashboardItemCard(item = items[page])
        }
    }
}

@Composable
fun ItemCardPlaceholder() {
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp),
        userScrollEnabled = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With 16 dp start padding, 360 dp card width and 8 dp spacing, the second card begins 384
        // dp from the row's start.
        items(2) {
            Card(
                modifier = Modifier
                    .width(360.dp)
                    .height(200.dp)
                    .clipToBounds(),
                shape = RoundedCornerShape(6.dp),
                elevation = 4.dp
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .shimmerEffect()
                )
            }
        }
    }
}
