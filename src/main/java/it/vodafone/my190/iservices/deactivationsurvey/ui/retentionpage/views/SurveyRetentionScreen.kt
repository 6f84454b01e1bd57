/*
 * Renders the deactivation-survey retention page in Jetpack Compose, offering a counter-offer
 * before the user deactivates. SurveyRetentionScreen collects the view model's survey state and,
 * once it holds a best offer, passes it to SurveyRetentionBody. That body builds three composable
 * slots (a header, an info card and a button bar) and hands them to a shared page layout. Button
 * taps are sent back to the view model through two callbacks. CounterOfferHeader draws the dotted
 * header that both SurveyRetentionBody and the simpler PageWithTopRedCustomText column use.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.OutlineButtonUIData
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.cardWithTitleSubtitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithCustomizableTopBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.IconWithGivenText
import it.vodafone.my190.designsystem.components.texts.InterpretsHtmlText
import it.vodafone.my190.designsystem.style.display
import it.vodafone.my190.designsystem.style.plainRegular
import it.vodafone.my190.iservices.deactivationsurvey.data.models.BestOffer
import it.vodafone.my190.iservices.deactivationsurvey.data.models.InfoBox
import it.vodafone.my190.iservices.deactivationsurvey.data.models.SurveyAction
import it.vodafone.my190.iservices.deactivationsurvey.data.models.Values
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.models.SurveyRetentionState
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel

@Composable
fun SurveyRetentionScreen(viewModel: SurveyRetentionPageViewModel) {
    // collectAsState subscribes to the view model's state flow, so each new emission recomposes
    // this function with the latest bestOffer.
    val state: SurveyRetentionState by viewModel.surveyState.collectAsState()
    val bestOffer = state.bestOffer
    // While bestOffer is null, nothing at all is emitted, so the screen stays empty until the
    // state supplies an offer.
    if (bestOffer != null) {
        // Both callbacks only forward to the view model, keeping SurveyRetentionBody free of
        // view-model references so the preview can call it with empty lambdas.
        SurveyRetentionBody(
            bestOffer = bestOffer,
            onRequestDeactivationTapped = {
                viewModel.showDeactivationDialog()
            },
            onRequestNewOfferTapped = {
                viewModel.openDeepLink()
            }
        )
    }
}

@Composable
fun SurveyRetentionBody(
    modifier: Modifier = Modifier,
    bestOffer: BestOffer,
    onRequestDeactivationTapped: () -> Unit,
    onRequestNewOfferTapped: () -> Unit
) {

    // Bottom slot: a white, shadowed, rounded box holding up to two stacked buttons.
    val bottomItems: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The "new offer" button is shown only when the offer carries an action
                bestOffer.action?.let { action ->
                    RegularButtonUIData(
                        text = action.label,
                        onClick = { onRequestNewOfferTapped() }
                    ).toComposable()
                    // The spacer sits inside the let block, so when there is no action there is no
                    // 20dp gap above the deactivation button.
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // The deactivation button is always present and its label embeds the offer name;
                // for example, offerName "Live Pro XL" gives "Disattiva Live Pro XL".
                OutlineButtonUIData(
                    text = "Disattiva ${bestOffer.offerName}",
                    onClick = { onRequestDeactivationTapped() }
                ).toComposable()
            }
        }

    }
    // Header slot: the bold white title, followed by the offer info rendered as HTML at 24sp, all
    // drawn over the dotted background of CounterOfferHeader.
    val topItems: @Composable () -> Unit = {

        CounterOfferHeader(
            content = {
                Text(
                    text = bestOffer.title,
                    style = display.copy(
                        color = Color.Companion.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                InterpretsHtmlText(bestOffer.info, 24.sp)
            },
        )

    }
    // Content slot: the info card built from the same offer.
    val content: @Composable () -> Unit = {
        SurveyMainCard(offer = bestOffer)
    }

    // The three slots are combined in the shared page layout on a light grey background. The
    // topPadding of 180dp and the scroll behaviour are passed to that layout rather than applied
    // here.
    PageWithCustomizableTopBarAndBottomContent(
        backgroundColor = Color(0xFFF4F4F4),
        topBar = topItems,
        topPadding = 180.dp,
        content = content,
        bottomBar = bottomItems,
        scrollable = true
    )

}

/**
 * Sample data for previewing the body. The long list of identical values exercises a tall card,
 * and the non-null action makes the optional button appear.
 */
