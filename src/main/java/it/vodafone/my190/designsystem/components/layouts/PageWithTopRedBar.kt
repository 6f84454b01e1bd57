/*
 * Lays out a white, vertically scrollable page whose caller-supplied content sits partly over a
 * fixed-height title bar. PageWithTopRedBar stacks TopBar and a content column in one Box, with
 * the column moved 65 dp down, and the whole stack scrolls together. TopBar shows the title in
 * white 24 sp text inside CustomizableTopBar.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.tobbars.CustomizableTopBar

@Composable
fun PageWithTopRedBar(
    modifier: Modifier = Modifier,
    pageTitle: String,
    content: @Composable () -> Unit
) {
    // Remembering the scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Box lays its children from the same top-left corner and draws later children above
        // earlier ones, so the content column paints over the bar.
        Box(modifier = Modifier.fillMaxWidth()) {
            // With the default 108 dp bar and the 65 dp offset below, the content covers the bar's
            // lowest 43 dp (108 − 65).
            TopBar(pageTitle = pageTitle)
            // column that places the page content below the top bar
            Column(
                modifier = Modifier.padding(top = 65.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}

/**
 * topBarModifier replaces the default entirely, so passing one without a height drops the 108 dp.
 * The modifier parameter styles the title text, not the bar.
 */
@Composable
fun TopBar(
    pageTitle: String,
    modifier: Modifier = Modifier,
    topBarModifier: Modifier = Modifier.height(108.dp),
    bottomPadding: Dp = 52.dp,
) {
    CustomizableTopBar(
        modifier = topBarModifier,
    ) {
        // Padding is appended after the caller's modifier, so the caller's own settings apply
        // first.
        mvaText(
            text = pageTitle,
            modifier = modifier.padding(start = 21.dp, bottom = bottomPadding),
            fontSize = 24.sp,
            color = Color.White,
            lineHeight = 32.sp,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LayoutPreview() {
    // Preview with placeholder content to check the layout in the IDE.
    PageWithTopRedBar(
        pageTitle = "eSim Page Layout",
        content = {
            Box(modifier = Modifier.fillMaxWidth().background(Color.Red))
        }
    )

}
