/*
 * Shows a list of InfoSim items in a data-bound RecyclerView and reports analytics for this tab.
 * The list comes from a fragment-scoped view model, tracking goes through a view model owned by
 * the parent fragment, and refresh requests come from a view model shared at activity level.
 * Tracking parameters are read from the arguments in onCreate, and buildTrackingMap later adds
 * page keys to that same map. The first value of the simStateFlow pair picks the eSIM or SIM
 * label, and the second value marks a pending state.
 */
package it.vodafone.my190.iservices.infosim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentInfoSimBinding
import it.vodafone.my190.deeplinking.createTrackingBundle
import it.vodafone.my190.iservices.IServiceContent
import it.vodafone.my190.iservices.infosim.model.InfoSim
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel
import it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel

import kotlinx.coroutines.launch

@AndroidEntryPoint
class InfoSimFragment : Hilt_InfoSimFragment(), IServiceContent {

    override fun getLayoutId() = R.layout.fragment_info_sim

    /**
     * Stays null when the fragment has no arguments; otherwise buildTrackingMap adds keys to this
     * same instance on every call, overwriting earlier values.
     */
    private var trackingMap: HashMap<String, String>? = null

    private val infoSimViewModel: InfoSimViewModel by viewModels()

    private lateinit var binding : FragmentInfoSimBinding

    private val refreshViewModel: RefreshInfoSimTabSharedViewModel by activityViewModels()

    /**
     * Owned by the parent fragment, so requireParentFragment throws unless this fragment is nested
     * in another fragment, and onCreate already needs it.
     */
    private val serviceViewModel: IServiceSharedViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Anything but true, including null, gives the SIM label.
     */
    override fun getTrackingCategory() : String =
        if(infoSimViewModel.simStateFlow.value.first == true) "Info SIM:Gestisci la tua eSIM" else "Info SIM:Gestisci la tua SIM"

    override fun getTrackingAction() : String =
        if(infoSimViewModel.simStateFlow.value.first == true) "Info SIM:Gestisci la tua eSIM" else "Info SIM:Gestisci la tua SIM"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        arguments?.let {
            // Arguments normally come from newInstance; with none, every tracking call gets a null
            // map.
            trackingMap = serviceViewModel.getTaggingParams(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInfoSimBinding.inflate(inflater, container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The first adapter has null items and is replaced when infoSims emits a list.
        binding.setViewModel(infoSimViewModel)
        // 18 is the data binding variable id of the item layout
        binding.infoSimRecyclerView.adapter = BindAdapterGeneral<InfoSim>(null,
            R.layout.item_info_sim,
            18,
            null,
            null
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    /**
     * The second value is checked first: (true, true) gives "eSIM Pending", (true, false) gives
     * "eSIM Gestione", and (false or null, not true) gives "eSIM Richiesta".
     */
    private fun buildTrackingMap(): HashMap<String, String>? {

        if (trackingMap != null) {
            trackingMap!!.apply {
                put("primaryCategory", "consumer")
                put("page.category.subCategory1", "self service")
                put("page.category.subCategory2", when{
                    infoSimViewModel.simStateFlow.value.second  == true -> "eSIM Pending"
                    infoSimViewModel.simStateFlow.value.first  == true -> "eSIM Gestione"
                    else -> "eSIM Richiesta"
                })
            }
            return trackingMap
        } else {
            return null
        }
    }

    private fun setObservers() {
        with(infoSimViewModel){
            actionLabel.observe(viewLifecycleOwner){
                if(it != null){
                    // An action is tracked only for a non-null label and a non-empty map; the
                    // second buildTrackingMap call rewrites the same keys with the current state.
                    buildTrackingMap()?.let {trackingMap ->
                        if(trackingMap.isNotEmpty()){
                            serviceViewModel.trackAction(
                                if(infoSimViewModel.simStateFlow.value.first == true) "Info SIM:Gestisci la tua eSIM" else "Info SIM:Gestisci la tua SIM",
                                it,
                                if(infoSimViewModel.simStateFlow.value.first == true) "Info SIM:Gestisci la tua eSIM" else "Info SIM:Gestisci la tua SIM",
                                buildTrackingMap()
                            )
                        }
                    }
                }
            }
            // Each non-null list builds a new adapter rather than updating the old one.
            infoSims.observe(viewLifecycleOwner){it ->
                if(it != null) {
                    binding.infoSimRecyclerView.adapter = BindAdapterGeneral(
                        it,
                        R.layout.item_info_sim,
                        18,
                        null,
                        null
                    )
                }
            }
        }

        // Collection runs only while the view lifecycle is active, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            refreshViewModel.refreshState.collect { isRefreshRequested ->
                if (isRefreshRequested) {
                    // Reloads with the true flag, then clears the request through
                    // setRefreshing(false).
                    infoSimViewModel.loadData(true)
                    refreshViewModel.setRefreshing(false)
                }
            }
        }

    }

    private fun trackPage(forceTrack: Boolean) {
        // forceTrack is passed straight through; refreshContent always sets it to true.
        serviceViewModel.trackView(
            buildTrackingMap(),
            IServiceSectionEnum.INFO_SIM,
            getTrackingCategory(),
            getTrackingAction(),
            forceTrack
        )
    }

    /**
     * Only page tracking happens here; reloading the data is driven by refreshState.
     */
    override fun refreshContent() {
        trackPage(true)
    }

    companion object {
        private val TAG = InfoSimFragment::class.java.simpleName
        fun newInstance(icmp : String?, ecmp : String?)
        : InfoSimFragment {
            val fragmentDataUsage = InfoSimFragment()
            // icmp and ecmp go into the arguments, which onCreate turns into trackingMap.
            fragmentDataUsage.arguments = createTrackingBundle(icmp, ecmp)
            return fragmentDataUsage
        }
    }

}
