/*
 * Renders the Smart Backup landing screen in Jetpack Compose from a LandingPageUiState that
 * SmartBackupLandingPage collects from the view model's uiState. The collected state and
 * references to the view model's methods go to LandingPageContent, which shows a loading
 * indicator, a success layout or an error feedback screen. In the success layout, a remote header
 * image sits behind a column of cards: TopCard shows the header text, a primary button and a
 * secondary link, and BottomCard draws one card per UiCard. Each button and link click is passed
 * on as a deep link, empty when null, plus the label that was clicked, while retry passes only the
 * error button's text. Two previews render the success and error states with mock data and
 * callbacks that do nothing.
 */
package it.vodafone.my190.smartbackup.ui.landing.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.common.color.ColorSource
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.OutlineButtonUIData
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.MVCard
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.texts.vfTextHyperLink
import it.vodafone.my190.designsystem.components.tobbars.TopBarWithBackground
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.smartbackup.data.models.LandingPageDataModel
import it.vodafone.my190.smartbackup.data.models.UiCard
import it.vodafone.my190.smartbackup.data.models.UiCta
import it.vodafone.my190.smartbackup.data.models.UiHeader
import it.vodafone.my190.smartbackup.ui.landing.model.LandingPageUiState
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel

/**
 * A content Composable for the Smart Backup landing page.
 * It handles the main layout structure, displays loading/error states, and renders the cards.
 *
 * @param state The current [LandingPageUiState] for the view.
 * @param onPrimaryButtonClick Callback triggered by the primary CTA in the top card.
 * @param onSecondaryButtonClick Callback triggered by the secondary CTA in the top card.
 * @param onCardButtonClick Callback triggered by a button in any of the bottom cards.
 * @param onRetryClick Callback triggered by the button in the error state.
 */
@Composable
private fun LandingPageContent(
    state: LandingPageUiState,
    onPrimaryButtonClick: (deepLink: String, text: String) -> Unit,
    onSecondaryButtonClick: (deepLink: String, text: String) -> Unit,
    onCardButtonClick: (deepLink: String, text: String) -> Unit,
    onRetryClick: (String) -> Unit
) {
    // Each branch fills the screen on its own, so the loading, content and error views are never
    // shown together.
    when (state) {
        is LandingPageUiState.Loading -> {
            DefaultLoading()
        }

        is LandingPageUiState.Success -> {
            // The outer column scrolls vertically, so cards taller than the screen can still be
            // reached, and its background colour shows behind and between the cards.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(colorResource(R.color.mvfn_background_dashboard_item))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box stacks its children in order: the top bar image is drawn first and the card
                // column is drawn over it, so the cards overlap the image.
                Box {
                    // A missing header or image becomes an empty string instead of skipping the
                    // bar, so the top bar is composed in every success state.
                    TopBarWithBackground(
                        resource = ImageResource.Remote(state.data.header?.backgroundImg.orEmpty())
                    )
                    // The 124dp top offset pushes the cards down so the upper part of the header
                    // image stays visible above the top card.
                    Column(
                        modifier = Modifier.padding(top = 124.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // TopCard gets the nullable header and call-to-action objects as they are
                        // and decides for itself which pieces to draw.
                        TopCard(
                            header = state.data.header,
                            primaryCta = state.data.primaryCta,
                            secondaryCta = state.data.secondaryCta,
                            onPrimaryButtonClick = onPrimaryButtonClick,
                            onSecondaryButtonClick = onSecondaryButtonClick
                        )
                        // A null or empty cards list adds nothing below the top card.
                        BottomCard(state.data.cards, onCardButtonClick)
                    }
                }
            }
        }

        is LandingPageUiState.Error -> {
            // The retry callback receives the error button's text rather than a deep link,
            // matching the (String) -> Unit signature of onRetryClick.
            FeedbackScreenContent(
                iconResource = state.errorScreenData.iconResource,
                title = state.errorScreenData.title,
                subtitles = state.errorScreenData.subtitles,
                retryButtonText = state.errorScreenData.buttonText,
                onRetryClick = {
                    onRetryClick.invoke(state.errorScreenData.buttonText)
                }
            )
        }
    }
}

/**
 * Renders the bottom part of the landing page, which is a list of cards.
 * Each card features an icon, a title, a description, and an outline button.
 *
 * @param cards The list of [UiCard] data models to display.
 * @param onCardButtonClick Callback triggered by the button on each card.
 */
