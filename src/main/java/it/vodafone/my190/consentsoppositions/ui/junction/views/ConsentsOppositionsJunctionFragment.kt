/*
 * Hosts the junction page in a fragment: on first creation it has the activity-scoped view model
 * publish its page data, then builds a ComposeView that renders that state and turns each menu
 * selection into a deep link. Analytics overrides supply category, action and extra parameters.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuId
import it.vodafone.my190.mobileservices.remoteconfig.getConsentsOppositionOtherInfoUrl

/**
 * Vengono mostrati nella fragment view: Cosa fare privacy e menu per
 * - consensi
 * - opposizioni
 * - altre info
 */

@AndroidEntryPoint
class ConsentsOppositionsJunctionFragment : Hilt_ConsentsOppositionsJunctionFragment() {

    /**
     * Activity-scoped, so the state outlives this fragment and is shared with the activity's other
     * fragments.
     */
    private val viewModel by activityViewModels<AgreementsJunctionViewModel>()

    /**
     * Caches the ComposeView so returning from the back stack reuses it instead of building a new
     * composition.
     */
    private lateinit var view: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        context?.let {
            // Builds the view and publishes the data only once per fragment instance; later calls
            // skip straight to returning the cached view.
            if (!::view.isInitialized) {
                // Called before setContent so the first composition already reads page data rather
                // than Loading.
                viewModel.showJunctionData()

                view = ComposeView(it).apply {
                    // The composition is disposed when the view leaves the window; since the view
                    // is kept, it composes again on reattach.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                    )
                    setContent {
                        // Reading state.value inside the composition subscribes to it, so a later
                        // state change recomposes the screen.
                        ConsentsOppositionsJunctionScreen(
                            data = viewModel.state.value,
                            onMenuSelected = {
                                when (it) {
                                    // Consents and oppositions open their native pages with
                                    // overlayType none.
                                    MenuId.JUNCTION_CONSENTS -> handleDeepLink(
                                        buildUri(
                                            nativeId = AnchorURIManager.NativeId.CONSENTS_OPPOSITION_CONSENTS,
                                            params = mapOf(
                                                "overlayType" to "none"
                                            )
                                        )
                                    )

                                    MenuId.JUNCTION_OPPOSITIONS -> handleDeepLink(
                                        buildUri(
                                            nativeId = AnchorURIManager.NativeId.CONSENTS_OPPOSITION_OPPOSITIONS,
                                            params = mapOf(
                                                "overlayType" to "none"
                                            )
                                        )
                                    )

                                    // Other info opens the remote-config URL in a Chrome Custom
                                    // Tab, forcing a full overlay and tagging the link with icmp
                                    // menu; any other MenuId is ignored.
                                    MenuId.JUNCTION_ALTRE_INFO -> handleDeepLink(
                                        buildUri(
                                            nativeId = AnchorURIManager.NativeId.CHROME_CUSTOM_TAB,
                                            params = mapOf(
                                                "pageURL" to getConsentsOppositionOtherInfoUrl(),
                                                "overlayType" to "forceFull",
                                                "icmp" to "menu"
                                            )
                                        )
                                    )
                                    else -> {}
                                }
                            }
                        )
                    }
                }
            }
        }

        return view
    }

    override fun getTrackingCategory(): String = TrackerConstants.Page.create("Il tuo profilo")

    override fun getTrackingAction(): String = TrackerConstants.State.create("Consent Selfcare")

    /**
     * Extends the parent's parameters: the key is set on the same map the parent returned,
     * overwriting any existing value.
     */
    override fun getTrackingParams(): HashMap<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val params = super.getTrackingParams() as HashMap<String, Any?>
        params["page.category.subCategory2"] = "Consent Selfcare"
        return params
    }

    override fun getLayoutId() = R.layout.fragment_accounts_and_preferences
}
