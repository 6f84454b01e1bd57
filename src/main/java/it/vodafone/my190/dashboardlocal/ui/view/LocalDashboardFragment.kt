/*
 * Hosts a Compose dashboard screen whose state and click handlers all come from the view model. It
 * also links app-wide event holders to that view model: banner overlay events trigger an overlay
 * reload, and the shared flag can hide the bottom bar. On resume and pause it toggles the shared
 * initial-data value. Observers are tied to the view lifecycle and are registered after the view
 * is created.
 */
package it.vodafone.my190.dashboardlocal.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.BackEvent
import it.vodafone.common.MyVFLog
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel
import it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import javax.inject.Inject

@AndroidEntryPoint
class LocalDashboardFragment : Hilt_LocalDashboardFragment(), BackEvent {

    private val viewModel: LocalDashboardViewModel by viewModels()

    @Inject
    lateinit var liveEventManager: LiveEventManager

    @Inject
    lateinit var eventPriorityManager: EventPriorityManager

    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    companion object {
        private val TAG = LocalDashboardFragment::class.simpleName
        fun getLogTag() = TAG
    }

    private fun observeBannerOverlay() {
        // If getLiveData returns null, no observer is registered and overlays are not reloaded
        // from this event; viewLifecycleOwner drops the observer when the view is destroyed, so
        // recreated views do not stack observers.
        eventPriorityManager.getLiveData(EventEnum.BANNER_OVERLAY)
            ?.observe(viewLifecycleOwner, ::onBannerOverlayEvent)
    }

    /**
     * The payload is ignored, so any emission, including null, causes a reload.
     */
    private fun onBannerOverlayEvent(any: Any?) {
        MyVFLog.logDebug("EventPriorityManager - BANNER_OVERLAY")
        // Clears the shared overlay value before getOverlays runs.
        BannerOverlayDataModel.liveData.value = null
        viewModel.getOverlays()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed,
            // matching the lifetime of the view-scoped observers.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LocalDashboardScreen(
                    uiState = viewModel.uiState,
                    onLoginLogout = viewModel::onLoginClick,
                    openNotification = viewModel::onNotificationsClick,
                    onClick = viewModel::selectProductSelector
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // With onResume, this keeps the shared value true only while this fragment is resumed.
        liveEventManager.initialData.value = false
    }

    override fun onResume() {
        super.onResume()
        liveEventManager.initialData.value = true
        // Refreshed on every resume so the badge reflects changes made elsewhere.
        viewModel.updateNotificationBadge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBannerOverlay()
        liveEventManager.flag.observe(viewLifecycleOwner) { shouldHide ->
            if (shouldHide == true) {
                viewModel.hideBottomBar()
            }
        }
    }
}
