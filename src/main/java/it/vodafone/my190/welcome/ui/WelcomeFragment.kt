/*
 * Hosts the welcome flow as a Compose screen and reports its analytics. The view model's page type
 * state drives both the UI and every tracking string: category, action and the subCategory2
 * parameter change between terms and permissions. Accepting the terms switches the page to
 * PERMISSIONS and tracks the new page view. Continuing requests runtime permissions and falls back
 * to a reload when the request call returns false.
 */
package it.vodafone.my190.welcome.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.utils.getRequiredPermissions
import it.vodafone.my190.utils.requestActivityPermissions
import it.vodafone.my190.welcome.data.model.WelcomePageType

@AndroidEntryPoint
open class WelcomeFragment : Hilt_WelcomeFragment() {

    protected val viewModel by viewModels<WelcomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                WelcomeScreen(
                    viewModel = viewModel,
                    onContinueClick = ::handleContinueAction,
                    onAcceptClick = ::handleAcceptAction,
                    onSpanClick = ::handleSpanClick,
                )
            }
        }
    }

    override fun getTrackingParams(): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return (super.getTrackingParams() as HashMap<String, Any>).apply {
            put("primaryCategory", "Consumer")
            put(
                "page.category.subCategory1",
                "Launch",
            )
            put(
                "page.category.subCategory2",
                if (viewModel.pageTypeState.value == WelcomePageType.TERMS) {
                    "Termini e Condizioni"
                } else {
                    "Permessi"
                },
            )
            put("user.profileInfo.welcomeCounter", viewModel.pageCount)
        }
    }

    private fun handleAcceptAction() {
        // The click is tagged with the terms page's action and category, since the page type has
        // not changed yet.
        viewModel.trackPageClick(
            trackingAction,
            trackingCategory,
            getString(R.string.allow_label),
        )
        // Switching first makes trackingAction, trackingCategory and trackingParams on the next
        // line reflect the permissions page.
        viewModel.setPageType(WelcomePageType.PERMISSIONS)
        viewModel.trackPageView(trackingAction, trackingCategory, trackingParams)
    }

    private fun handleContinueAction() {
        viewModel.trackPageClick(
            trackingAction,
            trackingCategory,
            getString(R.string.continue_label),
        )
        // 112 is the request code of the runtime permissions request
        if (!activity.requestActivityPermissions(
                112,
                *getRequiredPermissions(),
            )
        ) {
            liveEventManager.triggerReload()
        }
    }

    private fun handleSpanClick(uri: Uri, spanText: String) {
        viewModel.trackPageClick(trackingAction, trackingCategory, spanText)
        // The span's link goes to the deep link executor after the tap is tracked with the span
        // text.
        deepLinkExecutor.execute(uri)
    }

    override fun getTrackingCategory(): String {
        return when (viewModel.pageTypeState.value) {
            WelcomePageType.TERMS -> "Benvenuto:Condizioni"
            WelcomePageType.PERMISSIONS -> "Benvenuto:Permessi"
        }
    }

    override fun getTrackingAction(): String {
        return when (viewModel.pageTypeState.value) {
            WelcomePageType.TERMS -> TrackerConstants.State.join("Benvenuto:Condizioni")
            WelcomePageType.PERMISSIONS -> TrackerConstants.State.join("Benvenuto:Permessi")
        }
    }

    /**
     * The view comes from the ComposeView built in onCreateView, so no layout id is supplied.
     */
    override fun isBubbleEnabled(): Boolean = false

    override fun isSwipeEnabled(): Boolean = false

    override fun getLayoutId(): Int = -1
}
