/*
 * Lays out a page whose top bar scrolls with the content and whose optional bottom bar stays fixed
 * in the Scaffold's bottom slot. The top bar and content are stacked in one column that can scroll
 * vertically. The Scaffold's own top slot is left empty, so only its bottom inset is applied.
 */
package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
 * Preview with a 132 dp gap below the top bar, scrolling turned on, and a right-aligned row of two
 * footer buttons as the bottom bar.
 */
@Preview
@Composable
private fun LayoutPreview() {
    PageWithCustomizableTopBarAndBottomContent(
        topBar = {
            TopBarPreview()
        },
        topPadding = 132.dp,
        content = {
            Text("Main content")
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(1.dp).padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Absolute.Right
            ) {
                FooterButtons(
                    footerButtons = listOf(
                        Button(
                            buttonStyleType = ButtonStyleType.LIGHT,
                            content = {
                                Text("Light")
                            },
                            key = "buttonLight",
                            onClick = {}
                        ),
                        Button(
                            buttonStyleType = ButtonStyleType.PRIMARY,
                            content = {
                                Text("Light")
                            },
                            key = "buttonLight",
                            onClick = {}
                        )
                    )
                )
            }
        },
        scrollable = true
    )
}

/**
 * A null bottomBar leaves the Scaffold's bottom slot empty, so its bottom padding comes out as
 * zero.
 */
@Composable
fun PageWithCustomizableTopBarAndBottomContent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Magenta,
    topBar: @Composable () -> Unit = { Text("Top Bar") },
    topPadding: Dp,
    content: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    scrollable: Boolean = false,
) {
    // The top slot is empty on purpose, because topBar is drawn inside the scrolling column so it
    // moves with the content.
    Scaffold(
        modifier = modifier,
        topBar = {
        },
        bottomBar = {
            bottomBar?.let{ it() }
        }
    ) { paddingValues ->
        val scrollState = rememberScrollState()

        // Only the bottom padding is applied, which keeps the column above the fixed bottom bar.
        // The background sits outside verticalScroll, so it covers the visible area rather than
        // moving with the content.
        Column(
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .background(backgroundColor)
                .fillMaxWidth()
                .run {
                    // rememberScrollState is called whether or not scrolling is on, so switching
                    // scrollable keeps the same remembered state.
                    if(scrollable)
                        verticalScroll(scrollState)
                    else
                        this
                }
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar takes the full width and is pinned to the top start of its box.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                topBar()
            }

            // topPadding adds a gap between the bottom of the top bar and the start of the
            // content. With 132.dp, the content begins 132 dp below the top bar.
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                modifier = Modifier
                    .padding(top = topPadding)
            ) {
                content()
            }

        }

    }
}
