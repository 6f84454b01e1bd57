package it.vodafone.my190.iservices.main.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel
import javax.inject.Inject

/**
 * A fragment that displays the local IService content.
 */
@AndroidEntryPoint
class LocalIServiceFragment : Hilt_LocalIServiceFragment() {

    /**
     * The [DeepLinkExecutor] instance that is injected by Hilt.
     */
    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    /**
     * The shared view model for the iServices screen, shared between fragments
     */
    private val sharedViewModel : IServiceSharedViewModel by viewModels(ownerProducer = {requireParentFragment()})

    /**
     * The view model for the iServices screen.
     */
    private val localViewModel: LocalIServiceViewModel by viewModels()

    /**
     * Sets the view model's properties from the fragment arguments.
     */
    private fun readArguments() {
        // get the tab item value from the arguments
        arguments?.getString("SELECTED_ITEM_TAB")?.let { tabItem ->
            localViewModel.setTabItem(tabItem)
        }
        // get the anchor value from the arguments
        arguments?.getString("DEEPLINK_ANCHOR_URL")?.let { anchorUrl ->
            localViewModel.setAnchorUrl(anchorUrl)
        }
        // get the ecmp value from the arguments
        arguments?.getString("page.attributes.querystring.ecmp")?.let { ecmp ->
            localViewModel.setEcmp(ecmp)
        }
        // get the icmp value from the arguments
        arguments?.getString("page.attributes.querystring.icmp")?.let { icmp ->
            localViewModel.setIcmp(icmp)
        }
        // set the msisdn from the arguments
        arguments?.getString("SELECTED_MSISDN_KEY")?.let { msisdnValue ->
            localViewModel.setMsisdn(msisdnValue)
        }
        // set the family member flag from the arguments
        arguments?.let { args ->
            localViewModel.setFamilyMember(args.getBoolean("IS_FAMILY_MEMBER"))
        }
    }



    /**
     * Called to have the fragment instantiate its user interface view.
     * The view model is set up from the arguments and its data is loaded first.
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment,
     * @param container The parent view that the fragment's UI should be attached to. The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view. This value may be null.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return The view to be displayed in the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, not only the first; the view model outlives the view, so
        // after a back-stack return the arguments are applied to it again. Keys that are absent or
        // null leave the earlier value in place.
        readArguments()
        // Called after readArguments so the view model already holds the tab, anchor, MSISDN and
        // campaign values when loading starts.
        localViewModel.loadData()
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so it survives transient detaches and is freed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The shared view model is resolved lazily on first composition;
                // requireParentFragment throws unless this fragment is hosted inside another
                // fragment.
                IServiceScreen(
                    iServiceSharedViewModel = sharedViewModel,
                    localIServiceViewModel = localViewModel,
                    fragmentManager = childFragmentManager
                )
            }
        }
    }

    /**
     * The companion object of the [LocalIServiceFragment] class.
     * It contains the factory method for creating new instances of
     * the fragment and the class name used as a tag.
     */
    companion object {

        /**
         * The name of the local class used as a tag.
         */
        private val className = LocalIServiceFragment::class.simpleName

        /**
         * Returns a new instance of [LocalIServiceFragment] with the given arguments.
         * @param tabItemValue The tab item value.
         * @param anchorUrl The anchor URL.
         * @param selectedMsisdn The currently selected MSISDN.
         * @param ecmp The ecmp query string value.
         * @param icmp The icmp query string value.
         * @param isFamilyMember Whether the selected line belongs to a family member.
         */
        fun newInstance(
            tabItemValue: String?,
            anchorUrl: String?,
            selectedMsisdn: String?,
            ecmp: String?,
            icmp: String?,
            isFamilyMember: Boolean
        ): LocalIServiceFragment {
            // Values go into the arguments bundle, not constructor fields, because the framework
            // restores arguments when it recreates the fragment.
            return LocalIServiceFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match readArguments exactly. A null string is stored as null
                    // and then skipped on read.
                    putString("SELECTED_ITEM_TAB", tabItemValue)
                    putString("DEEPLINK_ANCHOR_URL", anchorUrl)
                    putString("SELECTED_MSISDN_KEY", selectedMsisdn)
                    putString("page.attributes.querystring.ecmp", ecmp)
                    putString("page.attributes.querystring.icmp", icmp)
                    // Always written, so readArguments always overwrites the family-member flag; a
                    // missing key would read as false.
                    putBoolean("IS_FAMILY_MEMBER", isFamilyMember)
                }
            }
        }
    }

}
