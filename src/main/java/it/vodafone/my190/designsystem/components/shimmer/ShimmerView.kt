/*
 * Draws empty placeholder boxes that carry the shimmerEffect modifier. The first form is sized
 * entirely by the caller's modifier, and the second by a fixed width, height and optional corner
 * radius. Previews show both forms.
 */
package it.vodafone.my190.designsystem.components.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.utils.shimmerEffect
import it.vodafone.my190.designsystem.utils.thenIf

/**
 * The caller's modifier supplies size and shape, and shimmerEffect is appended last, so a clip the
 * caller set (as in the preview below) shapes the effect.
 */
@Composable
fun ShimmerViewWithModifier(
    modifier: Modifier
) {
    Spacer(
        modifier = modifier.shimmerEffect()
    )
}

@Composable
fun ShimmerView(
    width: Dp,
    height: Dp,
    radius: Dp = 0.dp
) {
    // Size is set before the effect, and the clip goes to thenIf only under radius > 0.dp, so the
    // default 0.dp skips it. The clip sits before shimmerEffect so the effect is drawn inside the
    // rounded shape.
    Spacer(
        modifier = Modifier
            .width(width)
            .height(height)
            .thenIf(
                radius > 0.dp,
                Modifier
                    .clip(RoundedCornerShape(radius))
            )
            .shimmerEffect()
    )
}

@Composable
@Preview(showBackground = true)
fun ShimmerViewPreview() {
    // Relies on the default radius of 0.dp, which fails the radius > 0.dp check.
    ShimmerView(80.dp, 30.dp)
}

@Composable
@Preview(showBackground = true)
fun ShimmerViewWithModifierPreview() {
    ShimmerViewWithModifier(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
    )
}
