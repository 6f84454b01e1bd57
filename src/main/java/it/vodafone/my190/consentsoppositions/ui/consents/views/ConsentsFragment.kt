/*
 * Hosts the consents screen as a Compose view inside a fragment that shares the activity-scoped
 * ConsentsViewModel. Creating the view starts a data load. The composed screen then observes
 * uiState and routes retry, selection, accept-all and number-switch actions back to the view model
 * while sending tracking events. On detach the fragment asks the view model to update the
 * agreements, passing tracking data built from the same page, state and params overrides that the
 * other events use.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.views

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
import it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel
import it.vodafone.my190.tealium.model.TrackActionData

@AndroidEntryPoint
internal class ConsentsFragment : Hilt_ConsentsFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with any fragment of that activity that requests the same
     * type.
     */
    private val viewModel: ConsentsViewModel by activityViewModels()

    // region Fragment methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val context = requireContext()
        // This runs on every view creation, so coming back to the fragment reloads the data even
        // though the view model has kept its earlier state.
        viewModel.getAgreementsData()
        return ComposeView(context).apply {
            setContent {
                // collectAsState recomposes AgreementsScreen each time uiState emits, so all
                // rendering follows the view model's state.
                val uiState by viewModel.uiState.collectAsState()
                AgreementsScreen(
                    data = uiState,
                    onRetry = {
                        viewModel.getAgreementsData()
                        trackRetry(tealiumTracker, trackingCategory)
                    },
                    onSelection = { number, id, isChecked ->
                        viewModel.setAgreement(number, id, isChecked)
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
                    onItemClick = { _, number ->
                        viewModel.updateActiveNumber(number) {
                            // trackView is passed as a callback to updateActiveNumber, so the view
                            // event is sent whenever the view model invokes it.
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
     * Leaving the screen triggers updateAgreements. The action name in its tracking data is
     * created from an empty string, unlike the accept-all action used in onBack.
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
    // endregion

    // region Override Data Tracking Fragment
    override fun getLayoutId(): Int = -1

    /**
     * The parent's map is cast to a HashMap and given an extra subCategory2 entry, so every event
     * that passes trackingParams carries it.
     */
    override fun getTrackingParams(): HashMap<String, Any?> =
        @Suppress("UNCHECKED_CAST")
        (super.getTrackingParams() as HashMap<String, Any?>).apply {
            this["page.category.subCategory2"] = "Consent Selfcare"
        }

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("Consensi")

    override fun getTrackingAction(): String = TrackerConstants.State.create("Consent Selfcare:Consensi")
    // endregion
}
