/*
 * Shows the detail page of one active offer. `newInstance` copies the deep link's query parameters
 * into the fragment arguments. The view model is created through a Hilt factory that receives the
 * product id and x-m values, and the data-bound layout reads it directly. Deactivation progress
 * arrives as LiveData: a null value opens a loading dialog and sets a flag, and the next non-null
 * value closes it and shows a result dialog. Each emission of the view model's additional context
 * map triggers screen tracking, whose category depends on the productType argument.
 */
package it.vodafone.my190.iservices.activeoffersdetails

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.MyVFLog
import it.vodafone.my190.LoadingDialogFragment
import it.vodafone.my190.databinding.LayoutIservicesDetailPageBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.activeoffers.tagging.withDeactivationTagging
import it.vodafone.my190.iservices.activeoffersdetails.dialog.DeactivateProductResultDialog
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel

@AndroidEntryPoint
class ActiveOffersDetailsFragment : Hilt_ActiveOffersDetailsFragment() {

    private val productDetailsViewModel:ActiveOffersDetailsViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ActiveOffersDetailsViewModel.Factory> {
            // Both keys must match those written in newInstance. A missing argument reaches the
            // factory as an empty string.
            it.create(arguments?.getString("product_id").orEmpty(),arguments?.getString("x-m").orEmpty())
        }
    })

    private fun getViewModel(): ActiveOffersDetailsViewModel = productDetailsViewModel

    /**
     * This is read once, on first use. The key, trailing '=' included, matches the one written in
     * newInstance, and a missing value becomes an empty string.
     */
    private val productType: String by lazy { arguments?.getString("productType=").orEmpty() }

    private lateinit var loadingDialogFragment: LoadingDialogFragment
    /**
     * This is set only by showLoading and cleared when a result is handled; as a plain field it
     * starts false in every new fragment instance.
     */
    private var awaitingDeactivationResult = false

    companion object {

        private val TAG = ActiveOffersDetailsFragment::class.simpleName

        /**
         * This method returns an instance of [ActiveOffersDetailsFragment] from a [deepLink] content
         */
        @JvmStatic
        fun newInstance(deepLink: DeepLink): ActiveOffersDetailsFragment {
            val fragment = ActiveOffersDetailsFragment()
            val bundle = Bundle()
            // getQueryParameter returns null for an absent parameter; the null is stored as is and
            // becomes an empty string where the arguments are read.
            val uri = Uri.parse(deepLink.originalAnchor)
            bundle.putString("product_id", uri.getQueryParameter("identifier"))
            bundle.putString("productType=", uri.getQueryParameter("productType"))
            bundle.putString("x-m", uri.getQueryParameter("x-m"))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LayoutIservicesDetailPageBinding.inflate(inflater, container, false).run {
            // This ties the layout's LiveData bindings to the view's lifecycle, so they stop
            // updating when the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(getViewModel())
            root
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDeactivationResult()
        // A new observer also receives the current value, so the screen is tracked again each time
        // the view is recreated.
        getViewModel().additionalContextMap.observe(viewLifecycleOwner) {
            trackView()
        }
    }

    private fun observeDeactivationResult() {
        getViewModel().productDeactivationDialogResult.observe(viewLifecycleOwner) {
            // A null result means the deactivation is still running. A non-null result ends the
            // loading dialog and shows the outcome, once: a result delivered again to a new view
            // or instance is ignored.
            if (it != null) {
                if (!awaitingDeactivationResult) return@observe
                awaitingDeactivationResult = false
                hideLoading()
                showDeactivationResult(it)
            } else {
                showLoading()
            }
        }
    }

    private fun hideLoading() {
        if (::loadingDialogFragment.isInitialized) loadingDialogFragment.dismiss()
    }

    private fun showDeactivationResult(deactivationDialogEvent: ProductDeactivationDialogResult) {
        val tealiumParams = arrayListOf<Map<String, Any>>(
            deactivationDialogEvent.withDeactivationTagging("Consumer", "Offerte Attive")
        )
        DeactivateProductResultDialog(
            fragmentManager = childFragmentManager,
            result = deactivationDialogEvent,
            additionalContext = tealiumParams,
            tealiumTracker = tealiumTracker
        ).builder.show("deactivation_result")
    }

    private fun showLoading() {
        awaitingDeactivationResult = true
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the latest one.
        loadingDialogFragment = LoadingDialogFragment()
            .also { it.show(childFragmentManager, "Product_detail_deactivation_loading_tag") }
    }

    /**
     * Any productType other than the exact string "Addon", including an empty one, gets the plain
     * detail category; getTrackingAction returns the same value.
     */
    override fun getTrackingCategory(): String =
        if (productType == "Addon") {
            "Offerte Attive:Servizi:Dettaglio"
        } else {
            "Offerte Attive:Dettaglio"
        }

    override fun getTrackingAction(): String =
        if (productType == "Addon") {
            "Offerte Attive:Servizi:Dettaglio"
        } else {
            "Offerte Attive:Dettaglio"
        }

    override fun trackView() {
        // This does nothing while the map is null; otherwise it extends the base tracking params
        // with fixed page categories.
        getViewModel().additionalContextMap.value?.let {
            MyVFLog.d(TAG, "trackView() called (${ActiveOffersDetailsFragment::class.java})")
            val params = super.getTrackingParams()!!.apply {
                put("page.category.primaryCategory", "Consumer")
                put("page.category.subCategory1", "Offerte Attive")
                put("page.category.subCategory2", "Details")
                try {
                    // Inside this apply, this is the JSON string, while put still resolves to the
                    // outer params map; if serialization throws, product is tracked as an empty
                    // string.
                    Gson().toJson(it).apply {
                        put("product", this)
                    }
                } catch (ex: Exception) {
                    put("product", "")
                }
            }
            trackScreen(getTrackingCategory(), getTrackingAction(), params)
        }
    }

    override fun getLayoutId(): Int = -1

}
