/*
 * Draws a login junction screen in Jetpack Compose from the UI state that a view model publishes.
 * IdLoginJunctionPage collects the state and hands it to IdLoginJunctionPageContent. That function
 * splits the page into a top bar with a white-tinted icon, a middle area and a bottom area, and
 * each area picks what to draw from the state variant. EnableBiometrics and Error show a title and
 * description; Authenticate and Loading show a Lottie animation. Buttons and the link pass their
 * own text back to the callbacks. In the Error state the secondary button runs the state's
 * onErrorClick before the view model's handler.
 */
package it.vodafone.my190.login.identityprovider.views.junctionpage

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.animations.LottieAnimation
import it.vodafone.my190.designsystem.components.buttons.OutlineButtonUIData
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.layouts.PageWithCustomizableTopBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.tobbars.CustomizableTopBar
import it.vodafone.my190.designsystem.style.plainMedium
import it.vodafone.my190.designsystem.utils.testTag
import it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState

/**
 * Connects the view model to the stateless content. The primary button goes to
 * onEnableBiometricsClick, the secondary button to onButtonClick and the link to onLinkClick.
 */
@Composable
fun IdLoginJunctionPage(
    viewModel: IdLoginJunctionPageViewModel,
) {
    // collectAsState turns the StateFlow into Compose state, so each new emission recomposes the
    // page with the current variant.
    val state by viewModel.stateFlow.collectAsState()

    IdLoginJunctionPageContent(
        state = state,
        onLinkClick = viewModel::onLinkClick,
        onPrimaryClick = viewModel::onEnableBiometricsClick,
        onSecondaryClick = viewModel::onButtonClick,
    )
}

/**
 * The callbacks default to no-ops, so the preview functions below can pass only a state. The top
 * bar reads backgroundIconResource directly from the base state type for every variant. The page
 * does not scroll and has no top padding.
 */
@Composable
private fun IdLoginJunctionPageContent(
    state: IdLoginJunctionPageUiState,
    onLinkClick: (String) -> Unit = {},
    onPrimaryClick: (String) -> Unit = {},
    onSecondaryClick: (String) -> Unit = {},
) = PageWithCustomizableTopBarAndBottomContent(
    modifier = Modifier.testTag("IdLoginJunctionPageContainer"),
    backgroundColor = Color.White,
    topBar = { TopBarContent(state.backgroundIconResource) },
    topPadding = 0.dp,
    content = {
        MiddleView(
            state = state,
        )
    },
    bottomBar = {
        BottomView(
            state = state,
            onLinkClick = onLinkClick,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
        )
    },
    scrollable = false,
)

/**
 * The 75dp top padding moves the white rounded strip and its content down under the top bar. The
 * strip is drawn first in every state, before the variant-specific content.
 */
@Composable
fun MiddleView(
    state: IdLoginJunctionPageUiState,
) = Column(
    modifier = Modifier.padding(top = 75.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    RoundedTopContainer()

    // Authenticate and Loading share the same loading view. Any other variant leaves only the
    // rounded strip in the middle area.
    when (state) {
        is IdLoginJunctionPageUiState.EnableBiometrics -> MiddleViewContent(
            description = state.description,
            title = state.title,
        )

        is IdLoginJunctionPageUiState.Error -> MiddleViewContent(
            description = state.description,
            title = state.title,
            icon = state.icon,
        )

        is IdLoginJunctionPageUiState.Authenticate -> IdLoginLoading(state.lottieResource)
        is IdLoginJunctionPageUiState.Loading -> IdLoginLoading(state.lottieResource)
        else -> {}
    }
}

/**
 * Fills the space it is given and centres a 148dp animation, then lifts it 32dp above the centre.
 */
@Composable
private fun IdLoginLoading(
    @RawRes lottieResource: Int,
) = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
    content = {
        LottieAnimation(
            rawRes = lottieResource,
            modifier = Modifier
                .size(148.dp)
                .offset(y = (-32).dp)
        )
    }
)

/**
 * Only Error passes an icon, so EnableBiometrics shows just the title and description, spaced 16dp
 * apart with 21dp side padding.
 */
@Composable
private fun MiddleViewContent(
    description: String,
    title: String,
    @DrawableRes icon: Int? = null,
) = Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(horizontal = 21.dp),
) {
    mvaText(
        modifier = Modifier.testTag("IdLoginJunctionPageTitle"),
        text = title,
        fontSize = 16.sp,
        style = plainMedium,
    )

    mvaText(
        modifier = Modifier.testTag("IdLoginJunctionPageDescription"),
        text = description,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    )

    // A null icon means no image is added, so the column ends after the description.
    if (icon != null) {
        // Padding is applied after size, so the top 8dp comes out of the 120dp box. The picture is
        // fitted into a 120dp wide by 112dp high area and centred across the column.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "error icon",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(120.dp)
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("IdLoginJunctionErrorPageIcon")
        )
    }
}

/**
 * A 16dp white strip whose top corners are rounded by 12dp. Clip comes before background, so the
 * white fill follows the rounded shape rather than a plain rectangle.
 */
@Composable
private fun RoundedTopContainer() = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(16.dp)
        .clip(
            RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
        )
        .background(color = Color.White),
)

