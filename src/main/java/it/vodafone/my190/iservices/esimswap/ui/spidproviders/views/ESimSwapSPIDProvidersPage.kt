/*
 * Renders a screen that lists identity providers for an eSIM swap and reports which one the user
 * picks. The entry composable collects the view model's state flow and hands the current value to
 * a stateless content composable. That composable can show the provider list, a feedback screen,
 * both or neither, depending on which parts of the state are set. Provider taps go back to the
 * view model with the provider's id and name. The bottom button's tap goes to the caller with the
 * button's label.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.ActionCard
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBar
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvider
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvidersDataModel
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersUIState
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel

/**
 * Wires the view model to the stateless content, so the content can be previewed or reused with
 * plain data and lambdas.
 */
@Composable
fun ESimSwapSPIDProvidersPage(
    viewModel: ESimSwapSPIDProvidersViewModel,
    onPrimaryButtonClick: (String) -> Unit
) {
    // collectAsState subscribes to the flow for as long as this composable is in the composition,
    // and each new emission recomposes the page with the latest value.
    val state = viewModel.uiState.collectAsState()
    // The cast requires that the state is the Content subtype whenever this page composes; any
    // other subtype makes the cast throw at runtime instead of drawing something.
    ESimSwapSPIDProvidersPageContent(
        uiState = state.value as ESimSwapSPIDProvidersUIState.Content,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onProviderClick = viewModel::onProviderClick
    )
}

/**
 * Stateless and driven only by its arguments. It reads data and error but never isLoading, so the
 * loading flag has no effect on what is drawn here.
 */
@Composable
fun ESimSwapSPIDProvidersPageContent(
    uiState: ESimSwapSPIDProvidersUIState.Content,
    onPrimaryButtonClick: (String) -> Unit,
    onProviderClick: (String,String) -> Unit
) {
    // The data and error branches are independent: if both data and error are set, the
    // provider list and the feedback screen are both composed; if both are null, nothing is drawn.
    uiState.data?.let {
        // The whole data model is passed on unchanged, and both click lambdas are forwarded
        // untouched.
        ESimSwapSPIDProvidersPageSuccessContent(
            successUiData = it,
            onPrimaryButtonClick = onPrimaryButtonClick,
            onProviderClick = onProviderClick
        )
    }
    // The feedback screen is shown only when the error also carries errorScreenData; an error
    // without it draws nothing here.
    uiState.error?.errorScreenData?.let {
        // The retry action comes from the error data itself, so what retry does is decided by
        // whoever built the error, not by this page.
        FeedbackScreenContent(
            title = it.title,
            subtitles = it.subtitles,
            iconResource = it.iconResource,
            infoCardData = it.infoCard,
            retryButtonText = it.buttonText,
            onRetryClick = it.onButtonClick
        )
    }
}

/**
 * Builds a fixed Content state with eleven providers and no-op callbacks to exercise the success
 * layout. isLoading = true is set, but the content composable ignores it, so the preview still
 * shows the full list.
 */
@Composable
fun ESimSwapSPIDProvidersPagePreview() {
    ESimSwapSPIDProvidersPageContent(
        uiState = ESimSwapSPIDProvidersUIState.Content(
            isLoading = true,
            data = ESimSPIDProvidersDataModel(

                pageTitle = "Scegli il tuo provider di SPID",
                pageButtonText ="Indietro",
                providers = listOf(
                    ESimSPIDProvider(
                        id = "1",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-arubaid.svg",
                        name = "ArubaPEC S.p.A."
                    ),
                    ESimSPIDProvider(
                        id = "2",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-infocertid.svg",
                        name = "InfoCert S.p.A."
                    ),
                    ESimSPIDProvider(
                        id = "3",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-intesigroupspid.svg",
                        name = "Intesi Group S.p.A."
                    ),
                    ESimSPIDProvider(
                        id = "4",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-lepidaid.svg",
                        name = "Lepida S.p.A."
                    ),
                    ESimSPIDProvider(
                        id = "5",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-namirialid.svg",
                        name = "Namirial S.p.a. Trust Service Provider"
                    ),
                    ESimSPIDProvider(
                        id = "6",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-posteid.svg",
                        name = "Poste Italiane SpA"
                    ),
                    ESimSPIDProvider(
                        id = "7",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-sielteid.svg",
                        name = "http://www.sielte.it"
                    ),
                    ESimSPIDProvider(
                        id = "8",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-spiditalia.svg",
                        name = "Register.it S.p.A."
                    ),
                    ESimSPIDProvider(
                        id = "9",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-timid.svg",
                        name = "Trust Technologies srl"
                    ),
                    ESimSPIDProvider(
                        id = "10",
                        imageUrl = "",
                        name = "Experian Sandbox"
                    ),
                    ESimSPIDProvider(
                        id = "11",
                        imageUrl = "https://cdn.jsdelivr.net/gh/italia/spid-sp-access-button/src/production/img/spid-idp-etnaid.svg",
                        name = "EHT"
                    )
                )
            )
        ),
        onPrimaryButtonClick = {},
        onProviderClick = { _,_->}
    )

}

/**
 * Lays out the provider cards in list order, then a spacer and a single button, all inside the red
 * top-bar page scaffold. With an empty provider list, only the spacer and the button appear under
 * the title.
 */
@Composable
fun ESimSwapSPIDProvidersPageSuccessContent(
    successUiData: ESimSPIDProvidersDataModel,
    onPrimaryButtonClick: (String) -> Unit,
    onProviderClick:(String,String) -> Unit
){
    PageWithTopRedBar(
        pageTitle = successUiData.pageTitle
    ) {
        // The horizontal padding keeps the cards off the screen edges, and spacedBy(8.dp) puts a
        // fixed gap between the cards and also before the spacer and the button.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,

        ){
            // Each provider becomes one tappable card. The click lambda captures that item, so a
            // tap reports that item's id and name, in that order, to onProviderClick.
            successUiData.providers.forEach { item->
                ActionCard(onClick = {
                    onProviderClick.invoke(item.id,item.name)
                }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The image URL is wrapped as a remote resource, and every card uses the
                        // same content description, so accessibility services announce each logo
                        // identically; the name text beside it tells them apart.
                        MVImage(
                            imageResource = ImageResource.Remote(item.imageUrl),
                            modifier = Modifier.size(26.dp),
                            contentDescription = "spid provider"
                        )
                        // Horizontal gap between the 26 dp logo and the provider name.
                        Spacer(modifier = Modifier.size(8.dp))
                        mvaText(
                            text = item.name,
                            fontSize = 16.sp
                        )
                    }

                }
            }
            // Adds 24 dp, which together with the column's 8 dp spacing on each side gives 40 dp
            // between the last card and the button.
            Spacer(modifier = Modifier.size(24.dp))
            // The button reports its own label string to onPrimaryButtonClick instead of an id. A
            // caller that branches on this value therefore depends on the pageButtonText coming
            // from the data model.
            RegularButtonUIData(
                text = successUiData.pageButtonText,
                onClick = {
                    onPrimaryButtonClick.invoke(successUiData.pageButtonText)
                }
            ).toComposable(fontSize = 16.sp)
        }
    }
}
