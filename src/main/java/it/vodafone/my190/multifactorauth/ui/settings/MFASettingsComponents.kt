/*
 * Shared Compose text styles for the 2FA settings screens: a 14sp description with 18sp line
 * height and a 24sp title with 32sp line height in the darkerGrey color resource, both delegating
 * to design-system text composables.
 */
package it.vodafone.my190.multifactorauth.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText

@Composable
fun MFACardDescription(cardDescriptionText: String) {
    vfHeaderBodyText(
        text = cardDescriptionText,
        fontSize = 14.sp,
        lineHeight = 18.sp
    )
}

@Composable
fun MFAPageTitle(pageTitleText: String) {
    vfCardTitleText(text = pageTitleText, fontSize = 24.sp, lineHeight = 32.sp, color = colorResource(id = R.color.darkerGrey))
}
