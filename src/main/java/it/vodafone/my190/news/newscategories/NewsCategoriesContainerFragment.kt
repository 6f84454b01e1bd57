/*
 * Shows the news module's landing screen inside this fragment and connects it to the view model's
 * remote data source, a close action and screen tracking. onCreateView binds the superclass's view
 * to the view model, then initView puts the landing fragment into the container. The news module
 * reports tagging through taggingCallback, and only NEWS_LANDING_PAGE events reach trackScreen.
 */
package it.vodafone.my190.news.newscategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentNewsContainerSectionNewsBinding
import it.vodafone.my190.glide.MyVodafoneGlide
import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel
import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.tagging.NewsTaggingEventType

@AndroidEntryPoint
class NewsCategoriesContainerFragment : Hilt_NewsCategoriesContainerFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_news_container_section_news
    override fun getTrackingCategory(): String? = null

    override fun getTrackingAction(): String? = null

    /**
     * Scoped to this fragment, so the same instance serves both the data binding and the remote
     * data source handed to the landing screen.
     */
    private val viewModel by viewModels<NewsCategoriesContainerViewModel>()
    private val taggingCallback = object : MyVfNews.TaggingCallbacksInterface {

        // Page tagging events coming from the news module
        private val onTaggingPageCallbacks: Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>? =
            { taggingEventType, taggingContextDataMap ->
                when (taggingEventType) {
                    // The "title" entry is used as both screen name and title; if the key is
                    // absent, toString on null gives the text "null".
                    NewsTaggingEventType.NEWS_LANDING_PAGE -> {
                        trackPageTagging(
                            screenName = taggingContextDataMap["title"].toString(),
                            screenTitle = taggingContextDataMap["title"].toString(),
                            contextData = hashMapOf()
                        )
                    }
                    else -> {}
                }
            }

        // With this left null, getSecondaryCallback hands the module no handler.
        private val onTaggingEventCallbacks: Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>? = null

        override fun getPrimaryCallback(): Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>? = onTaggingPageCallbacks

        override fun getSecondaryCallback(): Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>? = onTaggingEventCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The !! throws if the superclass returns no view.
        val binding = FragmentNewsContainerSectionNewsBinding.bind(super.onCreateView(inflater, container, savedInstanceState)!!).apply {
            // Ties binding observers to the view's lifecycle, not the fragment's, so they stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@NewsCategoriesContainerFragment.viewModel)
        }
        // replace swaps out any fragment already in the container, so running this on each view
        // creation does not stack landing screens.
        initView()
        return binding.root
    }

    private fun initView(){
        childFragmentManager.beginTransaction()
            .replace(R.id.news_container_section_news, MyVfNews.openLanding(
                viewModel.getRemoteDataSource(), {
                    // parentFragment is null when this fragment is not nested in another one.
                    viewModel.closeCallback.invoke(parentFragment)
                },
                taggingCallback,
                MyVodafoneGlide
            ))
            .commit()
    }


    private fun trackPageTagging(screenName: String, screenTitle: String, contextData: HashMap<String, Any>) {
        trackScreen(screenName, screenTitle, contextData)
    }

    companion object
}
