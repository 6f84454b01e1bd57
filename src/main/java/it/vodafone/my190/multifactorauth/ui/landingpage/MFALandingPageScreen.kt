/*
 * Renders a scrollable multi-factor setup landing page from an MFALanding value: first a header,
 * then one block per section with its cards. The public screen collects the view model's state,
 * reads its current value and passes it down with two callbacks. Accept records "Continua" and
 * dispatches SETUP_NUMBER, while exit records "Postpone" and dispatches QUIT on the navigation
 * view model. Each text and button is drawn only when its string is neither null nor empty, so
 * missing fields take no space. The preview builds the same content from a DTO through
 * MFALanding.fromDto.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText
import it.vodafone.my190.designsystem.components.texts.vfHeaderTitleText
import it.vodafone.my190.mobileservices.models.MFALandingDto
import it.vodafone.my190.model.twofactorauth.MFALanding
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel

@Composable
fun MFALandingPageScreen(
    viewModel: MFALandingPageViewModel,
    navigationViewModel: MFANavigationViewModel
) {
    // collectAsState subscribes to the view model's state, so each new value recomposes this
    // screen with the latest landing data.
    val landing = viewModel.state.collectAsState()
    // Each callback sends its tracking call before dispatching the navigation action, and passes
    // the navigation view model's isLoginWithMFA flag along with the label.
    MFALandingPageContent(
        readLanding(landing),
        onAcceptAction = {
            viewModel.trackAction("Continua", navigationViewModel.isLoginWithMFA)
            navigationViewModel.dispatch(MFAAction.SETUP_NUMBER)
        },
        onExitAction = {
            viewModel.trackAction("Postpone", navigationViewModel.isLoginWithMFA)
            navigationViewModel.dispatch(MFAAction.QUIT)
        },
    )
}

/**
 * Reading State.value during composition registers the read, so a change to the collected state
 * recomposes the calling screen.
 */
private fun readLanding(landing: State<MFALanding>) = landing.value

@Composable
private fun MFALandingPageContent(landing: MFALanding, onAcceptAction: () -> Unit, onExitAction: () -> Unit) {
    // The horizontal padding sits on the outer column, so the header, the section titles and the
    // cards all share one left and right inset.
    val columnPadding = dimensionResource(R.dimen.mfa_landing_page_header_column_padding)
    // verticalScroll makes the column scroll by itself, and the interop connection passes nested
    // scroll deltas on to an enclosing Android View parent.
    Column(
        modifier = Modifier
            .padding(horizontal = columnPadding)
            .verticalScroll(rememberScrollState())
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        MFALandingPageHeader(landing.header, onAcceptAction, onExitAction)

        // Sections are drawn in list order; an empty list leaves only the header and the bottom
        // spacer.
        landing.sections.forEach {
            MFALandingPageSection(it)
        }

        // The spacer adds fixed room after the last section, so the final card does not end flush
        // with the bottom of the scroll area.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.mfa_landing_page_bottom_spacer)))
    }
}

/**
 * The top padding is the dimension resource plus topPadding, and every call in this file uses the
 * default 0.dp, so it equals the resource value alone.
 */
