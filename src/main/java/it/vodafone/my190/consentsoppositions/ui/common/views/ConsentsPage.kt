/*
 * Renders a consents page: a container with a title, a top section and an accept-all action, then
 * an optional row of scrollable number tabs, then one expandable card with a switch for each entry
 * of the selected agreement. ConsentsPage keeps the selected agreement and an isError flag in
 * remembered state. Picking a tab swaps the agreement, while switch toggles and card expansion go
 * back to the caller through callbacks. Two preview composables build sample cards and agreements
 * and pass them to the card parts and the page.
 */
package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.vodafone.my190.consentsoppositions.hasNoActiveCards
import it.vodafone.my190.consentsoppositions.updateCardStatus
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.designsystem.components.cards.ExpandableCard
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.designsystem.components.tabs.VFScrollableTabs
import it.vodafone.my190.designsystem.models.TitleDescription

/**
 * Shows one sample card with local switch and flag states, so toggling changes only this preview.
 */
@Composable
fun ConsentsExpandableCardPreview() {

    val cardData = ExpandableCardData(
        cardTitle = "Communicazione Commerciale",
        cardContentText = TitleDescription(
            title = "Lorem ipsum dolor sit amet consectetur. Neque interdum amet elementum bibendum elementum libero orci ligula. Dictumst.",
            description = "Lorem ipsum dolor sit amet consectetur. Id amet mattis donec aliquam morbi ac. Eu sagittis sem facilisis magna sed tellus velit tristique. Vitae tristique tempus mauris orci. Sed ac vel posuere sit lorem urna odio nulla. At amet dictumst quis eu ac facilisis mauris ac mollis.\nNullam ullamcorper sed mi et ullamcorper interdum eu etiam bibendum. Leo sed feugiat."
        )
    )

    ExpandableCard(
        topContent = {
            val switchState = remember { mutableStateOf(false) }
            val isError = remember { mutableStateOf(false) }

            ConsentsExpandableCardTopPart(
                cardTitle = cardData.cardTitle,
                cardDescription = cardData.cardContentText.title,
                status = switchState,
                isAllAccepted = isError,
            )
        }
    ) {
        ConsentsExpandableCardDetails(
            text = cardData.cardContentText.description
        )
    }
}

@Composable
fun ConsentsPage(
    data: AgreementsUiState.AgreementsData,
    onAnonymousChange: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onSave: () -> Unit = {},
    onAnonymousIndexChange: (Int, String) -> Unit = { _, _ -> },
    onCardClick: (ExpandableCardData) -> Unit = {},
) {
    // Reading index 0 requires agreementsForAllNumbers to be non-empty. Because remember has no
    // key, a new data instance does not reset the selection.
    var currentAgreement: AgreementsUiState.Agreement by remember { mutableStateOf(
        value = data.agreementsForAllNumbers[0]
    ) }
    // Holds the result of hasNoActiveCards for this composition and serves as the starting value
    // of isError.
    val showTopSwitches = data.hasNoActiveCards()
    // Seeded once from showTopSwitches. Later changes come only from accept-all, which sets it,
    // and from switching a card off, which clears it.
    var isError by remember { mutableStateOf(
        value = showTopSwitches
    ) }

    // Sets isError before calling onSave, so the next recomposition passes true as isAllAccepted
    // to every card.
    val onClickSave: () -> Unit = {
        isError = true
        onSave()
    }

    val topSection: TitleDescription = TitleDescription(
        title = data.topSection.title,
        description = data.topSection.description
    )
    ConsentsOppositionsPageContainer(
        pageTitle = data.pageTitle,
        topSection = topSection,
        onAcceptAll = onClickSave,
    ) {
        // The state is created and read at once, so the tabs follow data.numbers directly and are
        // skipped when the list is null or empty.
        mutableStateOf(data.numbers).value.takeIf {
            !it.isNullOrEmpty()
        }?.let { list ->
            VFScrollableTabs(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                titles = list,
            ) { pos, number ->
                currentAgreement = data.agreementsForAllNumbers[pos]
                // The tab position also serves as the index into agreementsForAllNumbers, so both
                // lists are read in the same order.
                onAnonymousIndexChange(pos, number)
            }
        }
        // isExpanded and status are fresh states built from the card fields on each composition,
        // so what each card shows comes from data.
        currentAgreement.agreements.forEach { card ->
            ExpandableCard(
                isExpanded = mutableStateOf(card.isExpanded),
                onExpandedChange = {
                    data.updateCardStatus(currentAgreement.number, card.id, it)
                    onCardClick(card)
                },
                topContent = {
                    ConsentsExpandableCardTopPart(
                        cardTitle = card.cardTitle,
                        cardDescription = card.cardContentText.title,
                        status = mutableStateOf(card.status),
                        isAllAccepted = mutableStateOf(isError),
                    ) { value ->
                        if (!value) {
                            // Turning any switch off clears the accept-all flag. Turning one on
                            // leaves the flag as it is.
                            isError = false
                        }
                        // Reports the selected agreement's number, the card id and the new switch
                        // value. Whether the stored status changes depends on the caller.
                        onAnonymousChange(currentAgreement.number, card.id, value)
                    }
                }
            ) {
                ConsentsExpandableCardDetails(
                    text = card.cardContentText.description,
                )
            }
        }
    }
}

/**
 * Builds sample data and renders the page with the default no-op callbacks.
 */
@Composable
fun ConsentsPagePreview() {
    // Base card data
    val baseCardData = ExpandableCardData(
        cardTitle = "Communicazione Commerciale",
        cardContentText = TitleDescription(
            title = "Lorem ipsum dolor sit amet consectetur. Neque interdum amet elementum bibendum elementum libero orci ligula. Dictumst.",
            description = "Lorem ipsum dolor sit amet consectetur. Id amet mattis donec aliquam morbi ac. Eu sagittis sem facilisis magna sed tellus velit tristique. Vitae tristique tempus mauris orci. Sed ac vel posuere sit lorem urna odio nulla. At amet dictumst quis eu ac facilisis mauris ac mollis.\nNullam ullamcorper sed mi et ullamcorper interdum eu etiam bibendum. Leo sed feugiat."
        )
    )

    // Fake expandable card list
    val fakeCards = listOf(
        baseCardData,
        baseCardData.copy(cardTitle = "Profilazione"),
        baseCardData.copy(cardTitle = "Arricchimento dati")
    )

    // A single agreement holding the three sample cards. Only tab position 0 maps to an entry in
    // agreementsForAllNumbers.
    val fkaeAgreement =  AgreementsUiState.Agreement(
        number = "1234567",
        agreements = fakeCards,
    )

    // Fake agreements data
    val fakeAgreementsData = AgreementsUiState.AgreementsData(
        pageTitle = "Consensi",
        topSection = TitleDescription(
            title = "Personalizza i consensi",
            description = "Lorem ipsum dolor sit amet consectetur. Neque interdum amet elementum bibendum elementum libero orci ligula. Dictumst."
        ),
        numbers = listOf(
            "1234567","1234567","1234567","1234567","1234567","1234567","1234567","1234567",
        ),
        agreementsForAllNumbers = listOf(fkaeAgreement)
    )

    // Preview call
    ConsentsPage(data = fakeAgreementsData)
}
