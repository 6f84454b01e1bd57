/*
 * Loads one product's offer and item for the selected number, builds an OtherServicesInfo from
 * them through OtherServicesFactory and publishes it as LiveData. A private state LiveData,
 * starting at Loading, is the single source that two mediators derive from. One mediator publishes
 * the info, and the other publishes per-card tagging maps. The fetch runs once, from init, so it
 * starts when the view model is built.
 */
package it.vodafone.my190.iservices.otherservices.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.MyVFLog
import it.vodafone.my190.iservices.activeoffers.models.ProductCard
import it.vodafone.my190.iservices.activeoffers.tagging.withProductTagging
import it.vodafone.my190.iservices.otherservices.OtherServicesFactory
import it.vodafone.my190.iservices.otherservices.models.OtherServicesInfo
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = OtherServicesViewModel.Factory::class)
class OtherServicesViewModel @AssistedInject constructor(
        application: Application,
        private val itemUseCase: ItemUseCase,
        @Assisted("productId") private val productId: String?,
        @Assisted("selectedMsisdn") private val selectedMsisdn: String,
        private val otherServicesFactory: OtherServicesFactory,
): AndroidViewModel(application) {


    /**
     * Success is the only state whose contents the shown code reads.
     */
    private sealed class State {

        object Loading: State()

        class Success(
            val otherServicesInfo: OtherServicesInfo
        ): State()

        class Failure(
            private val message: String
        ): State()

    }

    @AssistedFactory
    interface Factory {
        /**
         * The two String parameters are told apart by the assisted names, which must match those
         * on the constructor.
         */
        fun create(@Assisted("productId") productId: String?, @Assisted("selectedMsisdn") selectedMsisdn: String): OtherServicesViewModel
    }

    private val stateLiveData: MutableLiveData<State> = MutableLiveData(State.Loading)

    /**
     * Only Success updates this value, so Loading or Failure leaves any earlier info in place.
     */
    val otherServicesInfo: LiveData<OtherServicesInfo> = MediatorLiveData<OtherServicesInfo>().apply {
        addSource(stateLiveData) { state ->
            if (state is State.Success) {
                value = state.otherServicesInfo
            }
        }
    }

    /**
     * Any state other than Success sets this to null, so a Failure after a Success clears the
     * tagging list. Each card is mapped with "Consumer" and an empty string.
     */
    val additionalContextMap: MediatorLiveData<List<Map<String, Any>>?> = MediatorLiveData<List<Map<String, Any>>?>().apply {
        addSource(stateLiveData) { state ->
            value = (state as? State.Success)?.otherServicesInfo?.otherServicesCards?.map {
                it.withProductTagging("Consumer", "")
            }
        }
    }

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // With a null productId nothing is fetched, and the state stays Loading.
            productId?.let {
                itemUseCase.getSpecificOfferAndItem(
                    selectedMsisdn,
                    productId).catch { throwable ->
                    MyVFLog.e("OtherServicesInfoViewModel", throwable.message ?: "GetOtherServicesInfo ERROR")
                    // Upstream errors become Failure, using the throwable's message or the
                    // fallback text.
                    stateLiveData.value = State.Failure(throwable.message ?: "GetOtherServicesInfo ERROR")
                }.collect {otherSeriviceItem->
                    stateLiveData.value = otherSeriviceItem?.let {
                        State.Success(
                            otherServicesFactory.createInfo(otherSeriviceItem.second, otherSeriviceItem.first)
                        )
                    } ?: State.Failure("GetOtherServicesInfo ERROR")
                }
            }
        }

    }

}
