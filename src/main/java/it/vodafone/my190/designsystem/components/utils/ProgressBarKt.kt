/*
 * Draws a full-width, 6dp-tall, rounded linear progress bar, using the primary colour for progress
 * and another resource colour for the track.
 */
package it.vodafone.my190.designsystem.components.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R

@Composable
fun VFLinearProgressBar(
    progress: Int
) {
    // Progress is taken as a percentage, so 45 becomes 0.45f. Values outside 0 to 100 give
    // fractions outside 0 to 1, which are passed on as they are.
    LinearProgressIndicator(
        progress.toFloat() / 100,
        modifier = Modifier.fillMaxWidth().height(6.dp)
            .clip(shape = CircleShape),
        color = colorResource(id = R.color.colorPrimary),
        colorResource(id = R.color.mva12_icon_bg)
    )
}
