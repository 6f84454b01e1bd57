/*
 * Renders a centred vertical stack on a white background: an optional icon, bold title,
 * description and button, each drawn only when its argument is non-null. The 24dp spacing applies
 * only between items that appear, so absent items leave no gap. The preview fills the same
 * composable with drawable and string resources.
 */
package it.vodafone.my190.designsystem.components.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfTextBold

@Composable
fun IconTextActionContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String? = null,
    description: String? = null,
    buttonText:String? = null,
    onClick: () -> Unit = {},

) {

    // Padding comes after the background, so the white fill also covers the 16dp inset and the
    // safe-drawing insets. With every argument null, the column is empty but still padded.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(16.dp)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative (no content description) and fixed at 90 by 90 dp.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.height(90.dp).width(90.dp)
            )

        }
        title?.let {
            vfTextBold(
                text = it,
                fontSize = 24.sp,
                textAlign = TextAlign.Center)
        }
        description?.let {
            mvaText(
                text = it,
                fontSize = 14.sp,
                textAlign = TextAlign.Center)
        }
        // The button appears only when buttonText is set, and onClick is used nowhere else, so a
        // click handler without button text has no effect. Its 8dp top padding adds to the 24dp
        // spacing, giving 32dp above the button.
        buttonText?.let{
            VfButton(
                onClick = onClick,
                text = it,
                modifier = Modifier.padding(top = 8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun IconTextActionContentPreview(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_red_wifi,
    title: String = stringResource(R.string.esim_swap_wifi_alert_page_title),
    description: String = stringResource(R.string.esim_swap_wifi_alert_page_description),
    buttonText: String = stringResource(R.string.esim_swap_wifi_alert_page_button_text),
    onClick: () -> Unit = {},
) {
    // The resource lookups run in the default parameter values, which is allowed because the
    // preview function is itself composable.
    IconTextActionContent(
        iconRes = iconRes,
        title = title,
        description = description,
        buttonText = buttonText,
    )
}
