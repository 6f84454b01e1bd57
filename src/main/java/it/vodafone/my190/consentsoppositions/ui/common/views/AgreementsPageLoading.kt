/*
 * Shows a placeholder skeleton of an agreements page while its content loads: a shimmer bar in the
 * top slot, three card skeletons in the body and, if asked, a footer skeleton.
 * AgreementsPageLoading assembles the page from the private card and footer builders.
 * randomWidthFraction varies the card bar widths so the three cards differ. Two previews render
 * the page with and without the footer.
 */
package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.shimmer.ShimmerViewWithModifier
import it.vodafone.my190.designsystem.utils.shimmerEffect

/**
 * Pass withFooter = false for screens that have no sticky footer; the body then keeps the whole
 * height.
 */
@Composable
fun AgreementsPageLoading(
    withFooter: Boolean = true
) {
    // Scaffold passes paddingValues sized to the top and bottom bars, so the cards never sit under
    // the footer skeleton.
    Scaffold(
        topBar = {
            ShimmerViewWithModifier(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.85f)
                    .height(16.dp)
                    .shimmerEffect()
            )
        },
        bottomBar = {
            if (withFooter) {
                // When withFooter is false the bottom slot is empty, so Scaffold reserves no space
                // at the bottom.
                StickyFooterShimmer()
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Three skeleton cards are drawn; each one picks its own widths, so they need not
            // match.
            ExpandableCardShimmerView()
            ExpandableCardShimmerView()
            ExpandableCardShimmerView()
        }
    }
}

@Preview
@Composable
fun ConsentsPageLoadingWithFooterPreview() {
    AgreementsPageLoading(
        withFooter = true
    )
}

@Preview
@Composable
fun ConsentsPageLoadingWithoutFooterPreview() {
    AgreementsPageLoading(
        withFooter = false
    )
}

@Composable
private fun ExpandableCardShimmerView() {
    columnCard(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            ShimmerViewWithModifier(
                modifier = Modifier.fillMaxWidth(fraction = randomWidthFraction(4, 5))
            )
            ShimmerViewWithModifier(
                modifier = Modifier.fillMaxWidth(fraction = randomWidthFraction(4, 7))
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The range (2, 4) gives a short bar of 0.2, 0.3 or 0.4 of the row width.
                ShimmerViewWithModifier(
                    modifier = Modifier.fillMaxWidth(fraction = randomWidthFraction(2, 4))
                )
            }
        }
    )
}

/**
 * Mimics a sticky footer with two text lines above a full-width, 45 dp button-shaped block.
 */
@Composable
private fun StickyFooterShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifiers apply in order: the shadow goes around the whole box, the white background
        // fills it, and the padding then insets the content, with 32 dp at the bottom.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 8.dp
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(
                20.dp,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            ShimmerViewWithModifier(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(16.dp)
                    .shimmerEffect()
            )
            ShimmerViewWithModifier(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(16.dp)
                    .shimmerEffect()
            )
            // This block is clipped to 8 dp rounded corners, giving it a button shape.
            ShimmerViewWithModifier(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
        }
    }
}

// Random width fraction in tenths, picked from start..end inclusive.
fun randomWidthFraction(start: Int = 4, end: Int = 7) = (start..end).random() / 10f
