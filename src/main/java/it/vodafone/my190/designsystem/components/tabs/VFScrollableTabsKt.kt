/*
 * Renders a horizontally scrollable row of rounded tabs, one per title, and keeps the selected
 * index in remembered state that starts at 0. A click updates that state and then reports the new
 * index and title to the caller. The row uses the empty indicator and divider from
 * ComposableSingletonsVFScrollableTabsKt, so selection shows only through each tab's fill, border
 * and content color.
 */
package it.vodafone.my190.designsystem.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.utils.conditional

/**
 * Calls VFScrollableTabs with six sample titles of two lengths, keeping the default colors and the
 * no-op callback.
 */
@Composable
fun TabsPreview() {
    VFScrollableTabs(
        titles = listOf("3331234567", "33312345", "3331234567", "3331234567", "33312345", "33312345")
    )
}

@Composable
fun VFScrollableTabs(
    modifier: Modifier = Modifier,
    selectedBackgroundColor: Color = Color(0xFF00697C),
    unselectedBackgroundColor: Color = Color.White,
    selectedContentColor: Color = Color.White,
    unselectedContentColor: Color = Color(0xFF0D0D0D),
    shape: Shape = RoundedCornerShape(24.dp),
    titles: List<String>,
    onTabSelected: (Int, String) -> Unit = { _, _ -> }
) {
    // Callers cannot set the selection; they only see its changes through onTabSelected.
    var selectedIndex by remember { mutableIntStateOf(0) }
    // The transparent background lets the surrounding surface show between tabs, and edgePadding
    // insets the first and last tab by 16.dp.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        edgePadding = 16.dp,
        indicator = ComposableSingletonsVFScrollableTabsKt.lambda1,
        divider = ComposableSingletonsVFScrollableTabsKt.lambda2
    ) {
        // Tabs are matched by position, so equal titles, as in the preview, are still separate
        // tabs.
        titles.forEachIndexed { index, title ->
            val selected = selectedIndex == index
            // onClick writes the state before calling onTabSelected, and clicking the selected tab
            // fires the callback again. clip comes before background so the fill follows the
            // shape's corners, and the unselected border uses the unselected content color.
            Tab(
                selected = selected,
                onClick = {
                    selectedIndex = index
                    onTabSelected(selectedIndex, title)
                },
                // Selected tabs are filled, the others only get a border
                modifier = Modifier
                    .height(36.dp)
                    .padding(end = 8.dp)
                    .clip(shape)
                    .conditional(
                        selected,
                        Modifier.background(selectedBackgroundColor),
                        Modifier
                            .border(1.dp, unselectedContentColor, shape)
                            .background(unselectedBackgroundColor)
                    ),
                text = {
                    Text(
                        text = title,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.vodafonerg)),
                            lineHeight = 20.sp
                        )
                    )
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor
            )
        }
    }
}
