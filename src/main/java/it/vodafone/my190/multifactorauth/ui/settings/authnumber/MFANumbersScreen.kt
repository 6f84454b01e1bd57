/*
 * Renders the settings page that lists the phone numbers used for multi-factor authentication.
 * MFANumbersScreen reads the default factor and the factor list from MFANumbersUiState and hands
 * them to MFANumberCardContent. That card stacks a title, a description, the default-number row,
 * an optional list of other numbers and an add button. Both click callbacks pass unchanged from
 * the screen down to the buttons that fire them. The only state kept here is the page's scroll
 * position.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfButtonWrapWidth
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText
import it.vodafone.my190.designsystem.components.texts.vfSubtitleText
import it.vodafone.my190.multifactorauth.ui.settings.MFACardDescription
import it.vodafone.my190.multifactorauth.ui.settings.MFAPageTitle

@Composable
fun MFAButtonAddNumber(
    onAddNewNumberClick: () -> Unit
) {
    // The top padding uses the small spacing so the add button stands slightly apart from whatever
    // sits above it in the card.
    VfButton(
        onClick = { onAddNewNumberClick() },
        text = stringResource(R.string.settings_2fa_auth_number_add),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.mfa_settings_small_padding)),
    )
}

@Composable
fun MFAButtonChangeDefault(
    onChangeDefaultNumberClick: () -> Unit
) {
    // A fixed height from resources and a 14sp font keep this button compact enough to sit beside
    // the number text in the same row.
    VfButtonWrapWidth(
        onClick = { onChangeDefaultNumberClick() },
        text = stringResource(R.string.settings_2fa_auth_number_change),
        modifier = Modifier.height(dimensionResource(R.dimen.mfa_settings_bottom_change_default_height)),
        fontSize = 14.sp
    )
}

/**
 * isDefault decides only whether the change button is drawn. The card passes
 * otherNumbers.isNotEmpty() here, so changing the default is offered only when another number
 * exists to switch to.
 */
@Composable
fun MFADefaultNumber(
    onChangeDefaultNumberClick: () -> Unit,
    number: String?,
    isDefault: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.mfa_settings_small_padding), Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = "ic_check",
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MFACardDescription(stringResource(R.string.settings_2fa_auth_number_principal))
            // When number is null, the row still shows the check icon and the label, just without
            // a number beneath them.
            if (number != null) vfSubtitleText(text = number)
        }
        // The weighted spacer takes up all leftover width, which pushes the change button to the
        // row's trailing edge.
        Spacer(Modifier.weight(1f))
        if (isDefault) MFAButtonChangeDefault(onChangeDefaultNumberClick)
    }
}

@Composable
fun MFANumberCardContent(
    onAddNewNumberClick: () -> Unit,
    onChangeDefaultNumberClick: () -> Unit,
    defaultNumber : String?,
    otherNumbers: List<String>
    ) {
    Card(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.mfa_settings_corner_radius))
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.mfa_settings_normal_padding),
                    vertical = dimensionResource(R.dimen.mfa_settings_vertical_card_padding)
                )
                .wrapContentSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.mfa_settings_normal_padding),
                Alignment.Top
            ),
        ) {
            vfHeaderBodyText(
                stringResource(R.string.settings_2fa_auth_number_title),
                lineHeight = 32.sp,
                fontSize = 24.sp
            )
            MFACardDescription(stringResource(R.string.settings_2fa_auth_number_subtitle))
            // For example, with the preview's two factors the list is non-empty, so the change
            // button shows and the next line draws the list. With an empty list, both the button
            // and the list are skipped.
            MFADefaultNumber(onChangeDefaultNumberClick, defaultNumber, otherNumbers.isNotEmpty())
            if (otherNumbers.isNotEmpty()) MFAOtherNumbersList(otherNumbers)
            MFAButtonAddNumber(onAddNewNumberClick)
        }
    }
}

@Composable
fun MFANumbersScreen(
    uiState: MFANumbersUiState,
    onAddNewNumberClick: () -> Unit,
    onChangeDefaultNumberClick: () -> Unit
) {
        // Padding is applied before verticalScroll, so it stays fixed around the scrolling
        // viewport instead of scrolling with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    vertical = dimensionResource(R.dimen.mfa_settings_large_padding),
                    horizontal = dimensionResource(R.dimen.mfa_settings_normal_padding)
                )
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.mfa_settings_large_padding),
                Alignment.Top
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            MFAPageTitle(stringResource(R.string.settings_2fa_auth_number_title_card))
            // factors is passed through as the other-numbers list without filtering. In the
            // preview, "1234567890" is both the default and an entry of factors, so it appears in
            // both places.
            MFANumberCardContent(
                onAddNewNumberClick = onAddNewNumberClick,
                onChangeDefaultNumberClick = onChangeDefaultNumberClick,
                defaultNumber = uiState.defaultFactor,
                otherNumbers = uiState.factors
            )
        }
}

@Preview
@Composable
fun MFANumbersScreenPreview() {
    // The sample state fills the default number and two list entries, so the preview shows the
    // default row, the change button and the list of other numbers.
    MFANumbersScreen(
        uiState = MutableMFANumbersUiState(
            "1234567890",
            listOf("1234567890", "1234567891")
        ),
        onAddNewNumberClick = {},
        onChangeDefaultNumberClick = {}
    )
}

@Composable
fun MFAOtherNumbersList(
    otherNumbers: List<String>,
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.mfa_items_other_numbers_padding),
            Alignment.Top
        ),
        horizontalAlignment = Alignment.Start
    ) {
        MFACardDescription(stringResource(R.string.settings_2fa_auth_number_other_title))
        // Each string becomes one subtitle line, in list order; duplicate strings are shown as
        // many times as they appear.
        otherNumbers.forEach {
            vfSubtitleText(text = it)
        }
        // The divider is drawn only when this list is shown and closes it off from the add button
        // below. Its thickness is set through its height from a dimension resource.
        Divider(
            color = colorResource(id = R.color.mva12_icon_bg),
            modifier = Modifier.height(
                dimensionResource(R.dimen.mfa_settings_divider_thickness)
            )
        )
    }
}
