/*
 * Shows the news landing screen through a data-bound layout whose view model comes from an
 * injected factory, and places the view model's error fragment into a child container. Page
 * tagging waits on the view model's mapped items: each emission copies them into taggingData and
 * then fires the base class's page tagging callback. The view model is created lazily, so nothing
 * may read it before injection has set the factory.
 */
package it.vodafone.mynews.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.mynews.R
import it.vodafone.mynews.base.BaseNewsFragment
import it.vodafone.mynews.databinding.LandingFragmentBinding
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModel
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModelFactory
import it.vodafone.mynews.tagging.NewsTaggingEventType
import javax.inject.Inject

@Deprecated(" ")
@AndroidEntryPoint
class NewsLandingFragment : Hilt_NewsLandingFragment() {

    companion object {
        fun newInstance(): NewsLandingFragment {
            return NewsLandingFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: NewsLandingViewModelFactory

    /**
     * Scoped to this fragment, so recreated views get the same view model instance.
     */
    private val viewModel: NewsLandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NewsLandingViewModel::class.java]
    }

    private var _taggingEventType = NewsTaggingEventType.NEWS_LANDING_PAGE

    private fun showErrorContainer() {
        if (childFragmentManager.findFragmentById(R.id.vnNavigatorErrorContainerLayout) != null) return
        childFragmentManager
            .beginTransaction()
            .add(R.id.vnNavigatorErrorContainerLayout, viewModel.errorFragment)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(LandingFragmentBinding.inflate(inflater, container, false)) {
            viewModel = this@NewsLandingFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Adds the error fragment on the first view creation only; a recreated view finds it
            // already in the child fragment manager. The commit runs after the layout is inflated.
            showErrorContainer()
            return root
        }
    }

    override val taggingEventType: NewsTaggingEventType get() = _taggingEventType

    /**
     * Ignores mode and reports PAGE on every emission while the view lives.
     */
    override fun invokeTaggingCallback(mode: TaggingMode) {
        viewModel.mappedItemsLiveData.observe(viewLifecycleOwner) {
            taggingData = HashMap<String, Any>(it!!)
            super.invokeTaggingCallback(TaggingMode.PAGE)
        }
    }
}
