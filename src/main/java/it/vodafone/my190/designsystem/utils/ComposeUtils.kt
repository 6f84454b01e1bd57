package it.vodafone.my190.designsystem.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag as composeTestTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Converts a Dp size to the TextUnit that shows at the same size, so text does not grow with the
 * user's font scale.
 */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/** Tags the node for UI tests, like the Compose testTag. */
fun Modifier.testTag(tag: String): Modifier = composeTestTag(tag)

/** Appends modifier only when condition holds. */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) then(modifier) else this

/** Appends ifTrue when condition holds, ifFalse otherwise. */
fun Modifier.thenIfElse(condition: Boolean, ifTrue: Modifier, ifFalse: Modifier): Modifier =
    then(if (condition) ifTrue else ifFalse)

/** Same as thenIfElse. */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier, ifFalse: Modifier): Modifier =
    thenIfElse(condition, ifTrue, ifFalse)

/** Click handling without the ripple indication. */
fun Modifier.noRippleClickable(action: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = action
    )
}

/** Loading placeholder: a light grey band that sweeps across the node again and again. */
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset = transition.animateFloat(
        initialValue = -1000f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    background(
        Brush.linearGradient(
            colors = listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0)),
            start = Offset(offset.value, 0f),
            end = Offset(offset.value + 1000f, 0f)
        )
    )
}
