/*
 * Draws a horizontal card divider. Its colour is the foundation library's light gray and its
 * thickness comes from a dimension resource, so the look is set in resources rather than by
 * callers.
 */
package it.vodafone.my190.designsystem.components.utils

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import it.vodafone.my190.R

@Composable
fun CardDivider(modifier: Modifier = Modifier) {
    Divider(
        color = colorResource(id = com.lorrania.foundation.R.color.lightGray),
        thickness = dimensionResource(id = R.dimen.card_divider_tickness),
        modifier = modifier
    )
}
