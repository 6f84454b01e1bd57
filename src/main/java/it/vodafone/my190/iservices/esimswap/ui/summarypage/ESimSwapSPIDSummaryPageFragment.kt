/*
 * Opens the eSIM swap SPID summary page from a deep link by copying the link's tokenId query
 * parameter into the fragment arguments. The Hilt-built view model then receives that token. Once
 * the fragment is created, loading is switched off.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel

@AndroidEntryPoint
class ESimSwapSPIDSummaryPageFragment : Hilt_ESimSwapSPIDSummaryPageFragment() {

    /**
     * The token reaches the view model through the assisted factory's creation callback; missing
     * arguments or a missing tokenId key pass null to create.
     */
    override val pageViewModel: ESimSwapSPIDSummaryPageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ESimSwapSPIDSummaryPageViewModel.Factory> { factory ->
                factory.create(arguments?.getString(TOKEN_ID))
            }
        }
    )

    companion object {

        private const val TOKEN_ID = "tokenId"

        private val className: String? = ESimSwapSPIDSummaryPageFragment::class.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): ESimSwapSPIDSummaryPageFragment =
            ESimSwapSPIDSummaryPageFragment().apply {
                // The token id travels as a query parameter of the deep link's original anchor
                arguments = bundleOf(
                    TOKEN_ID to Uri.parse(deepLink.originalAnchor).getQueryParameter(TOKEN_ID)
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postLoading(false)
    }

    /**
     * Both tracking values are empty strings.
     */
    override fun getTrackingCategory(): String = ""
    override fun getTrackingAction(): String = ""

    /**
     * Swiping is disabled for this page.
     */
    override fun isSwipeEnabled(): Boolean = false

}
