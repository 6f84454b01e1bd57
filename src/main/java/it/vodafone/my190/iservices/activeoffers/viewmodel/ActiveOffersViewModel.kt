/*
 * Loads the signed-in user's active offers, turns them into UI sections and shows the progress on
 * screen through LiveData. One private uiState holds Loading, Success or Failure. Every visibility
 * flag, the section list, the error text and the analytics map are derived from uiState. fetchData
 * runs at construction and again on each retry. It picks a SIM or a landline data path from the
 * user's type, and any uncaught exception in that coroutine turns into a Failure carrying a
 * connection-error string.
 */
package it.vodafone.my190.iservices.activeoffers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.common.toJson
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.activeoffers.UISectionFactory
import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.iservices.activeoffers.tagging.withProductTagging
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository
import it.vodafone.my190.user.item.domain.ItemUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ActiveOffersViewModel @Inject constructor(
    private val residualCreditRepository: ResidualCreditRepository,
    private val userUseCase: UserUseCase,
    private val itemUseCase: ItemUseCase,
    private val uiSectionFactory: UISectionFactory,
    val stringProvider: StringProvider
) : ViewModel() {

    /**
     * The three screen states; exactly one is current at a time, and the views and tagging below
     * all react to it.
     */
    sealed class UISectionState {
        object Loading : UISectionState()
        /**
         * residualCredit stays null on the landline path, which never passes it.
         */
        class Success(
            val activeUISections: List<UISection>,
            val residualCredit: String? = null
        ) : UISectionState()

        class Failure(val message: String) : UISectionState()
    }

    private val uiState = MutableLiveData<UISectionState>(UISectionState.Loading)

    /**
     * Only Success writes a value, so during a later Loading or Failure the last list is kept
     * rather than cleared.
     */
    val myPlanServices: LiveData<List<UISection>> = MediatorLiveData<List<UISection>>().apply {
        addSource(uiState) {
            if (it is UISectionState.Success) {
                value = it.activeUISections
            }
        }
    }

    /**
     * Because of distinctUntilChanged, a second Failure with the same text, such as a retry that
     * fails again, does not notify observers again.
     */
    val errorMessage: LiveData<String> =
        MediatorLiveData<String>().apply {
            addSource(uiState) {
                if (it is UISectionState.Failure) {
                    value = it.message
                }
            }
        }.distinctUntilChanged()

    val isSuccessViewVisible: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(uiState) {
                value = it is UISectionState.Success
            }
        }.distinctUntilChanged()

    val isErrorViewVisible: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(uiState) {
                value = it is UISectionState.Failure
            }
        }.distinctUntilChanged()

    val isShimmeringViewVisible: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Starts true to match the initial Loading state, so the shimmer shows before the
            // first source callback runs.
            value = true
            addSource(uiState) {
                value = it is UISectionState.Loading
            }
        }.distinctUntilChanged()

    /**
     * Read once when the ViewModel is built; this value is not refreshed when the data is fetched
     * again.
     */
    val isPrepaid: LiveData<Boolean?> = MutableLiveData<Boolean?>().apply {
        value = userUseCase.currentUserItem?.isPrepaid
    }.distinctUntilChanged()

        val tryAgainText: String by lazy {
        stringProvider.getString(R.string.default_dialog_riprova_btn)
    }

    init {
        fetchData()
    }

    /**
     * Builds the analytics page-view map for each Success and emits null for the other states.
     */
    val dataTaggingTrackView: LiveData<Map<String, String>?> = uiState.map { state ->
        if (state is UISectionState.Success) {
            mutableMapOf<String, String>().apply {
                val productTrackView = taggingList(state)?.toJson() ?: ""
                put("product", productTrackView)
                // Uses a dot as the decimal separator, so a credit of "12,50" is sent as "12.50";
                // a missing credit is sent as an empty string.
                val creditTrackView = state.residualCredit?.replace(',', '.') ?: ""
                put("visitor_asset_balance_credit_active", creditTrackView)
                put("page.category.primaryCategory", "Consumer")
                put("page.category.subCategory1", "Offerte Attive")
                put("page.category.subCategory2", "Info")
            }
        } else {
            null
        }
    }

    fun retry() {
        fetchData()
    }

    /**
     * Flattens the product cards of all sections in order and tags each with its section title, or
     * "" when the title is null. For example, sections with 2 and 3 cards give 5 entries.
     */
    private fun taggingList(state: UISectionState?): ArrayList<Any>? {
        return if (state is UISectionState.Success) {
            val taggingList = arrayListOf<Any>()
            state.activeUISections.forEach { uiSection ->
                uiSection.productCards.forEach { productCard ->
                    taggingList.add(productCard.withProductTagging("Consumer", uiSection.title ?: ""))
                }
            }
            taggingList
        } else {
            null
        }
    }

    private fun fetchData() {
        // Set synchronously before the launch, so the shimmer shows at once; assigning value
        // requires the main thread.
        uiState.value = UISectionState.Loading
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            uiState.value = UISectionState.Failure(stringProvider.getString(R.string.error_dialog_message_connection_error))
            MyVFLog.logError(error.message)
        }
        viewModelScope.launch(exceptionHandler) {
            val currentUser = userUseCase.currentUserItem
            // If the user is missing, has an empty msisdn, or has a type other than "sim" or
            // "landline", no state is written.
            if (currentUser != null && currentUser.msisdn.isNotEmpty()) {
                if (currentUser.type == "sim") {
                    // combine waits until both flows have emitted, then re-emits whenever either
                    // one does, and each emission produces a fresh Success. A null SIM item or
                    // null clusters gives an empty section list.
                    combine(
                        itemUseCase.getSimItem(currentUser.msisdn, true),
                        residualCreditRepository.getResidualCredit(currentUser.msisdn)
                    ) { itemSIM, residualCredit ->
                        val sections = itemSIM?.let { simItem ->
                            simItem.offerClusters?.map { cluster -> uiSectionFactory.createUISection(simItem, cluster) }
                        } ?: emptyList()
                        sections to residualCredit
                    }.collect {
                        // Only the credit amount string is kept; a null credit gives a null
                        // amount.
                        uiState.value = UISectionState.Success(it.first, it.second?.amount)
                    }
                } else if (currentUser.type == "landline") {
                    // The landline path loads sections only, with no residual credit, and a null
                    // item or null clusters maps to an empty list.
                    itemUseCase.getLandlineItem(currentUser.msisdn, true).map { item ->
                        item?.let { landlineItem ->
                            val sections = landlineItem.offerClusters?.map { cluster -> uiSectionFactory.createUISection(landlineItem, cluster) }
                            sections ?: emptyList()
                        } ?: emptyList()
                    }.collect {
                        uiState.value = UISectionState.Success(it)
                    }
                }
            }
        }
    }
}
