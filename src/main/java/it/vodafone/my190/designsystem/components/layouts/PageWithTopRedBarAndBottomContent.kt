package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable function that displays a page with a colored top bar and optional bottom content.
 *
 * @param pageTitle The title to be displayed in the top bar.
 * @param modifier The modifier to be applied to the top bar. Default is a height of 108.dp.
 * @param content The composable content to display in the main content area.
 * @param topPadding The top padding of the main content area. Default is 65.dp.
 * @param topBarHeight The height of the top bar. Default is 52.dp.
 * @param topBarModifier The modifier to be applied to the top bar.
 * @param bottomContent The composable content for the bottom area. Default is null.
 */
@Composable
fun PageWithTopRedBarAndBottomContent(
    pageTitle: String,
    modifier: Modifier = Modifier.height(108.dp),
    content: @Composable () -> Unit,
    topPadding: Dp = 65.dp,
    topBarHeight: Dp = 52.dp,
    topBarModifier: Modifier = Modifier,
    bottomContent: @Composable (() -> Unit)? = null,
) {
    // The Scaffold top bar is left empty and the coloured bar is drawn inside the scrolling column
    // instead, so it scrolls away with the content. The bottom bar stays fixed, and stays empty
    // when bottomContent is null.
    Scaffold(
        topBar = {},
        bottomBar = {
            bottomContent?.invoke()
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(Color.White)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) { // colored top bar
                // Box draws its children in order, so the content column is drawn over TopBar
                // wherever topPadding is less than the bar's height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The arguments are positional, so their order must match TopBar's parameter
                    // order.
                    TopBar(
                        pageTitle,
                        topBarModifier,
                        modifier,
                        topBarHeight
                    )
                    // content
                    Column(
                        modifier = Modifier.padding(top = topPadding),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The surrounding verticalScroll gives content unbounded height, so
                        // content should not hold its own vertically scrolling lazy list.
                        content()
                    }
                }
            }
        }
    )
}

@Preview(showSystemUi = true)
@Composable
private fun LayoutPreview() {
    PageWithTopRedBarAndBottomContent(
        pageTitle = "eSim Page Layout",
        content = {
            Text("Test layout")
        },
        bottomContent = { Text("es") })
}
