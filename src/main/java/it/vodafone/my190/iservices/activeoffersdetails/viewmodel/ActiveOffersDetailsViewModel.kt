/*
 * Loads one active offer's details for a product id and phone line, and lets the user deactivate
 * that offer. On creation, fetchData asks the item use case for the offer and builds detail info
 * from it. The outcome is stored in productInfoState, from which two mediators derive the
 * displayed info and a list of tagging maps, one per card. Deactivation is a separate path:
 * deactivateProduct writes Loading, then Success or Failure, into stateFlow, and a third mediator
 * turns that into a dialog result. Both coroutines run in viewModelScope, so they stop when the
 * view model is cleared.
 */
package it.vodafone.my190.iservices.activeoffersdetails.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.catalog.data.models.DeactivateProductDataModel
import it.vodafone.my190.catalog.data.models.toApiModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.activeoffers.models.ProductCard
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard
import it.vodafone.my190.iservices.activeoffers.tagging.withProductTagging
import it.vodafone.my190.iservices.activeoffersdetails.ProductDetailInfoFactory
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.closeParentOverlay
import it.vodafone.my190.iservices.activeoffersdetails.models.DetailCardType
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailInfo
import it.vodafone.my190.iservices.activeoffersdetails.models.getProductDeactivationDialogError
import it.vodafone.my190.iservices.activeoffersdetails.models.getProductDeactivationDialogResult
import it.vodafone.my190.iservices.productsandservices.data.ProductsRepository
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = ActiveOffersDetailsViewModel.Factory::class)
class ActiveOffersDetailsViewModel @AssistedInject constructor(
    application: Application,
    private val productRepository: ProductsRepository,
    private val itemUseCase: ItemUseCase,
    private val infoFactory: ProductDetailInfoFactory,
    @Assisted private val productId: String?,
    @Assisted private val selectedMsisdn: String?,
    private val deepLinkingExecutor: DeepLinkExecutor,
    private val userUseCase: UserUseCase
) : AndroidViewModel(application) {

    /**
     * Load state of the detail info. Failure carries no payload, so observers of productInfo
     * receive nothing for it.
     */
    private sealed class State {
        object Loading : State()
        class Success(val productDetailInfo: ProductDetailInfo) : State()
        object Failure : State()
    }

    /**
     * Nothing is the initial value and leaves the dialog result untouched. Success and Failure
     * both carry a dialog result, so the view shows a dialog either way.
     */
    sealed class DeactivationOfferState {
        object Loading : DeactivationOfferState()
        class Success(
            val productDeactivationDialogResult: ProductDeactivationDialogResult
        ) : DeactivationOfferState()
        class Failure(
            val productDeactivationDialogResult: ProductDeactivationDialogResult
        ) : DeactivationOfferState()
        object Nothing : DeactivationOfferState()
    }

    /**
     * create takes non-null ids, but the constructor fields are nullable, so fetchData and
     * deactivateProduct still check them before use.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productId: String,
            selectedMsisdn: String
        ): ActiveOffersDetailsViewModel
    }

    private val productInfoState = MutableLiveData<State>(State.Loading)

    private val stateFlow = MutableLiveData<DeactivationOfferState>(DeactivationOfferState.Nothing)

    /**
     * Emits only on Success. While loading or after Failure it keeps no value, so the view gets no
     * error signal from here.
     */
    val productInfo: LiveData<ProductDetailInfo> = MediatorLiveData<ProductDetailInfo>().apply {
        addSource(productInfoState) {
            if (it is State.Success)
                value = it.productDetailInfo
        }
    }

    /**
     * Loading sets null, so any earlier dialog result is cleared before the new outcome arrives.
     * Nothing leaves the current value as it is.
     */
    val productDeactivationDialogResult: LiveData<ProductDeactivationDialogResult?> =
        MediatorLiveData<ProductDeactivationDialogResult?>().apply {
            addSource(stateFlow) {
                when (it) {
                    is DeactivationOfferState.Success -> {
                        value = it.productDeactivationDialogResult
                    }
                    is DeactivationOfferState.Failure -> {
                        value = it.productDeactivationDialogResult
                    }
                    is DeactivationOfferState.Loading -> {
                        value = null
                    }
                    else -> { }
                }
            }
        }

    /**
     * Collects the cards of every section into one list and drops deactivation detail cards. Each
     * remaining card becomes a tagging map. Example: sections with 3 and 2 cards, one of them a
     * deactivation card, give 4 maps. Any state other than Success sets null.
     */
    val additionalContextMap = MediatorLiveData<List<Map<String, Any>>?>().apply {
        addSource(productInfoState) {
            if (it is State.Success) {
                it.productDetailInfo.sections.flatMap { section ->
                    section.productCards
                }.filterNot { card ->
                    card is ProductDetailCard && card.type == DetailCardType.DEACTIVATION
                }.map { card ->
                    card.withProductTagging("Consumer", "")
                }.also { cardList ->
                    value = cardList
                }
            } else {
                value = null
            }
        }
    }

    /**
     * Loading starts once, at construction, and nothing here triggers it again.
     */
    init {
        fetchData()
    }

    private fun fetchData() {
        val id = productId
        val msisdn = selectedMsisdn

        viewModelScope.launch {
            // If either id is null, no request is made and the state goes straight to Failure.
            if (id != null && msisdn != null) {
                itemUseCase
                    .getSpecificOfferAndItem(msisdn, id)
                    .catch {
                        productInfoState.value = State.Failure
                    }.collect {
                        // A null pair counts as Failure. Only the first element of the pair is
                        // used to build the info.
                        productInfoState.value = if (it != null) {
                            State.Success(infoFactory.getProductDetailInfo(msisdn, it.first))
                        } else {
                            State.Failure
                        }
                    }
            } else {
                productInfoState.value = State.Failure
            }
        }
    }

    /**
     * Runs the deep-link anchor first, then closes the overlay that contains the view.
     */
    fun openTabFromView(view: View, anchor: String) {
        deepLinkingExecutor.executeAnchor(anchor)

        view.closeParentOverlay()
    }

    /**
     * Gives views an interface that triggers deactivation without holding a reference to the view
     * model itself.
     */
    val productDeactivationRequest: ProductDeactivationRequestInterface = object : ProductDeactivationRequestInterface {
        override fun requestDeactivation(offer: Offer) {
            deactivateProduct(offer)
        }
    }

    fun deactivateProduct(product: Offer) {
        viewModelScope.launch {
            val msisdn = selectedMsisdn
            val contactId = userUseCase.getCurrentMsisdn()
            val customerId = userUseCase.user.customerId
            // Loading is set before the id check, so the dialog result becomes null even when the
            // request is skipped.
            stateFlow.value = DeactivationOfferState.Loading
            // Deactivation needs all four ids to be non-empty. If any is missing, no request is
            // sent and observers get the error result straight after Loading.
            if (!msisdn.isNullOrEmpty() && !productId.isNullOrEmpty() && !contactId.isNullOrEmpty() && !customerId.isNullOrEmpty()) {
                // Each boolean the repository emits overwrites the state. true builds a success
                // dialog from the offer, the line and the deep-link executor; false gives the
                // error dialog named after the product.
                productRepository.deactivateProduct(
                    DeactivateProductDataModel(
                        contactId = contactId,
                        customerId = customerId,
                        item = msisdn,
                        productId = productId
                    ).toApiModel()
                ).catch {
                    // A thrown error produces the same error dialog as a false result, so the view
                    // cannot tell the two apart.
                    stateFlow.value =
                        DeactivationOfferState.Failure(getProductDeactivationDialogError(product.name))
                }.collect {
                    stateFlow.value = if (it) {
                        DeactivationOfferState.Success(
                            getProductDeactivationDialogResult(product, msisdn, deepLinkingExecutor)
                        )
                    } else {
                        DeactivationOfferState.Failure(getProductDeactivationDialogError(product.name))
                    }
                }
            } else {
                stateFlow.value = DeactivationOfferState.Failure(getProductDeactivationDialogError(product.name))
            }
        }
    }
}
