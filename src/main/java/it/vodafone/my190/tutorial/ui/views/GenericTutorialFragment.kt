/*
 * Shows a tutorial page in a Compose view inside a fragment. newInstance reads the "pagePath" and
 * "tutorialPageName" query parameters from a deep link into the arguments bundle. The viewModels
 * delegate reads them back and passes them to the view model's assisted factory. The Compose
 * content reports page changes through updatePageTitle, which caches the title so that onResume
 * and onHiddenChanged can apply it again.
 */
package it.vodafone.my190.tutorial.ui.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.lifecycle.withCreationCallback
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.base.BaseFragment
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.iservices.activeoffersdetails.extenisions.closeParentOverlay
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel

class GenericTutorialFragment : BaseFragment() {
    private var pageTitle = ""


    companion object {
        fun newInstance(deepLink: DeepLink): GenericTutorialFragment {
            return GenericTutorialFragment().apply {
                arguments = Bundle().apply {
                    // A query parameter that is absent from the anchor is stored as null, and the
                    // view model delegate turns it into an empty string.
                    val data = Uri.parse(deepLink.originalAnchor)
                    putString("pagePath", data.getQueryParameter("pagePath"))
                    putString("tutorialPageName", data.getQueryParameter("tutorialPageName"))
                }
            }
        }
    }

    /**
     * The view model is created lazily on first access, so the arguments must already be set by
     * then.
     */
    private val viewModel: GenericTutorialViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<GenericTutorialViewModel.Factory> { factory ->
            factory.create(
                pagePath = arguments?.getString("pagePath") ?: "",
                tutorialPageName = arguments?.getString("tutorialPageName") ?: ""
            )
        }
    })



    override fun trackView() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = ComposeView(context = requireContext())

        composeView.setContent {
            showTutorialPage(
                viewModel = viewModel,
                onPageChanged = ::updatePageTitle,
                onClick = { composeView.closeParentOverlay() })
        }
        return composeView
    }

    private fun updatePageTitle(title: String) {
        pageTitle = title
        updateTitle(pageTitle)
    }
    override fun getTrackingCategory(): String {
        return TrackerConstants.Page.join("")
    }

    override fun getTrackingAction(): String {
        return TrackerConstants.State.join("")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The title is reapplied only when the fragment becomes visible, not when it is hidden.
        if (isHidden.not()) {
            updatePageTitle(pageTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        updatePageTitle(pageTitle)
    }

    override fun getLayoutId(): Int {
        return -1
    }
}
