/*
 * Draws a placeholder version of the agreements page, built only from shimmer blocks, for use
 * while it loads. pageContentLambda is the entry point. It takes the scaffold paddings and lays a
 * title bar over a scrolling column. The column holds one summary card, a row of four pills and
 * three item cards, whose bodies come from titleShimmerLambda and cardShimmerLambda.
 */
package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.shimmer.ShimmerView
import it.vodafone.my190.designsystem.components.shimmer.ShimmerViewWithModifier

/**
 * Holds the composable lambdas as single object values, so each one is created once and reused on
 * every recomposition.
 */
@Suppress("FunctionNaming")
internal object ComposableSingletonsAgreementsPageLoadingKt {
    // region INTERNAL LAMBDAS VARIABLES

    val headerShimmerLambda: @Composable () -> Unit = {
    }

    /**
     * Summary card body: one 21dp title bar at 70% width, then three 16dp lines whose width
     * fraction comes from randomWidthFraction(8, 10).
     */
    val titleShimmerLambda: @Composable () -> Unit = {
        ShimmerViewWithModifier(Modifier.fillMaxWidth(0.7f).height(21.dp))
        repeat(3) {
            ShimmerViewWithModifier(Modifier.fillMaxWidth(randomWidthFraction(8, 10)).height(16.dp))
        }
    }

    /**
     * Applies the incoming paddings first so the placeholder stays clear of the scaffold bars, and
     * makes the whole page scroll vertically.
     */
    val pageContentLambda: @Composable (PaddingValues) -> Unit = { paddings ->
        Column(
            modifier = Modifier.padding(paddings).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box overlays its two children. The title sits 90dp from the top and the cards
            // start at 124dp, so the 30dp title bar ends at 120dp and leaves a 4dp gap above the
            // first card.
            Box(modifier = Modifier.fillMaxHeight()) {
                Box(contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 90.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ShimmerViewWithModifier(Modifier.fillMaxWidth(0.4f).height(30.dp))
                    }
                }
                Column(
                    modifier = Modifier.padding(top = 124.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                ) {
                    columnCard(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = titleShimmerLambda,
                    )
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Four 90dp by 30dp pills with a 16dp corner radius, spaced 8dp apart.
                        repeat(4) {
                            ShimmerView(
                                width = 90.dp,
                                height = 30.dp,
                                radius = 16.dp,
                            )
                        }
                    }
                    // Refers to cardShimmerLambda, which is declared lower down. This works
                    // because the reference is read only when the lambda runs, after the object
                    // has finished initializing.
                    repeat(3) {
                        columnCard(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            content = cardShimmerLambda,
                        )
                    }
                }
            }
        }
    }

    /**
     * Item card body: a title bar, a 60dp rounded pill, 2 or 3 full-width lines and an 8dp spacer
     * at the bottom.
     */
    val cardShimmerLambda: @Composable () -> Unit = {
        ShimmerViewWithModifier(Modifier.fillMaxWidth(randomWidthFraction()).height(21.dp))
        ShimmerViewWithModifier(Modifier.width(60.dp).height(30.dp).clip(RoundedCornerShape(16.dp)))
        repeat((2..3).random()) {
            ShimmerViewWithModifier(Modifier.fillMaxWidth().height(17.dp))
        }
        Spacer(Modifier.height(8.dp))
    }

    // endregion
}
