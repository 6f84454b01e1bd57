/*
 * Holds the i-service tab selection shared across screens and sends analytics through Tealium.
 * Selecting a tab updates both a StateFlow for observers and a plain field that trackView compares
 * against. View events therefore go out only for the currently selected section, unless forced.
 * Tagging params come from a Bundle via the tagging use case.
 */
package it.vodafone.my190.iservices.productsandservices.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.MyVFLog
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.state.SelectedTabState
import it.vodafone.my190.iservices.usecase.IServiceTaggingUseCase
import it.vodafone.my190.tealium.TealiumTracker

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class IServiceSharedViewModel @Inject constructor(
    private val iServiceTaggingUseCase: IServiceTaggingUseCase,
    private val tealiumTracker: TealiumTracker
) : ViewModel() {

    companion object {
        /**
         * Log tag used when trackView records a tracked page.
         */
        private const val TAG = "FLOW_TAG_I_SERVICE"
    }

    /**
     * Starts at NoSelection; as a StateFlow it drops an update equal to the current value, so
     * picking the same tab again emits nothing new.
     */
    private val selectedTabFlow = MutableStateFlow<SelectedTabState>(SelectedTabState.NoSelection)
    val selectedTab = selectedTabFlow.asStateFlow()
    /**
     * Plain copy of the selected section, so trackView can read it synchronously.
     */
    private var selectedSection: IServiceSectionEnum = IServiceSectionEnum.NO_SELECTION

    /**
     * Both writes run inside the coroutine launched on viewModelScope, so they take effect when it
     * runs; the returned Job lets a caller wait for it.
     */
    fun setSelectedIServiceTab(selectedTab: IServiceSectionEnum) = viewModelScope.launch {
        this@IServiceSharedViewModel.selectedSection = selectedTab
        selectedTabFlow.update {
            SelectedTabState.Selected(selectedTab)
        }
    }

    fun trackAction(
        page: String,
        action: String,
        state: String,
        additionalContextData: HashMap<String, String>?
    ) {
        // A null context map is replaced by an empty one, so the tracker always receives a map.
        tealiumTracker.trackEvent(
            page,
            action,
            state,
            additionalContextData ?: hashMapOf()
        )
    }

    fun trackView(
        contextData: HashMap<String, String>?,
        trackingFrom: IServiceSectionEnum,
        page: String,
        state: String,
        forceTrack: Boolean
    ) {
        // Sends when forced, or when the caller's section is the selected one and the context data
        // has entries. Example: forceTrack false, sections equal, contextData empty → nothing
        // sent; forceTrack true, contextData null → sent with an empty map.
        if (forceTrack || (selectedSection == trackingFrom && !contextData.isNullOrEmpty())) {
            MyVFLog.debug(TAG, "trackView($selectedSection) called")
            tealiumTracker.trackPageWithData(
                page,
                state,
                contextData ?: emptyMap()
            )
        }
    }

    fun getTaggingParams(
        bundle: Bundle
    ): HashMap<String, String> {
        // Delegates straight to the use case; see buildTaggingParams for which bundle keys end up
        // in the map.
        return iServiceTaggingUseCase.buildTaggingParams(bundle)
    }

}
