/*
 * Drives a deactivation-survey retention page: it loads a best offer for the survey, watches the
 * user's offer for the current product, and lets the user either follow the best offer's deep link
 * or deactivate the product through a confirmation dialog. The fragment first sets product id,
 * survey id and survey type through the setters, then calls initData with itself, which stores the
 * fragment and starts both loads. All page data sits in one StateFlow of SurveyRetentionState,
 * while the deactivation progress is reported separately through a LiveData of
 * ActiveOffersDetailsViewModel.DeactivationOfferState. Tealium tagging runs after loading, on the
 * deactivate tap and on the deep link tap.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.catalog.data.models.DeactivateProductDataModel
import it.vodafone.my190.catalog.data.models.toApiModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.activeoffers.extensions.buildTaggingMap
import it.vodafone.my190.iservices.activeoffersdetails.dialog.DeactivateProductDialog
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.dismissDialog
import it.vodafone.my190.iservices.activeoffersdetails.models.getProductDeactivationDialogError
import it.vodafone.my190.iservices.activeoffersdetails.models.getProductDeactivationDialogResult
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationConfirmation
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.models.SurveyRetentionState
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers.RetentionPageTaggingHelper
import it.vodafone.my190.iservices.productsandservices.data.ProductsRepository
import it.vodafone.my190.model.utils.formatDate
import it.vodafone.my190.model.utils.parseOrNow
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SurveyRetentionPageViewModel @Inject constructor(
    private val repository: SurveyRepository,
    private val productRepository: ProductsRepository,
    val deepLinkExecutor: DeepLinkExecutor,
    val userUseCase: UserUseCase,
    private val itemUseCase: ItemUseCase,
    private val tealiumTracker: TealiumTracker,
    private val retentionPageTaggingHelper: RetentionPageTaggingHelper,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Set by initData and cleared when that fragment is destroyed. Until then, or after that,
     * showDeactivationDialog cannot find a FragmentManager.
     */
    private var parentFragment: Fragment? = null

    /**
     * Every write goes through update with copy, so each setter or load changes only its own field
     * and keeps the others.
     */
    private val mutableSurveyState: MutableStateFlow<SurveyRetentionState> =
        MutableStateFlow(SurveyRetentionState())
    val surveyState: StateFlow<SurveyRetentionState> = mutableSurveyState.asStateFlow()

    /**
     * deactivationState below is this same LiveData object, so a value written through either name
     * reaches the same observers.
     */
    private val mutableDeactivationState =
        MutableLiveData<ActiveOffersDetailsViewModel.DeactivationOfferState>(
            ActiveOffersDetailsViewModel.DeactivationOfferState.Nothing
        )
    val deactivationState: MutableLiveData<ActiveOffersDetailsViewModel.DeactivationOfferState> =
        mutableDeactivationState

    /**
     * The ids are read when the coroutine runs, so a product id changed after the dialog opened is
     * the one sent. An exception from the repository flow is turned into Failure by catch. A
     * collected false gives Failure, and a collected true gives Success built from the offer and
     * msisdn.
     */
    private fun deactivateProduct(offer: Offer) {
        viewModelScope.launch {
            val productId = mutableSurveyState.value.productId
            val msisdn = userUseCase.user.msisdn
            val currentMsisdn = userUseCase.getCurrentMsisdn()
            val customerId = userUseCase.user.customerId

            // Loading is set first so observers can show progress. Exactly one of Success or
            // Failure follows it.
            mutableDeactivationState.value =
                ActiveOffersDetailsViewModel.DeactivationOfferState.Loading
            // A null or empty value in any of the four ids reports Failure without calling the
            // repository.
            if (msisdn.isNullOrEmpty() || productId.isNullOrEmpty() || currentMsisdn.isNullOrEmpty() || customerId.isNullOrEmpty()) {
                deactivationState.value =
                    ActiveOffersDetailsViewModel.DeactivationOfferState.Failure(
                        getProductDeactivationDialogError(productName = offer.name)
                    )
            } else {
                productRepository.deactivateProduct(
                    DeactivateProductDataModel(
                        contactId = currentMsisdn,
                        customerId = customerId,
                        item = msisdn,
                        productId = productId
                    )
                        .toApiModel()
                ).catch {
                    mutableDeactivationState.value =
                        ActiveOffersDetailsViewModel.DeactivationOfferState.Failure(
                            getProductDeactivationDialogError(productName = offer.name)
                        )
                }.collect { success ->
                    if (success) {
                        mutableDeactivationState.value =
                            ActiveOffersDetailsViewModel.DeactivationOfferState.Success(
                                getProductDeactivationDialogResult(
                                    offer,
                                    msisdn,
                                    deepLinkExecutor
                                )
                            )
                    } else {
                        deactivationState.value =
                            ActiveOffersDetailsViewModel.DeactivationOfferState.Failure(
                                getProductDeactivationDialogError(offer.name)
                            )
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog text from string resources plus the offer's expiration date, wires the two
     * buttons and shows the dialog under the tag DEACTIVATION on the given manager.
     */
    private fun showDeactivationProductDialog(
        fragmentManager: FragmentManager,
        tealiumTracker: TealiumTracker,
        offer: Offer
    ) {
        val title = stringProvider.getString(R.string.deactivation_dialog_title)
        // The expiration date is parsed as dd/MM/yyyy and printed as d MMMM yyyy, so a day written
        // 05 becomes 5, followed by the month's full name and a closing period.
        val description = stringProvider.getString(R.string.deactivation_dialog_description) +
                " ${formatDate(offer.expirationDate.parseOrNow("dd/MM/yyyy"), "d MMMM yyyy")}."
        val primaryButtonText =
            stringProvider.getString(R.string.deactivation_dialog_primary_button_text)
        val secondaryButtonText =
            stringProvider.getString(R.string.deactivation_dialog_secondary_button_text)
        // The deactivate button does nothing while productId is null, and the dialog then stays
        // open; cancel only dismisses.
        val confirmation =
            ProductDeactivationConfirmation(
                title = title,
                description = description,
                primaryButtonTextValue = primaryButtonText,
                secondaryButtonTextValue = secondaryButtonText,
                deactivationClick = {
                    if (mutableSurveyState.value.productId != null) {
                        // The dialog closes right after the request is launched, so the outcome is
                        // shown only through deactivationState, not in this dialog.
                        deactivateProduct(offer)
                        it.dismissDialog()
                    }
                },
                cancelClick = { it.dismissDialog() }
            )

        // One tagging map is passed as a single-item list, with fixed customer segment and section
        // labels.
        val tag = buildTaggingMap(offer, "Consumer", "Offerte Attive")
        val tagList = arrayListOf(tag)

        DeactivateProductDialog(
            fragmentManager,
            confirmation,
            tagList,
            tealiumTracker
        ).builder.show("DEACTIVATION")
    }

    /**
     * Does nothing if either id is null. Otherwise it keeps collecting the item use case's flow
     * and stores the first value of each pair, or null, as the offer; the call returns only when
     * that flow completes.
     */
    private suspend fun observeOffer(productId: String?, msisdn: String?) {
        if (productId != null && msisdn != null) {
            itemUseCase.getSpecificOfferAndItem(msisdn, productId).collect {
                mutableSurveyState.update { state ->
                    state.copy(
                        offer = it?.first
                    )
                }
            }
        }
    }

    /**
     * Needs both surveyId and surveyType set beforehand, otherwise the best offer stays as it was.
     */
    private suspend fun fetchSurveyData() {
        val surveyId = mutableSurveyState.value.surveyId
        val surveyType = mutableSurveyState.value.surveyType
        if (surveyId != null && surveyType != null) {
            val bestOffer = repository.fetchBestOffer(surveyId, surveyType)
            mutableSurveyState.update { state ->
                state.copy(
                    bestOffer = bestOffer
                )
            }
        }
    }

    /**
     * The ids are read from the state inside the coroutine, so the setters must run before this
     * call for their values to be used.
     */
    fun initData(parentFragment: Fragment) {
        this.parentFragment = parentFragment
        parentFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check keeps a newer fragment, stored by a later initData call, from
                // being cleared when an older fragment is destroyed.
                if (this@SurveyRetentionPageViewModel.parentFragment === parentFragment) {
                    this@SurveyRetentionPageViewModel.parentFragment = null
                }
            }
        })
        viewModelScope.launch {
            // Both loads run concurrently, and the page view is tagged only after both have
            // returned, so the tag can include the loaded offer.
            awaitAll(
                async { fetchSurveyData() },
                async {
                    observeOffer(
                        productId = mutableSurveyState.value.productId,
                        msisdn = userUseCase.user.msisdn
                    )
                }
            )
            // A null survey type is tagged as a value statement page.
            trackSurveyShown(mutableSurveyState.value.surveyType ?: "valueStatement")
        }
    }

    /**
     * Silently does nothing when no offer has been loaded yet or no fragment is stored.
     */
    fun showDeactivationDialog() {
        val offer = mutableSurveyState.value.offer
        if (offer != null) {
            val fragmentManager = parentFragment?.childFragmentManager
            if (fragmentManager != null) {
                showDeactivationProductDialog(fragmentManager, tealiumTracker, offer)

                // Only the exact type bestOffer is tagged as a best-offer deactivation; any other
                // type, including null, is tagged as value statement.
                if (mutableSurveyState.value.surveyType == "bestOffer") {
                    retentionPageTaggingHelper.trackBestOfferDeactivate()
                } else {
                    retentionPageTaggingHelper.trackValueStatementDeactivate()
                }
            }
        }
    }

    /**
     * Does nothing if no best offer or action URL is loaded. Otherwise it tags the request,
     * appends the user's msisdn as the msisdn query parameter and hands the result to the deep
     * link executor.
     */
    fun openDeepLink() {
        val deepLinkUrl = mutableSurveyState.value.bestOffer?.action?.actionURL
        if (deepLinkUrl != null) {
            MyVFLog.logDebug("DeepLinkExecutor Uri before params: $deepLinkUrl")
            retentionPageTaggingHelper.trackBestOfferNewPriceRequest()

            val uriString = deepLinkUrl.appendQueryParams(
                android.util.Pair("msisdn", userUseCase.user.msisdn)
            )

            MyVFLog.logDebug("DeepLinkExecutor executed. Uri with params: $uriString")
            deepLinkExecutor.executeAnchor(uriString)
        }
    }

    /**
     * The three setters only change the state and start no loading; initData reads what they
     * stored.
     */
    fun setProductId(id: String?) {
        mutableSurveyState.update { state ->
            state.copy(
                productId = id
            )
        }
    }

    fun setSurveyId(id: String?) {
        mutableSurveyState.update { state ->
            state.copy(
                surveyId = id
            )
        }
    }

    fun setSurveyType(type: String) {
        mutableSurveyState.update { state ->
            state.copy(
                surveyType = type
            )
        }
    }

    /**
     * Reads the offer from the state at call time, so when called from initData it sees the offer
     * after both loads have returned.
     */
    fun trackSurveyShown(surveyType: String) {
        if (surveyType == "bestOffer") {
            retentionPageTaggingHelper.trackBestOfferPage(mutableSurveyState.value.offer)
        } else {
            retentionPageTaggingHelper.trackValueStatementPage(mutableSurveyState.value.offer)
        }
    }
}
