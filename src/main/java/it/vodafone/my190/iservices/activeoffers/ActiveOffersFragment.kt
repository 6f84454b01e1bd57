/*
 * Shows the active offers section of a services screen by inflating a data-bound layout wired to
 * its own view model, the child fragment manager and a deep-link executor. In onCreate, tagging
 * parameters that the parent-scoped shared view model builds from the arguments are stored as a
 * map. Each refreshContent call observes this fragment's tracking data, merges each emission into
 * that map and passes it to the shared view model as a view of this section. refreshContent needs
 * an existing view, because it observes with the view lifecycle owner.
 */
package it.vodafone.my190.iservices.activeoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.databinding.FragmentMyPlansBinding
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.IServiceContent
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class ActiveOffersFragment : Hilt_ActiveOffersFragment(), IServiceContent {

    private var additionalContextMap: HashMap<String, String>? = null

    // Scoped to the parent fragment so it is shared with the other sections
    private val sharedViewModel: IServiceSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val viewModel: ActiveOffersViewModel by viewModels()

    @Inject
    lateinit var mfaManager: MFAManager

    @Inject
    lateinit var deepLinkExecutor2: DeepLinkExecutor

    override fun getTrackingCategory(): String {
        return ""
    }

    override fun getTrackingAction(): String {
        return ""
    }

    private fun observeAdditionalContextMap() {
        // Clearing old observers first means repeated refreshContent calls leave only one
        // observer, so each emission is tracked once rather than once per call.
        viewModel.dataTaggingTrackView.removeObservers(viewLifecycleOwner)
        viewModel.dataTaggingTrackView.observe(viewLifecycleOwner, Observer {
            trackAdditionalContext(it, true)
        })
    }

    private fun trackAdditionalContext(data: Map<String, String>?, forceSend: Boolean) {

        // A null emission does nothing, so no view is tracked for it.
        data?.let {
            // Incoming entries are merged into the same map, so a repeated key overwrites the
            // earlier value. When the map is null, nothing is kept and trackView receives null.
            additionalContextMap?.putAll(it)
            sharedViewModel.trackView(
                additionalContextMap, IServiceSectionEnum.ACTIVE_OFFERS, "Offerte Attive", "Offerte Attive", forceSend
            )
        }
    }

    override fun refreshContent() {
        observeAdditionalContextMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment has no parent, so it must be added as a
        // child fragment. Without arguments the map stays null.
        arguments?.let { bundle -> additionalContextMap = sharedViewModel.getTaggingParams(bundle) }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyPlansBinding.inflate(inflater, container, false)
        binding.let {
            // With a lifecycle owner set, LiveData used in the layout updates the view while it is
            // alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.setFragmentManager(childFragmentManager)
            it.setActiveOffersViewModel(viewModel)
            it.setDeepLinkExecutor(deepLinkExecutor2)

        }
        return binding.root
    }

    companion object {

        private val TAG = ActiveOffersFragment::class.simpleName

        /**
         * Both values go into the arguments under "icmp" and "ecmp", even when null, and onCreate
         * reads them back.
         */
        fun newInstance(icmp:String?, ecmp:String?): ActiveOffersFragment {
            val activeOffersFragment = ActiveOffersFragment()
            activeOffersFragment.arguments = Bundle().apply {
                putString("icmp", icmp)
                putString("ecmp", ecmp)
            }
            return activeOffersFragment
        }
    }
}