@Composable
private fun MFALandingPageSection(section: MFALanding.Section, topPadding: Dp = 0.dp) = Column(
    modifier = Modifier
        .padding(
            top = dimensionResource(R.dimen.mfa_landing_page_section_top_padding)
                    + topPadding
        )
) {
    if (!section.title.isNullOrEmpty()) vfHeaderTitleText(
        section.title,
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mfa_landing_page_card_title_bottom_padding)),
    )
    if (!section.subtitle.isNullOrEmpty()) vfHeaderBodyText(section.subtitle, lineHeight = 28.sp)
    // Cards receive true when this section has no title, which selects the larger extra bottom
    // padding under each card title.
    section.cards.forEach { MFALandingPageSectionCard(it, section.title.isNullOrEmpty()) }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MFALandingPageSectionCard(card: MFALanding.Section.Card, hasNoSectionTitle: Boolean = false) {
    // The title size depends on the icon: a null or empty iconUrl gives 24.sp, while any non-empty
    // URL gives 20.sp and leaves room for the image.
    val fontSizeCard = if (card.iconUrl.isNullOrEmpty()) 24.sp else 20.sp
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.mfa_landing_page_card_bottom_padding)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.my_plan_card_corner)),
        elevation = dimensionResource(R.dimen.mfa_landing_page_header_card_elevation)
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.mfa_landing_page_otp_card_inner_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // GlideImage loads the icon from the URL, and the end padding is applied inside the
            // fixed size, so it separates the image from the text column.
            if (!card.iconUrl.isNullOrEmpty()) {
                GlideImage(
                    contentDescription = "otpCardIcon",
                    model = card.iconUrl,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.mfa_landing_page_otp_card_icon_size))
                        .padding(end = dimensionResource(R.dimen.mfa_landing_page_otp_card_icon_padding_end)),
                )
            }
            Column {
                if (!card.title.isNullOrEmpty()) vfCardTitleText(
                    card.title,
                    fontSize = fontSizeCard,
                    modifier = Modifier.padding(
                        bottom = if (hasNoSectionTitle) {
                            dimensionResource(R.dimen.mfa_landing_page_otp_card_title_padding_bottom_extra)
                        } else {
                            dimensionResource(R.dimen.mfa_landing_page_otp_card_title_padding_bottom)
                        }
                    )
                )
                if (!card.subtitle.isNullOrEmpty()) vfHeaderBodyText(
                    card.subtitle,
                    lineHeight = 28.sp,
                )
            }
        }
    }
}

/**
 * The header does not apply horizontal padding itself, because it relies on the padding of the
 * parent column in MFALandingPageContent.
 */
@Composable
fun MFALandingPageHeader(header: MFALanding.Header, onAcceptAction: () -> Unit, onExitAction: () -> Unit) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            top = dimensionResource(R.dimen.mfa_landing_page_bottom_sheet_padding_top),
            bottom = dimensionResource(R.dimen.mfa_landing_page_bottom_sheet_padding),
        )

) {
    if (!header.title.isNullOrEmpty()) vfHeaderTitleText(
        header.title,
        Modifier.padding(bottom = dimensionResource(R.dimen.mfa_landing_page_bottom_sheet_title_padding))
    )

    if (!header.subtitle.isNullOrEmpty()) vfHeaderBodyText(
        header.subtitle,
        Modifier.padding(bottom = dimensionResource(R.dimen.mfa_landing_page_bottom_sheet_subtitle_padding)),
    )

    // If primaryCTA is null or empty, no button is drawn, so the header offers no way to trigger
    // onAcceptAction.
    if (!header.primaryCTA.isNullOrEmpty()) VfButton(
        text = header.primaryCTA,
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.mfa_landing_page_bottom_sheet_button_padding)),
        onClick = { onAcceptAction() },
    )

    // The outlined button has no modifier, so the header column's bottom padding is the only space
    // below it.
    if (!header.secondaryCTA.isNullOrEmpty()) VfOutlinedButton(
        text = header.secondaryCTA,
        onClick = { onExitAction() }
    )
}

/**
 * Builds the content from an MFALandingDto through fromDto, which runs the same DTO-to-model
 * mapping as live data; both callbacks do nothing.
 */
@Composable
fun MFALandingPageContentPreview() = MFALandingPageContent(
    MFALanding.fromDto(
        MFALandingDto(
            listOf(
                MFALandingDto.Section(
                    listOf(
                        MFALandingDto.Section.Card(
                            "https://via.placeholder.com/150",
                            "Subtitle",
                            "Title"
                        )
                    ),
                    "Section Title",
                    "Section Subtitle"
                )
            ),
            MFALandingDto.Header(
                "Continue",
                "Cancel",
                "Header Subtitle",
                "Header Title"
            )
        )
    ),
    {},
    {}
)
