/*
 * Renders a tab row from a list of names, keeps the selected index in local state and reports
 * clicks back by name. IServiceTabs owns the index, resyncs it when the caller passes a new
 * selectedTabName, and gives it to IServiceTabSelector, which draws the red bar under that tab.
 * Each IServiceTab styles its label from its selected flag. With three or fewer items the tabs get
 * fixed widths derived from the screen width; with more, they size to their text and the row
 * scrolls.
 */
package it.vodafone.my190.iservices.main.ui.views.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.style.Palette
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.smallLabel

/**
 * This component shows a tab row.
 *
 * @param items A list of tab names
 * @param onSelected The action performed when a tab is clicked
 * @param selectedTabName The currently selected tab
 */
@Composable
fun IServiceTabs(items: List<String>, onSelected: (String) -> Unit = {}, selectedTabName: String) {
    // Remembered across recompositions, so a click moves the highlight at once without waiting for
    // the caller to pass a new name.
    var selectedIndex by remember { mutableIntStateOf(items.indexOf(selectedTabName)) }
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Keyed on the name, so this reruns only when the caller passes a different selectedTabName,
    // which then overrides any index set by a click.
    LaunchedEffect(selectedTabName) {
        selectedIndex = items.indexOf(selectedTabName)
    }
    // Reads selectedIndex at composition, so the indicator follows both clicks and external
    // changes.
    val indicator = @Composable { tabPositions: List<TabPosition> ->
        IServiceTabSelector(tabPositions, selectedIndex)
    }
    // Fixed widths are fractions of the screen width. On a 412dp screen the first tab gets 0.3 ×
    // 412 = 123.6dp and each other tab gets 0.25 × 412 = 103dp. Three tabs total 329.6dp.
    if (items.size <= 3) {
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = {
                items.forEachIndexed { index, name ->
                    IServiceTab(
                        modifier = Modifier
                            .width(screenWidth * if (index == 0) 0.3f else 0.25f),
                        text = name,
                        selected = selectedIndex == index,
                        onClick = {
                            selectedIndex = index
                            onSelected(items[index])
                        },
                    )
                }
            },
        )
    } else {
        // With more than three items there are no fixed widths and no fillMaxWidth, so each tab is
        // as wide as its label and the row scrolls.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.height(48.dp),
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = {
                items.forEachIndexed { index, name ->
                    IServiceTab(
                        text = name,
                        selected = selectedIndex == index,
                        onClick = {
                            selectedIndex = index
                            onSelected(items[index])
                        },
                    )
                }
            },
        )
    }
}

/**
 * This component shows a single tab.
 *
 * @param modifier The modifier of the tab content
 * @param text The tab name
 * @param selected The tab's selected state
 * @param onClick The action performed when the tab is clicked
 */
@Composable
private fun IServiceTab(modifier: Modifier = Modifier, text: String, selected: Boolean, onClick: () -> Unit = {}) {
    // The modifier from the caller goes on the inner Box around the label, not on Tab, so widths
    // set the label area while Tab itself keeps the white background.
    Tab(
        selected = selected,
        onClick = { onClick() },
        modifier = Modifier
            .background(Color.White),
        selectedContentColor = Color.Red,
        text = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                // fontSize overrides the style's size, so both states render at 16sp and differ
                // only in style and colour.
                vfText(
                    text = text,
                    fontSize = 16.sp,
                    style = if (selected) {
                        // Selected labels use smallLabel in navy, unselected ones caption in
                        // black.
                        smallLabel.copy(color = Palette.navy)
                    } else {
                        caption.copy(color = Color.Black)
                    },
                )
            }
        },
    )
}

/**
 * This component shows a tab coloured indicator.
 *
 * @param tabPositions The positions of the tabs
 * @param selectedIndex The currently selected tab index
 */
@Composable
fun IServiceTabSelector(tabPositions: List<TabPosition>, selectedIndex: Int) {
    // tabIndicatorOffset moves the bar to the left edge and width of the tab at selectedIndex.
    val modifier = Modifier
        .tabIndicatorOffset(tabPositions[selectedIndex])
        .fillMaxWidth()

    // A 4dp red bar with rounded top corners, raised by zIndex so it draws above the tab content.
    Box(
        modifier = modifier
            .height(4.dp)
            .zIndex(1f)
            .background(
                color = Color.Red,
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                ),
            ),
    )
}

@Preview(showBackground = true, device = Devices.PIXEL_7_PRO)
@Composable
private fun IServiceTabsPreview() {
    // Two items, so this preview uses the fixed-width branch, with "Offerte attive" selected.
    IServiceTabs(
        items = listOf("Offerte attive", "Offerte"),
        selectedTabName = "Offerte attive",
    )
}
