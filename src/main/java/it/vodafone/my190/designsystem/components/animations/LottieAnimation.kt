/*
 * Plays a Lottie animation from a raw resource in Compose, looping forever unless a number of
 * iterations is given.
 */
package it.vodafone.my190.designsystem.components.animations

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieAnimation(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    iterations: Int = LottieConstants.IterateForever
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // Progress stays at its start until the composition has loaded, and the lambda below reads it
    // only when the animation draws.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = iterations
    )

    com.airbnb.lottie.compose.LottieAnimation(
        composition,
        progress = { progress },
        modifier = modifier
    )
}
