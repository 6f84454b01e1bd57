/*
 * Shows the services of an active offer, data-bound to an OtherServicesViewModel built from
 * arguments that newInstance sets. The flow starts with a deep link: newInstance stores two of its
 * query parameters, and the view model factory receives them. Each change of the view model's
 * additionalContextMap then triggers a screen-tracking call.
 */
package it.vodafone.my190.iservices.otherservices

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
import it.vodafone.my190.databinding.LayoutIservicesOtherProductBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel

@AndroidEntryPoint
class OtherServicesFragment : Hilt_OtherServicesFragment() {
    /**
     * Hilt's creation callback passes the arguments to the view model factory. product_id may be
     * null when the deep link has no identifier, while a missing second value becomes an empty
     * string.
     */
    private val otherServicesViewModel: OtherServicesViewModel by viewModels<OtherServicesViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<OtherServicesViewModel.Factory> { factory ->
                factory.create(
                    productId = arguments?.getString("product_id"),
                    arguments?.getString("x-m").orEmpty()
                )
            }
        }
    )

    override fun getLayoutId() = -1
    override fun getTrackingCategory() = "Offerte Attive:Servizi"
    override fun trackView() {
        val value = otherServicesViewModel.additionalContextMap.value
        // Nothing is tracked until the context map holds a value. The observer in onViewCreated
        // calls back here once it does, and again on every later change.
        if (value != null) {
            MyVFLog.d(
                OtherServicesFragment::class.simpleName,
                "trackView() called (${OtherServicesFragment::class.java})"
            )
            val map = HashMap<String, String>()
            @Suppress("UNCHECKED_CAST")
            (super.getTrackingParams() as HashMap<String, String>?)?.let { map.putAll(it) }
            map["page.category.primaryCategory"] = "Consumer"
            map["page.category.subCategory1"] = "Offerte Attive"
            map["page.category.subCategory2"] = "Details"
            // If serialising the context fails, the product key is still sent, as an empty string.
            try {
                map["product"] = Gson().toJson(value)
            } catch (e: Exception) {
                map["product"] = ""
            }
            trackScreen(getTrackingCategory(), getTrackingAction(), map)
        }
    }

    override fun getTrackingAction() = "Offerte Attive:Servizi"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LayoutIservicesOtherProductBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets the layout's LiveData bindings update while the
            // view exists.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(otherServicesViewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed.
        otherServicesViewModel.additionalContextMap.observe(viewLifecycleOwner) { trackView() }
    }

    companion object {
        @JvmStatic
        fun newInstance(deepLink: DeepLink): OtherServicesFragment {
            val fragment = OtherServicesFragment()
            val arguments = Bundle()
            // getQueryParameter returns null for a missing key. For a label whose query holds
            // identifier=42, product_id becomes "42".
            val parsedDeepLink = Uri.parse(deepLink.label)
            arguments.putString(
                "product_id",
                parsedDeepLink.getQueryParameter("identifier")
            )
            arguments.putString(
                "x-m",
                parsedDeepLink.getQueryParameter("x-m")
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