@Composable
private fun SurveyRetentionBodyPreview() {
    SurveyRetentionBody(
        bestOffer = BestOffer(
            offerName = "offerName",
            info = "info",
            title = "title",
            infoBox = InfoBox(
                title = "title",
                subtitle = "subtitle",
                values = listOf(
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                    Values("icon", "label"),
                )
            ),
            action = SurveyAction(
                label = "label",
                actionURL = "actionURL"
            )
        ),
        onRequestDeactivationTapped = {},
        onRequestNewOfferTapped = {}
    )
}

/**
 * Because offer defaults to null, every field read below falls back. Titles become empty strings
 * and the value list becomes null, so the card still renders with no data.
 */
@Composable
internal fun SurveyMainCard(offer: BestOffer? = null) {
    // SpaceBetween pushes the card to the top and the 100dp spacer to the bottom when the column
    // has more height than both need.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) { Column(
            // Pulls the card up so it overlaps the header area
            modifier = Modifier
                .offset(
                    y = (-30).dp

                )
        ) {
            // orEmpty turns a missing infoBox or title into an empty string, so the card always
            // receives non-null text.
            cardWithTitleSubtitleAndContent(
                title = offer?.infoBox?.title.orEmpty(),
                subtitle = offer?.infoBox?.subtitle.orEmpty(),
                fontSize = 20.sp,
                spacing = 8.dp,
                content = {
                    CounterOfferElements(
                        offer?.infoBox?.values
                    )
                },
            )
        }


        // Reserves 100dp below the card, keeping blank space at the end of the content.
        Spacer(
            modifier = Modifier
                .height(100.dp)
        )


    }

}

/**
 * Lays out the info-box entries as icon-and-text rows separated by 16dp.
 */
@Composable
private fun CounterOfferElements(
    values: List<Values?>?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // A null list draws an empty column. A null entry still draws a full-width row, with empty
        // text and no icon.
        values?.forEach { value ->
            IconWithGivenText(
                modifier = Modifier.fillMaxWidth(),
                text = value?.label.orEmpty(),
                textStyle = plainRegular.copy(
                    fontSize = 18.sp
                ),
                icon = value?.icon?.let { iconUrl ->
                    ImageResource.Remote(iconUrl)
                },
                iconSize = 24.dp
            )
        }
    }
}

/**
 * Applies the caller's modifier to the dotted header and uses the given title composable as its
 * content.
 */
@Composable
fun TopBar(
    pageTitle: @Composable () -> Unit,
    topBarModifier: Modifier
) {
    CounterOfferHeader(
        modifier = topBarModifier,
        content = pageTitle
    )
}

/**
 * Stacks the dotted header on top of free content in a full-size column with a light grey
 * background.
 */
@Composable
fun PageWithTopRedCustomText(
    modifier: Modifier = Modifier,
    topBarModifier: Modifier = Modifier,
    pageTitle: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, followed by the background and fillMaxSize. A height set
    // by the caller, as in the preview, therefore still bounds the column.
    Column(
        modifier = modifier
            .background(Color(0xFFF4F4F4))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            topBarModifier = topBarModifier,
            pageTitle = pageTitle,
        )
        // Content is placed directly below the header with no spacing, since the column uses Top
        // arrangement.
        content()

    }

}

/**
 * Shared header: a cropped dotted image with padded content layered on top of it.
 */
@Composable
fun CounterOfferHeader(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // The Box stacks its children, so the image is drawn first and the content column is painted
    // over it.
    Box(
        modifier = modifier
    ) {
        // Dotted background drawn behind the header content
        Image(
            painter = painterResource(id = R.drawable.dark_dotted_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The start and end padding inset the text from the edges, and the top padding sets it
        // 24dp below the header's top edge. No bottom padding is applied.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp
            )
        ) {
            content()
        }
    }
}

/**
 * IDE preview of the header-plus-content page with sample Italian text.
 */
@Composable
@Preview
fun PreviewPageWithTopRedCustomText() {
    // The 180dp height limits the whole preview page, and the 16dp padding insets it.
    PageWithTopRedCustomText(modifier = Modifier.Companion
        .fillMaxWidth()
        .padding(16.dp)
        .height(180.dp),
        pageTitle = {
            Text(
                text = "Live Pro XL",
                style = display.copy(
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
        },
        content = {
            Column {
                // White text on this light grey column is used to check how it looks against the
                // page colours.
                Text(
                    text = "Piano ibrido che ti consente di scegliere fra molti pacchetti di Minuti, SMS e GB mensili da aggiungere al tuo piano a consumo. In aggiunta, se hai scelto di pagare i costi di trasporto per attivarlo, puoi sfruttare i gruppi ILLIMITATI d’offerta. ",
                    style = plainRegular.copy(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                    ),
                )
            }
        },
    )

}
