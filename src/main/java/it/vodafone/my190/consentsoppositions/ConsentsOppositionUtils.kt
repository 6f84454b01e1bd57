/*
 * Maps the retrieve-agreements response into UI state: consents go through toUiAgreements and
 * oppositions through toUiAgreementsSecondary. Both turn each Agreement into a card with
 * toExpandableCard, and a null response yields an empty list. The file also builds the default
 * tracking payload and inspects or mutates AgreementsData in place.
 */
package it.vodafone.my190.consentsoppositions

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.consentsoppositions.data.models.Agreement
import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.tealium.model.TrackActionData

/**
 * Each response entry becomes one UI Agreement keyed by its item. The card list is mutable so
 * updateCardStatus can change cards later.
 */
fun RetrieveAgreementsResponseApiModel?.toUiAgreements(): List<AgreementsUiState.Agreement> {
    return this?.map { item ->
        AgreementsUiState.Agreement(
            number = item.item,
            agreements = item.consents.map { it.toExpandableCard() }.toMutableList()
        )
    } ?: emptyList()
}

fun createTrackActionData(action: String): TrackActionData {
    return TrackActionData(
        page = TrackerConstants.Page.create("Consent Selfcare"),
        action = TrackerConstants.Action.create(action),
        state = TrackerConstants.State.create("Consent Selfcare"),
        additionalContextData = defaultTrackingContext()
    )
}

/**
 * This map becomes the additionalContextData of every TrackActionData built by
 * createTrackActionData.
 */
fun defaultTrackingContext(): Map<String, String> {
    return mapOf(
        "primaryCategory" to "Consumer",
        "page.category.subCategory1" to "Consensi privacy",
        "page.category.subCategory2" to "Consent Selfcare",
    )
}

/**
 * Returns true only when no card for any number has status false. An empty agreementsForAllNumbers
 * also gives true.
 */
fun AgreementsUiState.AgreementsData.hasNoActiveCards(): Boolean {
    return agreementsForAllNumbers.none { agreement ->
        agreement.agreements.any { !it.status }
    }
}

/**
 * Returns the item identifiers in response order, or an empty list when the response is null.
 */
fun RetrieveAgreementsResponseApiModel?.extractItemIds(): List<String> {
    return this?.map { it.item } ?: emptyList()
}

fun RetrieveAgreementsResponseApiModel?.toUiAgreementsSecondary(): List<AgreementsUiState.Agreement> {
    return this?.map { item ->
        AgreementsUiState.Agreement(
            number = item.item,
            agreements = item.oppositions.map { it.toExpandableCard() }.toMutableList()
        )
    } ?: emptyList()
}

fun Agreement.toExpandableCard(): ExpandableCardData {
    return ExpandableCardData(
        cardTitle = name,
        cardContentText = TitleDescription(
            title = description,
            description = longDescription
        ),
        status = status,
        id = id,
    )
}

// Updates the matching card in place and returns the same instance.
fun AgreementsUiState.AgreementsData.updateCardStatus(
    number: String,
    id: String,
    status: Boolean
): AgreementsUiState.AgreementsData {
    // Only the first number match and the first id match inside it are touched, and the value is
    // written to isExpanded. If nothing matches, the data is returned unchanged.
    agreementsForAllNumbers.firstOrNull { it.number == number }?.agreements?.firstOrNull { it.id == id }?.isExpanded =
        status
    return this
}
