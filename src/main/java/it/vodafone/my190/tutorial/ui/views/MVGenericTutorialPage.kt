/*
 * Renders a swipeable tutorial screen with Jetpack Compose from the UI state of a
 * GenericTutorialViewModel. showTutorialPage collects the state and hands it to drawPageContent,
 * which shows a loader, an error screen or the tutorial. For the tutorial, drawTutorialView builds
 * one PagerState sized to the card list and shares it with drawHeader, which draws the card pages,
 * and drawFooter, which draws the dots and the main button. Page changes and clicks travel back up
 * as lambdas that reach both the view model and the caller's callbacks.
 */
package it.vodafone.my190.tutorial.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.common.color.ColorSource
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.texts.vfTextHyperLink
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataModel
import it.vodafone.my190.tutorial.ui.models.GenericTutorialUIState
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel

/**
 * When button is null, the label falls back to an empty string, and a tap still calls onAction
 * with null label and url plus the current page.
 */
@Composable
private fun drawFooter(pagerState: PagerState, button: GenericTutorialDataModel.Button?, onAction: (String?, String?, Int) -> Unit) {
    val padding = 16.dp
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(start = padding, end = padding, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(35.dp),
    ) {
        // Page indicator: one dot per page, the current one highlighted
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // pageCount comes from the card list, so with three cards this draws three dots and
            // highlights the one at currentPage; zero cards draws none.
            repeat(pagerState.pageCount) { iteration ->
                val color =
                    if (pagerState.currentPage == iteration) colorResource(R.color.red) else colorResource(R.color.pager_indicator_disable_color)
                Box(
                    modifier = Modifier
                        .padding(end = 9.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(12.dp)
                )
            }
        }
        // currentPage is read inside the click lambda, so the index passed is the page visible at
        // tap time, not at composition.
        RegularButtonUIData(text = button?.label ?: "", fontColor = ColorSource.Remote(button?.fontColor), backgroundColor = ColorSource.Remote(button?.backgroundColor), onClick = {
            onAction(button?.label, button?.actionURL, pagerState.currentPage)
        }).toComposable()
    }
}
@Composable
private fun drawHeader(pagerState: PagerState, cards: List<GenericTutorialDataModel.Card>?, onAction: (String?, String?, Int) -> Unit) {
    val padding = 16.dp

    // The pager's page count is set from cards.size in drawTutorialView, so each page value here
    // is an index from 0 to size minus 1 into cards.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
    ) { page ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
                    .padding(start = padding, top = 32.dp, end = padding, bottom = 132.dp)
            ) {
                item {
                    MVImage(
                        modifier = Modifier.fillMaxWidth().height(300.dp),
                        imageResource = cards?.get(page)?.header?.image ?: ImageResource.Remote(""),
                        contentDescription = stringResource(R.string.tutorial_image_content_description),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                item {
                    // The spacer sits inside the let, so a null or empty subtitle adds neither
                    // text nor a 16dp gap; the description below follows the same rule.
                    cards?.get(page)?.header?.subTitle?.takeIf { it.isNotEmpty() }?.let {
                        Spacer(modifier = Modifier.height(16.dp))
                        vfTextBold(
                            text = it,
                            fontSize = 24.sp,
                            lineHeight = 32.sp,
                            color = colorResource(R.color.black),
                        )
                    }
                }
                item {
                    cards?.get(page)?.header?.description?.takeIf { it.isNotEmpty() }?.let {
                        Spacer(modifier = Modifier.height(16.dp))
                        vfText(
                            text = it,
                            fontSize = 18.sp,
                            color = colorResource(R.color.darkerGrey),
                        )
                    }
                }
                // The link passes the pager's page value rather than currentPage, so the index
                // names the card that owns the link.
                item {
                    // The download link is shown only when it has a target url
                    cards?.get(page)?.header?.downloadCta?.takeUnless { it.actionURL.isNullOrEmpty() }?.let {
                        Spacer(modifier = Modifier.height(9.dp))
                        vfTextHyperLink(
                            modifier = Modifier.fillMaxWidth(),
                            text = it.label ?: "",
                            source = ColorSource.Remote(it.fontColor),
                            onClick = {
                                onAction(it.label, it.actionURL, page)
                            },
                        )
                    }
                }

            }
    }
}

/**
 * Public entry point: a page change sends the title to the caller and the index to the view model,
 * while an action goes to the view model first and then triggers onClick.
 */
@Composable
fun showTutorialPage(
    viewModel: GenericTutorialViewModel,
    onPageChanged: (String) -> Unit,
    onClick: () -> Unit,
) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val state by viewModel.getUiState().collectAsState()
    drawPageContent(
        state = state,
        onPageChanged = { title, pageIndex ->
            onPageChanged(title)
            viewModel.onPageViewed(pageIndex)
        },
        onAction = { action, url, index ->
            viewModel.onActionClicked(action, url, index)
            onClick()
        },
    )
}

@Composable
private fun drawPageContent(
    state: GenericTutorialUIState,
    onPageChanged: (String, Int) -> Unit,
    onAction: (String?, String?, Int) -> Unit,
) {
    // Idle draws nothing, leaving the screen blank until a later state arrives.
    when (state) {
        is GenericTutorialUIState.Idle -> {}
        is GenericTutorialUIState.Loading -> {
            DefaultLoading()
        }
        is GenericTutorialUIState.Success -> {
            drawTutorialView(
                model = state.successData,
                onAction = onAction,
                onPageChanged = onPageChanged
            )
        }
        is GenericTutorialUIState.Error -> {
            val error = state.errorScreenData
            // remember keyed on state keeps the same retry lambda while one Error state is shown
            // and builds a new one when a different state arrives.
            FeedbackScreenContent(
                title = error.title,
                subtitles = error.subtitles,
                iconResource = error.iconResource,
                retryButtonText = error.buttonText,
                onRetryClick = remember(state) { { state.errorScreenData.onButtonClick() } },
            )
        }
    }
}

/**
 * Builds a Success state from the given model's cards and button with no-op callbacks, so the
 * content can be drawn without a view model.
 */
@Composable
fun showTutorialPagePreview(state: GenericTutorialDataModel) {
    drawPageContent(
        state = GenericTutorialUIState.Success(
            GenericTutorialDataModel(cards = state.cards, button = state.button)
        ),
        onPageChanged = { _, _ -> },
        onAction = { _, _, _ -> },
    )
}

@Composable
private fun drawTutorialView(model: GenericTutorialDataModel, onAction: (String?, String?, Int) -> Unit, onPageChanged: (String, Int) -> Unit){
    // A null card list yields zero pages, which leaves the header empty and the footer without
    // dots.
    val pagerState = rememberPagerState(pageCount = {model.cards?.size ?: 0})
    Scaffold(
        bottomBar = {
            drawFooter(pagerState,model.button,onAction)
        }
    ) {
        // With null or empty cards the scaffold body stays empty, so no page-change events are
        // sent, while the footer still shows the button.
        model.cards?.takeUnless { it.isEmpty() }?.let {
            // Reports every page change with the title of the page now shown
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page and then each different page, so opening on
                // page 0 and swiping to 1 reports (title0, 0) then (title1, 1); a missing title is
                // sent as an empty string.
                snapshotFlow { pagerState.currentPage }.collect { currentPageIndex ->
                    onPageChanged(model.cards?.get(currentPageIndex)?.header?.title ?: "", currentPageIndex)
                }
            }
            drawHeader(pagerState,model.cards,onAction)
        }
    }
}
