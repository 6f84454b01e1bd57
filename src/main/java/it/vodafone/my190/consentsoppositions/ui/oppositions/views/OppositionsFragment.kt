/*
 * Shows the oppositions agreements in a ComposeView. The view model is activity-scoped, so the
 * fragments of the same activity share one instance. Creating the view starts a load of the
 * agreements. The screen then collects uiState and sends user actions back to the view model:
 * retry, selection, accept all and switching number. Each action also sends a Tealium event built
 * from the page category, state and params defined at the end of the class. On detach the fragment
 * asks the view model to update the agreements, passing the tracking data for that request.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.consentsoppositions.trackError
import it.vodafone.my190.consentsoppositions.trackRetry
import it.vodafone.my190.consentsoppositions.trackingMoreDetails
import it.vodafone.my190.consentsoppositions.ui.common.views.AgreementsScreen
import it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel
import it.vodafone.my190.tealium.model.TrackActionData

@AndroidEntryPoint
class OppositionsFragment:Hilt_OppositionsFragment() {
    /**
     * Because the instance is scoped to the host activity, loaded data and selections outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<OppositionsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val context = requireContext()
        // The load is requested on every view creation, before the Compose content starts
        // collecting uiState.
        viewModel.getAgreementsData()
        return ComposeView(context).apply {
            setContent {

                // Each new uiState emitted by the view model recomposes AgreementsScreen.
                val state by viewModel.uiState.collectAsState()

                AgreementsScreen(
                    data = state,
                    onRetry = {
                        viewModel.getAgreementsData()
                        trackRetry(tealiumTracker, trackingCategory)
                    },
                    onSelection = { number, id, value ->
                        viewModel.setAgreement(number, id, value)
                    },
                    onError = { error ->
                        trackError(tealiumTracker, error.code, error.message)
                    },
                    onBack = {
                        viewModel.acceptAll()
                        tealiumTracker.trackEvent(
                            page = trackingCategory,
                            action = TrackerConstants.Action.create("Accetta tutti"),
                            state = trackingAction,
                            additionalContextData = trackingParams
                        )
                    },
                    onItemClick = {
                        _, number->
                        viewModel.updateActiveNumber(number) {
                            // trackView is handed to updateActiveNumber as a callback, so the view
                            // model decides when the page view is tracked.
                            trackView()
                        }
                    },
                    onCardClick = { cardData ->
                        tealiumTracker.trackEvent(
                            page = trackingCategory,
                            action = cardData.trackingMoreDetails(),
                            state = trackingAction,
                            additionalContextData = trackingParams

                        )
                    }

                )
            }
        }
    }

    /**
     * The update is requested once, when the fragment detaches. Its tracking data uses this page's
     * category, state and params.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.updateAgreements(
            TrackActionData(
                page = trackingCategory,
                action = TrackerConstants.Action.create(""),
                state = trackingAction,
                additionalContextData = trackingParams
            )
        )
    }


    /**
     * Adds the subcategory entry to the base params. The unchecked cast requires the base method
     * to return a HashMap; any other map type would throw ClassCastException.
     */
    override fun getTrackingParams(): HashMap<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val special = super.getTrackingParams() as HashMap<String, Any?>
        special["page.category.subCategory2"] = "Consent Selfcare"
        return special
    }
    override fun getTrackingCategory(): String = TrackerConstants.Page.create(
        "Opposizioni"
    )
    override fun getTrackingAction(): String = TrackerConstants.State.create(
        "Consent Selfcare" + ":" + "Opposizioni"
    )
    /**
     * No layout resource id is supplied, because onCreateView builds its own ComposeView.
     */
    override fun getLayoutId(): Int = -1

}
