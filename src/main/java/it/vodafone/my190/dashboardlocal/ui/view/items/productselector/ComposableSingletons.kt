/*
 * Builds a loading placeholder for the product selector from fixed-size boxes, each given the
 * shimmerEffect modifier. productSelectorShimmer is the entry point: it hands the other three
 * lambdas to a Material Scaffold as top bar, bottom bar and body. The Scaffold measures both bars
 * first and passes the space they take to contentShimmer as PaddingValues, so the body sits
 * between them.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import it.vodafone.my190.designsystem.utils.shimmerEffect

// Shimmer placeholders for the product selector.
internal object ComposableSingletons {
    val headerShimmer: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(48.dp).clip(CircleShape).shimmerEffect())
            // weight(1f) lets this bar fill whatever row width is left after the 48dp circle and
            // the 16dp gap.
            Box(Modifier.height(24.dp).weight(1f).shimmerEffect())
        }
    }

    val lineShimmer: @Composable () -> Unit = {
        Box(Modifier.height(24.dp).fillMaxWidth().shimmerEffect())
    }

    /**
     * Applying the Scaffold's padding keeps this body from being drawn under the header and bottom
     * line.
     */
    val contentShimmer: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Row(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both columns carry weight(1f), so they split the row evenly: in a 328dp-wide row
            // each gets (328 − 16) / 2 = 156dp.
            repeat(2) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(Modifier.size(32.dp).clip(CircleShape).shimmerEffect())
                        Box(Modifier.height(24.dp).weight(1f).shimmerEffect())
                    }
                    Box(Modifier.height(24.dp).fillMaxWidth().shimmerEffect())
                }
            }
        }
    }

    /**
     * This padding sits on the Scaffold itself, so the bars and body all share the same 16dp
     * inset.
     */
    val productSelectorShimmer: @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier.padding(16.dp),
            topBar = headerShimmer,
            bottomBar = lineShimmer,
            content = contentShimmer,
        )
    }
}
