/*
 * Holds one shared composable lambda that draws the offer card button's label as white, 18sp
 * caption text, taking both the text and the color from app resources.
 */
package it.vodafone.my190.iservices.activeoffers.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.caption

/**
 * Because the label lambda is a property of an object, every use shares the same instance rather
 * than creating a new lambda.
 */
object ComposableSingletonsActiveOffersTabKt {

    /** Label content of the offer card's outlined button. */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.iservice_card_button_label),
            color = colorResource(R.color.colorWhite),
            fontSize = 18.sp,
            style = caption,
        )
    }
}