/**
 * The top bar is 106dp high with the icon centred. The resource is loaded with
 * ImageVector.vectorResource, so it must be a vector drawable.
 */
@Composable
private fun TopBarContent(
    @DrawableRes backgroundIconResource: Int,
) = CustomizableTopBar(
    modifier = Modifier.height(106.dp),
    alignment = Alignment.Center,
    content = {
        Icon(
            modifier = Modifier.testTag("IdLoginJunctionPageBackgroundIcon"),
            imageVector = ImageVector.vectorResource(id = backgroundIconResource),
            contentDescription = "background icon",
            tint = Color.White,
        )
    }
)

@Composable
fun BottomView(
    state: IdLoginJunctionPageUiState,
    onLinkClick: (String) -> Unit = {},
    onPrimaryClick: (String) -> Unit = {},
    onSecondaryClick: (String) -> Unit = {},
) {
    // EnableBiometrics gets a primary and a secondary button, while Error gets the link and a
    // secondary button. For Error the secondary click is wrapped: state.onErrorClick() runs first,
    // then the outer callback receives the button text. Other variants leave the bottom area
    // empty.
    when (state) {
        is IdLoginJunctionPageUiState.EnableBiometrics -> BottomViewContent(
            primaryButtonText = state.primaryButtonText,
            secondaryButtonText = state.secondaryButtonText,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
        )

        is IdLoginJunctionPageUiState.Error -> BottomViewContent(
            linkText = state.linkText,
            secondaryButtonText = state.secondaryButtonText,
            onLinkClick = onLinkClick,
            onSecondaryClick = {
                state.onErrorClick()
                onSecondaryClick(it)
            },
        )

        else -> {}
    }
}

/**
 * Any text that is blank hides its element, and the "" defaults hide any element a caller leaves
 * out. The elements that remain are stacked as link, primary, then secondary, 16dp apart.
 */
@Composable
private fun BottomViewContent(
    linkText: String = "",
    primaryButtonText: String = "",
    secondaryButtonText: String,
    onLinkClick: (String) -> Unit = {},
    onPrimaryClick: (String) -> Unit = {},
    onSecondaryClick: (String) -> Unit,
) = Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
) {
    // The visible label always comes from the biometrics_error_link_text resource. linkText only
    // decides whether the link appears and is the value handed to onLinkClick.
    if (!linkText.isBlank()) {
        vfText(
            text = stringResource(R.string.biometrics_error_link_text),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 8.dp)
                .clickable { onLinkClick(linkText) }
                .testTag("IdLoginJunctionErrorPageSettingsLink"),
            fontSize = 16.sp,
            textDecoration = TextDecoration.Underline,
            color = colorResource(R.color.biometrics_error_screen_hyperlink_color),
            lineHeight = 20.sp,
        )
    }

    // The primary button shows only when a non-blank text is passed, which in BottomView happens
    // only for EnableBiometrics.
    if (!primaryButtonText.isBlank()) {
        RegularButtonUIData(
            text = primaryButtonText,
            onClick = { onPrimaryClick(primaryButtonText) },
        ).toComposable(
            modifier = Modifier.testTag("IdLoginJunctionPagePrimaryButton"),
            fontSize = 16.sp,
        )
    }

    // secondaryButtonText has no default, but a blank value still hides the outline button.
    if (!secondaryButtonText.isBlank()) {
        OutlineButtonUIData(
            text = secondaryButtonText,
            onClick = { onSecondaryClick(secondaryButtonText) },
        ).toComposable(
            modifier = Modifier.testTag("IdLoginJunctionPageSecondaryButton"),
            fontSize = 16.sp,
        )
    }
}

/**
 * Renders the EnableBiometrics variant, with text taken from string resources and no-op callbacks,
 * so title, description and both buttons appear.
 */
@Composable
fun IdLoginJunctionPageContentPreview() {
    IdLoginJunctionPageContent(
        IdLoginJunctionPageUiState.EnableBiometrics(
            title = stringResource(R.string.id_login_junction_page_title),
            description = stringResource(R.string.id_login_junction_page_description),
            primaryButtonText = stringResource(R.string.id_login_junction_page_primary_button_text),
            secondaryButtonText = stringResource(R.string.id_login_junction_page_secondary_button_text),
        )
    )
}

/**
 * Renders the Error variant for LOCKOUT with a link and a secondary button. No icon is passed, so
 * the middle area shows no image.
 */
@Composable
fun IdLoginErrorPreview() {
    IdLoginJunctionPageContent(
        IdLoginJunctionPageUiState.Error(
            errorType = BiometricsErrorType.LOCKOUT,
            title = stringResource(R.string.biometrics_error_lockout_title),
            description = stringResource(R.string.junction_page_biometrics_error_lockout_description),
            linkText = stringResource(R.string.biometrics_error_link_text),
            secondaryButtonText = stringResource(R.string.biometrics_error_secondary_button_text),
        )
    )
}

/**
 * Renders the Loading variant with a Lottie resource from another module. The middle area shows
 * only the animation and the bottom area stays empty.
 */
@Composable
fun IdLoginJunctionPageLoadingContentPreview() {
    IdLoginJunctionPageContent(
        IdLoginJunctionPageUiState.Loading(
            lottieResource = com.lorrania.foundation.R.raw.mva10_loading_red
        )
    )
}
