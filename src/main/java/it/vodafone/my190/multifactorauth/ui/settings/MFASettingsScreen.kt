/*
 * Draws the MFA settings page as a full-size centered column, with a page heading above a rounded
 * card. The card holds an icon beside a title and description, then a divider, then an action
 * button. MFASettingsScreen reads four strings from MFASettingsUiState and passes them down as
 * plain parameters. The click lambda travels unchanged through MFASettingsCardContent to
 * MFACardButton. None of these composables keep state of their own, so what they show changes only
 * when the state object's values change.
 */
package it.vodafone.my190.multifactorauth.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText

/**
 * Wraps the design-system button with a small top gap, and each click calls onEnableManageClick.
 */
@Composable
fun MFACardButton(cardButtonText: String, onEnableManageClick: () -> Unit) {
    VfButton(
        onClick = { onEnableManageClick() },
        text = cardButtonText,
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.mfa_settings_small_padding)),
    )
}

@Composable
fun MFASettingsCardContent(
    cardTitleText: String,
    cardDescriptionText: String,
    cardButtonText: String,
    onEnableManageClick: () -> Unit,
) {
    // The corner radius is read from a dimension resource instead of being a fixed dp value.
    Card(
        shape = RoundedCornerShape(
            dimensionResource(R.dimen.mfa_settings_corner_radius)
        )
    ) {
        // The horizontal and vertical inner paddings use different dimensions, and the children
        // are spaced by the normal padding and centered on both axes.
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.mfa_settings_normal_padding),
                vertical = dimensionResource(
                    id = R.dimen.mfa_settings_vertical_card_padding
                )
            ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.mfa_settings_normal_padding),
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Places the icon and the text block side by side with small spacing, centered
            // vertically against each other.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.mfa_settings_small_padding),
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keeps the icon square, because its width and height read the same dimension.
                Image(
                    painter = painterResource(id = R.drawable.ic_settings_2fa),
                    contentDescription = "ic_settings_2fa",
                    modifier = Modifier
                        .width(
                            dimensionResource(
                                id = R.dimen.mfa_settings_icon_dimensions
                            )
                        )
                        .height(
                            dimensionResource(
                                id = R.dimen.mfa_settings_icon_dimensions
                            )
                        ),
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = R.dimen.mfa_settings_normal_padding),
                        alignment = Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Sets the card heading at a fixed 20sp size with a 28sp line height.
                    vfHeaderBodyText(
                        text = cardTitleText,
                        fontSize = 20.sp,
                        lineHeight = 28.sp
                    )

                    MFACardDescription(cardDescriptionText)
                }
            }

            // Sets the divider's thickness through its height modifier.
            Divider(
                modifier = Modifier.height(
                    dimensionResource(id = R.dimen.mfa_settings_divider_thickness)
                ),
                color = colorResource(id = R.color.mva12_icon_bg),
            )

            // Hands the same lambda the screen received to the button, so a tap on the button
            // reaches the caller directly.
            MFACardButton(cardButtonText, onEnableManageClick)
        }
    }
}

/**
 * Holds no state of its own and only reads uiState; the values it shows change only when uiState's
 * backing values change.
 */
@Composable
fun MFASettingsScreen(
    uiState: MFASettingsUiState, onEnableManageClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.mfa_settings_normal_padding),
                vertical = dimensionResource(id = R.dimen.mfa_settings_large_padding)
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.mfa_settings_large_padding),
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses cardTitle for the page heading above the card, while title, subtitle and buttonText
        // fill the card itself.
        MFAPageTitle(uiState.cardTitle)

        MFASettingsCardContent(
            uiState.title, uiState.subtitle, uiState.buttonText, onEnableManageClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MFASettingsScreenPreview() {
    // Builds the enrolled variant, so the preview shows the manage texts, and the empty lambda
    // ignores clicks.
    MFASettingsScreen(MutableMFASettingsUiState(isEnrolled = true)) {
        // nothing
    }
}