@Composable
fun BottomCard(cards: List<UiCard>?, onCardButtonClick: (deepLink: String, text: String) -> Unit) {
    // Each UiCard becomes its own MVCard with 16dp of outer padding, and the cards keep the order
    // of the list.
    cards?.forEach { card ->
        MVCard(modifier = Modifier.padding(16.dp)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card header's backgroundImg is used as a small leading icon here, not as a
                // background.
                val header = card.header
                val icon = header?.backgroundImg
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // With no icon, the row holds only the text column, and spacedBy adds no
                    // leading gap because it only separates existing children.
                    icon?.let {
                        // The icon is fixed at 48dp square whatever the size of the remote image.
                        MVImage(
                            modifier = Modifier.size(48.dp),
                            imageResource = ImageResource.Remote(it),
                            contentDescription = "icon"
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title and its 8dp spacer are emitted together, so a missing title
                        // leaves no empty gap above the description.
                        header?.mainCardTitle?.let { title ->
                            vfTextBold(
                                text = title,
                                fontSize = 20.sp,
                                color = colorResource(R.color.blackWash)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        // A null description is simply left out, so a card can show only its
                        // title, or only its icon.
                        header?.mainCardDescription?.let { description ->
                            vfText(
                                text = description,
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                color = colorResource(R.color.blackWash)
                            )
                        }
                    }
                }
                // The button needs both an action and a label. Reading the label into a local lets
                // the null check smart-cast it, so the click lambda receives a non-null String.
                val cta = card.action
                val text = cta?.text
                if (cta != null && text != null) {
                    // The 20dp gap exists only when a button follows, so a card without an action
                    // ends right after its text.
                    Spacer(modifier = Modifier.height(20.dp))
                    // The text colour comes from fontbackgroundColor and the border colour from
                    // backgroundColor. For the preview card "Invita un cliente", whose deepLink is
                    // null, a click calls onCardButtonClick("", "Invita un cliente").
                    OutlineButtonUIData(
                        text = text,
                        fontColor = ColorSource.Remote(cta.fontbackgroundColor),
                        borderColor = ColorSource.Remote(cta.backgroundColor),
                        onClick = { onCardButtonClick(cta.deepLink.orEmpty(), text) }
                    ).toComposable(fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * Renders the top card of the landing page.
 * It includes a title, description, a primary button, and a secondary hyperlink.
 *
 * @param header The [UiHeader] data containing the title and description.
 * @param primaryCta The primary call to action [UiCta].
 * @param secondaryCta The secondary call to action [UiCta].
 * @param onPrimaryButtonClick Callback for the primary button.
 * @param onSecondaryButtonClick Callback for the secondary hyperlink.
 */
@Composable
private fun TopCard(
    header: UiHeader?,
    primaryCta: UiCta?,
    secondaryCta: UiCta?,
    onPrimaryButtonClick: (deepLink: String, text: String) -> Unit,
    onSecondaryButtonClick: (deepLink: String, text: String) -> Unit
) {
    // A missing header or title becomes an empty title string, so the top card is drawn even when
    // the header data is absent.
    cardWithTitleAndContent(
        title = header?.mainCardTitle.orEmpty(),
        titleFontSize = 24.sp,
        titleLineHeight = 32.sp,
        paddingTop = 16.dp,
        paddingBottom = 16.dp
    ) {
        // The description is passed through still nullable, and any handling of a null value is
        // left to mvaText.
        mvaText(
            text = header?.mainCardDescription,
            lineHeight = 28.sp
        )

        // The primary button is drawn only when both the call to action and its text are present.
        // For the preview, a click calls onPrimaryButtonClick("", "Scopri come funziona"), because
        // the null deepLink becomes an empty string.
        if (primaryCta != null && primaryCta.text != null) {
            Spacer(modifier = Modifier.height(24.dp))
            // The filled button takes its fill colour from backgroundColor and its label colour
            // from fontbackgroundColor.
            RegularButtonUIData(
                text = primaryCta.text,
                backgroundColor = ColorSource.Remote(primaryCta.backgroundColor),
                fontColor = ColorSource.Remote(primaryCta.fontbackgroundColor),
                onClick = { onPrimaryButtonClick(primaryCta.deepLink.orEmpty(), primaryCta.text) }
            ).toComposable(fontSize = 16.sp)
        }
        // The secondary action is shown as a centred, full-width text link rather than a button,
        // and only when its text is non-null. Only fontbackgroundColor is used here, so
        // backgroundColor has no effect on this link.
        secondaryCta?.text?.let {
            Spacer(modifier = Modifier.height(9.dp))
            // The decoration is set to null, so the link text is drawn without an underline. The
            // click sends the link's deep link (empty when null) and its text.
            vfTextHyperLink(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textAlign = TextAlign.Center,
                source = ColorSource.Remote(secondaryCta.fontbackgroundColor),
                textDecoration = null,
                onClick = { onSecondaryButtonClick(secondaryCta.deepLink.orEmpty(), it) }
            )
        }
    }
}

/**
 * The main composable for the Smart Backup landing page.
 *
 * @param viewModel The [SmartBackupLandingPageViewModel] that holds the UI state and business logic.
 */
@Composable
fun SmartBackupLandingPage(
    viewModel: SmartBackupLandingPageViewModel
) {
    // collectAsState subscribes to the view model's flow and recomposes this screen on every new
    // state, and the by delegate unwraps the current value.
    val uiState by viewModel.uiState.collectAsState()

    // The bottom cards' buttons are routed to onTertiaryButtonClick, which keeps them distinct
    // from the primary and secondary actions of the top card.
    LandingPageContent(
        state = uiState,
        onPrimaryButtonClick = viewModel::onPrimaryButtonClick,
        onSecondaryButtonClick = viewModel::onSecondaryButtonClick,
        onCardButtonClick = viewModel::onTertiaryButtonClick,
        onRetryClick = viewModel::onRetryClick
    )
}

/**
 * Preview for the [LandingPageContent] composable with mock data.
 */
@Preview(
    name = "Landing Page",
    showBackground = true
)
@Composable
private fun LandingPageContentPreview() {
    // The mock success state fills the header, both calls to action and a single card, with null
    // deep links throughout, so every click in the preview would send an empty link.
    val mockSuccessState = LandingPageUiState.Success(
        LandingPageDataModel(
            header = UiHeader(
                mainCardTitle = "Con Acme Connect non resterai mai senza connessione",
                mainCardDescription = "Acme Connect è il servizio in esclusiva per i clienti Acme che in caso di guasto alla connessione della Rete Fissa collega in automatico i tuoi dispositivi alla Rete mobile Acme, senza consumo di dati mobili, in modo da non subire interruzioni.",
                backgroundImg = "https://cdn.example/content/header.png"
            ),
            primaryCta = UiCta(
                text = "Scopri come funziona",
                deepLink = null,
                fontbackgroundColor = "#FFFFFF",
                backgroundColor = "#0096AE"
            ),
            secondaryCta = UiCta(
                text = "Scarica l’app Acme Connect",
                deepLink = null,
                fontbackgroundColor = "#e60000",
                backgroundColor = "#FFFFFF"
            ),
            cards = listOf(
                UiCard(
                    header = UiHeader(
                        mainCardTitle = "Abilita un cliente Acme",
                        mainCardDescription = "L’app Acme Connect può essere usata da tutti i clienti mobili Acme che navigano sulla stessa rete Wi-Fi. Invitali a scaricarla per non rimanere mai senza connessione.",
                        backgroundImg = "https://cdn.example/content/banner.jpg"
                    ),
                    action = UiCta(
                        text = "Invita un cliente",
                        deepLink = null,
                        fontbackgroundColor = "#e60000",
                        backgroundColor = "#001F3F"
                    )
                )
            )
        )
    )

    // Using a no-op lambda for callbacks.
    val noOp: (String, String) -> Unit = { _, _ -> }
    // Because the callbacks do nothing, the preview renders the layout only, and clicking in it
    // has no effect.
    LandingPageContent(
        state = mockSuccessState,
        onPrimaryButtonClick = noOp,
        onSecondaryButtonClick = noOp,
        onCardButtonClick = noOp,
        onRetryClick = {}
    )
}

@Preview(
    name = "Error State",
    showBackground = true
)
@Composable
fun LandingPageErrorPreview() {
    // The mock error state builds its title and subtitle from string resources, so the preview
    // shows the same texts as the app's resources.
    val mockErrorState = LandingPageUiState.Error(
        errorScreenData = FeedbackPageData(
            title = stringResource(R.string.smart_backup_error_title),
            subtitles = listOf(
                FeedbackSubtitle(
                    text = stringResource(R.string.smart_backup_error_description),
                )
            ),
            iconResource = R.drawable.red_alert
        )
    )

    // The same do-nothing lambda fills the three two-argument callbacks, since the error branch
    // never calls them.
    val noOp: (String, String) -> Unit = { _, _ -> }

    // Passing the Error state selects the FeedbackScreenContent branch of LandingPageContent, so
    // this preview shows only the error screen.
    LandingPageContent(
        state = mockErrorState,
        onPrimaryButtonClick = noOp,
        onSecondaryButtonClick = noOp,
        onCardButtonClick = noOp,
        onRetryClick = {}
    )
}
