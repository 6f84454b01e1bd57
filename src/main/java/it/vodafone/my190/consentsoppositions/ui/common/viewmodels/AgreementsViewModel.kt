/*
 * Holds the consents screen state as a StateFlow and records the consent switches the user has
 * changed but not yet saved. getAgreementsData maps the response twice: once into the published
 * AgreementsData and once into a private list that acceptAll reads. setAgreement and acceptAll
 * change statuses inside the published state in place and record each change in pendingUpdates,
 * grouped by number. updateAgreements sends those changes. On success it sends one tracking action
 * per number, after first setting that number as the tracker's active asset.
 */
package it.vodafone.my190.consentsoppositions.ui.common.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.vodafone.my190.consentsoppositions.data.models.AgreementsResult
import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementItem
import it.vodafone.my190.consentsoppositions.data.models.UpdatedAgreement
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase
import it.vodafone.my190.consentsoppositions.extractItemIds
import it.vodafone.my190.consentsoppositions.trackingAction
import it.vodafone.my190.consentsoppositions.trackAction
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.TrackActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Open so that subclasses can supply toAgreements and idPlaceholder. With the base versions, every
 * load yields no agreements.
 */
open class AgreementsViewModel(
    private val updateAgreementsUseCase: UpdateAgreementsUseCase,
    private val retrieveAgreementsUseCase: RetrieveAgreementsUseCase,
    private val tracker: TealiumTracker,
    private val userUseCase: UserUseCase,
    private val pageData: TopPageData
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<AgreementsUiState> =
        MutableStateFlow(AgreementsUiState.Loading)

    val uiState: StateFlow<AgreementsUiState> get() = mutableUiState

    /**
     * Changes waiting to be sent, one entry per number. Each entry lists only the consent ids
     * whose value differs from the loaded one.
     */
    private var pendingUpdates = mutableSetOf<UpdateAgreementItem>()
    /**
     * The list mapped at load time. Only acceptAll reads it, to decide which consents are still
     * off.
     */
    private var agreements = listOf<AgreementsUiState.Agreement>()

    /**
     * Template for the tracking key of each consent. Every "{id}" in it is replaced by the consent
     * id, so with this default the key is the id itself.
     */
    protected open val idPlaceholder: String = "{id}"

    fun getAgreementsData() = viewModelScope.launch {
        try {
            mutableUiState.value = AgreementsUiState.Loading
            // Each value the flow emits replaces the state. A thrown exception, including
            // cancellation, falls through to the generic Error below.
            retrieveAgreementsUseCase().collect {
                mutableUiState.value = when (it) {
                    is AgreementsResult.Error -> AgreementsUiState.Error(it.code?.toString(), it.message)
                    is AgreementsResult.Success -> {
                        agreements = toAgreements(it.data)
                        AgreementsUiState.AgreementsData(
                            pageTitle = pageData.title,
                            topSection = pageData.topCardData,
                            numbers = it.data.extractItemIds(),
                            agreementsForAllNumbers = toAgreements(it.data)
                        )
                    }
                    else -> AgreementsUiState.Error()
                }
            }
        } catch (t: Throwable) {
            mutableUiState.value = AgreementsUiState.Error()
        }
    }

    /**
     * The base mapping ignores the response and returns an empty list.
     */
    protected open fun toAgreements(data: RetrieveAgreementsResponseApiModel?): List<AgreementsUiState.Agreement> {
        return listOf()
    }

    fun setAgreement(number: String, id: String, value: Boolean) = viewModelScope.launch {
        // Requires the state to be AgreementsData; in any other state this cast throws inside the
        // coroutine.
        val item = uiState.value as AgreementsUiState.AgreementsData
        item.agreementsForAllNumbers.find { it.number == number }?.agreements?.find {
            it.id == id
        }?.apply {
            status = value
        }
        // Example: switching consent "A" on number "N" from off to on adds N:[A=true]. Switching
        // it back finds A, removes it, leaves N empty and drops N from the set.
        val updatedItem = pendingUpdates.find { it.item == number }
        if (updatedItem != null) {
            val agreement = updatedItem.agreements.find { it.id == id }
            if (agreement != null) {
                // Toggling back to the original value drops the pending change
                updatedItem.agreements = updatedItem.agreements.filterNot { it.id == agreement.id }
                if (updatedItem.agreements.isEmpty()) {
                    // The set is replaced by a new one rather than edited; entries for other
                    // numbers are kept unchanged.
                    pendingUpdates = pendingUpdates.filterNot { it.item == updatedItem.item }
                        .toMutableSet()
                }
            } else {
                updatedItem.agreements = updatedItem.agreements + UpdatedAgreement(
                    id = id,
                    value = value
                )
            }
        } else {
            pendingUpdates.add(
                UpdateAgreementItem(
                    item = number,
                    agreements = listOf(
                        UpdatedAgreement(
                            id = id,
                            value = value
                        )
                    )
                )
            )
        }
        // Publishes a copy of the same data object, whose nested statuses were already changed in
        // place above.
        mutableUiState.update {
            item.copy()
        }
    }

    /**
     * Returns the Job, so callers can join it to wait until the active asset is set.
     */
    fun updateActiveNumber(number: String, onNumberUpdated: () -> Unit = {}) = viewModelScope.launch {
        withContext(Dispatchers.Default) {
            val user = userUseCase.user
            val item = user.findUserItem(number)
            // A number not found in the user's items is reported as "Mobile"; only an item with
            // isLandline true gives "Fixed".
            tracker.setActiveAsset(
                number,
                if (item?.isLandline == true)
                    "Fixed"
                else
                    "Mobile"
            )
        }
        // The callback always runs on the main thread, after the tracker call has finished.
        withContext(Dispatchers.Main) {
            onNumberUpdated()
        }
    }

    fun updateAgreements(trackActionData: TrackActionData?) = viewModelScope.launch {
        // With nothing pending, no request is made and the state stays unchanged.
        if (pendingUpdates.isNotEmpty()) {
            mutableUiState.value = AgreementsUiState.Loading
            updateAgreementsUseCase(pendingUpdates.toList()).collect {
                // An Error discards every pending change, and tracking is skipped for that
                // emission.
                if (it is AgreementsResult.Error) {
                    pendingUpdates.clear()
                    return@collect
                }
                when (it) {
                    is AgreementsResult.UpdateSuccess -> {
                        // Iterates a copy because join below suspends, and the set may change or
                        // be cleared before the loop ends.
                        pendingUpdates.toList().forEach { item ->
                            trackActionData?.let { data ->
                                val updatedData = data.additionalContextData.toMutableMap()
                                item.agreements.forEach { agreement ->
                                    val agreementId = idPlaceholder.replace("{id}", agreement.id)
                                    updatedData[agreementId] = if (agreement.value) 1 else 0
                                }
                                // Waits for the active asset to become this number, so the action
                                // below is tracked against it.
                                updateActiveNumber(item.item).join()
                                trackAction(
                                    tracker = tracker,
                                    data.copy(
                                        action = item.trackingAction(),
                                        additionalContextData = updatedData
                                    )
                                )
                            }
                        }
                        pendingUpdates.clear()
                    }
                    else -> pendingUpdates.clear()
                }
            }
        }
    }

    /**
     * Rebuilds pendingUpdates from scratch, so changes recorded earlier by setAgreement are
     * discarded first.
     */
    fun acceptAll() = viewModelScope.launch {
        pendingUpdates.clear()
        agreements.forEach { agreement ->
            val agreements = agreement.agreements.filter {
                !it.status
            }.map {
                UpdatedAgreement(
                    id = it.id,
                    value = true
                )
            }
            if (agreements.isNotEmpty()) {
                pendingUpdates.add(
                    UpdateAgreementItem(
                        item = agreement.number,
                        agreements = agreements
                    )
                )
            }
        }
        // Like setAgreement, this requires the state to be AgreementsData.
        val data = uiState.value as AgreementsUiState.AgreementsData
        val stateValue = async(Dispatchers.Default) {
            // Sets every status in the current state object to true in place, then publishes a
            // copy of it.
            val updatedValue = data.apply {
                agreementsForAllNumbers.forEach { agreement ->
                    agreement.agreements.forEach {
                        it.status = true
                    }
                }
            }.copy()
            updatedValue
        }.await()
        mutableUiState.value = stateValue
    }

}
