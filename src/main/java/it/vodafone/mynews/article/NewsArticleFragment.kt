/*
 * Shows one news article as a vertical list of content components. onCreate reads the news id and
 * position from the arguments bundle and gets the view model through the injected assisted
 * factory. onCreateView inflates the binding, and initView then observes the view model's
 * component list. For that list it installs a NewsItemFragmentAdapter and a scroll listener that
 * toggles a top shadow. The gallery and container listeners are plain fields set by newInstance
 * and are not stored in the arguments bundle. Tagging waits for the view model's tagging context
 * before calling the base callback.
 */
package it.vodafone.mynews.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.mynews.article.adapter.NewsItemFragmentAdapter
import it.vodafone.mynews.article.viewModel.NewsArticleViewModel
import it.vodafone.mynews.article.viewModel.NewsArticleViewModelFactory
import it.vodafone.mynews.base.BaseNewsFragment
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.databinding.NewsArticleFragmentBinding
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.views.MyVfNewsContainerListener
import javax.inject.Inject

@AndroidEntryPoint
internal class NewsArticleFragment : Hilt_NewsArticleFragment() {

    @Inject
    internal lateinit var viewModelAssistedFactory: NewsArticleViewModelFactory.AssistedFactory

    /**
     * Assigned in onCreate. initView and invokeTaggingCallback both read it, so they must run
     * after onCreate.
     */
    private lateinit var newsItemViewModel: NewsArticleViewModel

    var galleryListener: MyVfNewsOnAddGallery? = null
    var containerListener: MyVfNewsContainerListener? = null

    override val taggingEventType = NewsTaggingEventType.NEWS_ARTICLE

    private fun initView(binding: NewsArticleFragmentBinding) {

        // Each non-null emission builds a fresh adapter from the whole list. A null emission
        // leaves the current adapter in place.
        newsItemViewModel.componentsLiveData.observe(viewLifecycleOwner) { components ->
            components?.let {
                binding.articleRecyclerView.apply {
                    adapter = NewsItemFragmentAdapter(
                        components,
                        galleryListener,
                        newsItemViewModel.getStoryTitle()
                    )

                    // The listener writes to the binding's shadow view rather than to the list.
                    // The shadow therefore tracks the scroll state, not the content.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Hide the shadow when the list rests at its top, show it while dragging
                            binding.shadowView.visibility = when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    // The cast requires a LinearLayoutManager or a subclass. If
                                    // item 0 is fully visible when scrolling stops, the result is
                                    // 0 and the shadow is hidden. If it is partly scrolled off,
                                    // the result is a later position or NO_POSITION (-1), and the
                                    // shadow stays visible.
                                    if ((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                                }
                                RecyclerView.SCROLL_STATE_DRAGGING -> View.VISIBLE
                                else -> visibility
                            }
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * The bundle keys written here must match the ones read in onCreate.
         */
        fun newInstance(
            newsId: String,
            newsPositionId: Int,
            galleryListener: MyVfNewsOnAddGallery?,
            containerListener: MyVfNewsContainerListener?
        ) =
            NewsArticleFragment().apply {
                this.galleryListener = galleryListener
                this.containerListener = containerListener
                arguments = Bundle().apply {
                    putString("NEWS_ID_ARG", newsId)
                    putInt("NEWS_POS_ID_ARG", newsPositionId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either value is null when there are no arguments. A missing id key gives a null string,
        // and a missing position key gives 0. The factory receives these nullable values as they
        // are.
        val force = arguments?.getString("NEWS_ID_ARG")
        val intId = arguments?.getInt("NEWS_POS_ID_ARG")
        // A fragment-scoped ViewModelProvider returns an existing view model on re-creation, so
        // the factory is used only the first time.
        newsItemViewModel = ViewModelProvider(
            this,
            viewModelAssistedFactory.create(force, intId)
        )[NewsArticleViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NewsArticleFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData for as long as the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        initView(binding)
        return binding.root
    }

    override fun invokeTaggingCallback(mode: BaseNewsFragment.TaggingMode) {
        // Needs a created view because of viewLifecycleOwner. Every tagging-context emission sets
        // taggingData and then calls the base callback with the same mode.
        newsItemViewModel.taggingContextLiveData.observe(viewLifecycleOwner) {
            this.taggingData = it
            super.invokeTaggingCallback(mode)
        }
    }


}
