/*
 * Draws a loading overlay that fills its parent, paints a background colour and centres a circular
 * spinner. When drawn on top of other content, it takes taps through an empty no-ripple click
 * handler.
 */
package it.vodafone.my190.designsystem.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.utils.noRippleClickable

/**
 * The colour defaults are read from resources during composition, so they follow the current
 * configuration's resource values unless the caller overrides them.
 */
@Composable
fun DefaultLoading(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.progress_background),
    progressColor: Color = colorResource(id = R.color.colorPrimary),
    strokeWidth: Dp = 2.dp
) {
    Box(
        modifier = modifier
            // consumes clicks so the content below the loader can't be touched
            .noRippleClickable { }
            .fillMaxSize()
            .background(color = backgroundColor)
    ) {
        // The spinner is always 50dp, whatever the overlay's size. Only its colour and stroke
        // width can be changed.
        CircularProgressIndicator(
            modifier = Modifier.size(50.dp).align(Alignment.Center),
            color = progressColor,
            strokeWidth = strokeWidth
        )
    }
}
