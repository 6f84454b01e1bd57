/*
 * Hosts a swipeable news navigator in a child container and moves through a queue of news ids kept
 * in NewsViewModel. fromDeepLink stores the first id and a navigation flag as arguments.
 * onCreateView opens that id, and when the flag is set it observes the view model so fetched ids
 * are appended and the first new one is shown. The navigator reports swipes to onNewsPageChanged,
 * which opens the neighbouring id, fetches more ids at the end, or registers the parent overlay at
 * the start. Tracking callbacks from the news library become screen and event tracking, and
 * galleries are stacked over the navigator until onAddClicked removes them.
 */
package it.vodafone.my190.news.navigationcontainer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.TrackerConstants
import it.vodafone.common.fadeIn
import it.vodafone.common.fadeOutDelayed
import it.vodafone.common.hide
import it.vodafone.common.animations.noAnimation
import it.vodafone.common.animations.slideFromLeftAnimation
import it.vodafone.common.animations.slideFromRightAnimation
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentNewsContainerBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.glide.MyVodafoneGlide
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel
import it.vodafone.my190.overlay.OverlayDialogInterface
import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.components.newsGallery.NewsGalleryFragment
import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.views.MyVfNewsContainerListener

@AndroidEntryPoint
class NewsContainerFragment : Hilt_NewsContainerFragment(), MyVfNewsOnAddGallery, MyVfNewsContainerListener {

    /**
     * Assigned only in openGallery, so it must have run before onAddClicked reads it.
     */
    private lateinit var newsGalleryFragment: NewsGalleryFragment

    /**
     * Handed to every navigator opened by showNewsFragment. The primary callback tracks page views
     * and the secondary tracks swipe links; event types not listed in either when are dropped.
     */
    private val taggingCallback = object : MyVfNews.TaggingCallbacksInterface {
        private val onTaggingPageCallbacks: (NewsTaggingEventType, HashMap<String, Any>) -> Unit = { newsTaggingEventType, map ->
            when (newsTaggingEventType) {
                NewsTaggingEventType.NEWS_NAVIGATOR -> {
                    // With map title "Sport", both page name and state become "News:Sport". A
                    // missing title is rendered as "News:null" by the string template.
                    trackNewsPage(
                        "News:${map["title"]}",
                        "News:${map["title"]}",
                        trackingContext.also {
                            it["page.category.subCategory1"] = map["category"]
                            it["page.category.subCategory2"] = "news"
                        }
                    )
                }
                NewsTaggingEventType.NEWS_ARTICLE -> {
                    trackStory("Article", map["story_title"]?.toString())
                }
                NewsTaggingEventType.NEWS_VIDEO -> {
                    trackStory("Video", map["story_title"]?.toString())
                }
                else -> {}
            }
        }

        private val onTaggingCustomLinkCallbacks: (NewsTaggingEventType, HashMap<String, Any>) -> Unit = { newsTaggingEventType, map ->
            when (newsTaggingEventType) {
                NewsTaggingEventType.NEWS_NAVIGATOR -> {
                    trackNewsEvent(
                        "News:${map["title"]}",
                        "swipe:${map["link_name_page"]}",
                        "News:${map["title"]}",
                        trackingContext.also {
                            it["page.category.subCategory1"] = map["category"]
                            it["page.category.subCategory2"] = "news"
                        }
                    )
                }
                // Gallery swipes are sent with an empty map instead of the campaign parameters
                // from trackingContext.
                NewsTaggingEventType.NEWS_LINK_NAME_GALLERY -> {
                    trackNewsEvent(
                        "News:Stories:${map["story_title"]}",
                        "swipe:${map["link_name_page"]}",
                        "News:Stories:${map["story_title"]}",
                        HashMap()
                    )
                }
                else -> {}
            }
        }

        override fun getPrimaryCallback() = onTaggingPageCallbacks

        override fun getSecondaryCallback() = onTaggingCustomLinkCallbacks

        // Passes the same four parts to Page.join and State.join. category is "Article" or
        // "Video", and it is also written as subCategory2 next to the fixed "Stories" subcategory
        // and version.
        private fun trackStory(category: String, title: String?) {
            trackNewsPage(
                TrackerConstants.Page.join(
                    "News",
                    "Stories",
                    category,
                    title
                ),
                TrackerConstants.State.join(
                    "News",
                    "Stories",
                    category,
                    title
                ),
                trackingContext
                    .also {
                        it["page.category.subCategory1"] = "Stories"
                        it["page.category.subCategory2"] = category
                        it["page.pageInfo.version"] = "MVA12"
                    }
            )
        }
    }

    /**
     * Scoped to this fragment, so the id queue survives configuration changes but not removal of
     * the fragment.
     */
    private val newsViewModel: NewsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_news_container

    /**
     * A fresh tracking context for each event: the campaign parameters of this fragment.
     */
    private val trackingContext
        get() = getTrackingParams()

    private fun trackNewsPage(pageName: String, state: String, contextData: HashMap<Any?, Any?>) {
        trackScreen(pageName, state, contextData)
    }

    private fun trackNewsEvent(pageName: String, linkName: String, state: String, contextData: HashMap<Any?, Any?>) {
        trackEvent(pageName, linkName, state, contextData)
    }

    companion object {
        @JvmStatic
        fun fromDeepLink(deepLink: DeepLink): NewsContainerFragment {
            val fragment = NewsContainerFragment()
            val args = Bundle()
            val newsId = Uri.parse(deepLink.label).getQueryParameter("identifier")
            val hasToNavigate = Uri.parse(deepLink.label).getQueryParameter("hasToNavigate").toBoolean()
            args.putString("NEWS_ID_ARG", newsId)
            args.putBoolean("hasToNavigate", hasToNavigate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing unless the parent fragment implements OverlayDialogInterface.
     */
    private fun registerOverlayDialog() {
        newsViewModel.liveEventManager
            .apply {
                if (parentFragment is OverlayDialogInterface)
                    setOverlay(parentFragment as OverlayDialogInterface)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates getLayoutId(), and bind needs that view to be non-null.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentNewsContainerBinding
            .bind(rootView!!)
            .also { binding ->
                binding.lifecycleOwner = viewLifecycleOwner
                binding.setViewModel(newsViewModel)
            }

        // The first news item is opened before the observers are attached. Without an id the
        // container stays empty until the queue triggers navigation.
        arguments?.let {
            it.getString("NEWS_ID_ARG")?.apply {
                showNewsFragment(this, noAnimation)
            }
            // Without this flag no ids are ever fetched, so onNewsPageChanged finds an empty queue
            // and ignores swipes.
            if (it.getBoolean("hasToNavigate")) initNavigationComponents(binding)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the navigator state that MyVfNews keeps after showNewsFragment opened it.
        MyVfNews.clearNavigator()
    }

    private fun initNavigationComponents(binding: FragmentNewsContainerBinding) {
        bindLatestNewsClick(binding)
        newsViewModel.also { viewModel ->
            viewModel.getFocusedNewsIds()

            viewModel.emptyState.observe(viewLifecycleOwner) { animateCardVisibility(binding.newsLatestButtonLayout.container, it) }

            // Trace: the queue [a,b] receives [c,d]. lastNewsIndex is 1 (b), the queue becomes
            // [a,b,c,d], and showNextNews(b) opens c.
            viewModel.focusedNewsList.observe(viewLifecycleOwner) {
                viewModel.newsIdQueue.apply {
                    if (isEmpty()) { // first load: only fill the queue
                        addAll(it)
                    } else {
                        val lastNewsIndex = size - 1 // get last news id before add new news
                        addAll(it)
                        showNextNews(get(lastNewsIndex)) // navigate to the first of the newly added news
                    }
                }
            }
        }
    }

    /**
     * replace keeps one navigator in the container at a time. This fragment serves as both
     * listeners, and closing delegates to the view model with the parent fragment.
     */
    private fun showNewsFragment(newsId: String, animation: Pair<Int, Int>) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(animation.first, animation.second)
            .replace(
                R.id.news_container,
                MyVfNews.openNavigator(
                    newsId,
                    newsViewModel.newsDataSource,
                    { newsViewModel.newsContainerCloseCb(parentFragment) },
                    this,
                    this,
                    taggingCallback,
                    MyVodafoneGlide
                )
            ).commit()
    }

    /**
     * Opens the id after newsId with a slide from the right. An id missing from the queue gives
     * indexOf -1, so index 0 is opened.
     */
    private fun showNextNews(newsId: String) {
        newsViewModel.newsIdQueue.apply {
            showNewsFragment(
                get(indexOf(newsId) + 1),
                slideFromRightAnimation
            )
        }
    }

    /**
     * Opens the id before newsId with a slide from the left.
     */
    private fun showPreviousNews(newsId: String) {
        newsViewModel.newsIdQueue.apply {
            showNewsFragment(
                get(indexOf(newsId) - 1),
                slideFromLeftAnimation
            )
        }
    }

    /**
     * Opens the view model's hybrid URL through the deep link executor, then registers the parent
     * as overlay for what follows.
     */
    private fun bindLatestNewsClick(binding: FragmentNewsContainerBinding) {
        binding.newsLatestButtonLayout.container.setOnClickListener {
            newsViewModel.hybridUrl.apply {
                deepLinkExecutor.execute(Uri.parse(this))
                registerOverlayDialog()
            }
        }
    }

    /**
     * When shown, the card fades in and then fades out on its own after the delay, so it needs no
     * separate hide call for the true case.
     */
    private fun animateCardVisibility(cardView: CardView, display: Boolean) {
        if (display) {
            cardView.fadeIn(300)
            cardView.fadeOutDelayed(300, 4000)
        } else if(!display) {
            cardView.hide()
        }
    }

    /**
     * Returns the view model's loading flag unchanged.
     */
    override fun canNavigate(): Boolean {
        return newsViewModel.isLoading()
    }

    override fun getTrackingCategory(): String? = null

    override fun getTrackingAction(): String? = null


    /**
     * The galleryListener argument is not used. This fragment is set instead so its onAddClicked
     * receives the callback. add stacks the gallery above the navigator rather than replacing it.
     */
    override fun openGallery(
        galleryItems: MutableList<NewsGalleryItem>?,
        galleryListener: MyVfNewsOnAddGallery?,
        titleStories: String?
    ) {
        newsGalleryFragment = NewsGalleryFragment()
        with(newsGalleryFragment) {
            this.galleryItems = galleryItems
            this.galleryListener = this@NewsContainerFragment
            this.titleStories = titleStories
        }

        childFragmentManager.beginTransaction()
            .add(R.id.news_container, newsGalleryFragment)
            .commit()
    }

    /**
     * Trace with the queue [a,b,c]: forward from c fetches more ids, and the focusedNewsList
     * observer then shows the first new one. Forward from a opens b, and back from a registers the
     * overlay. Other direction values, an empty id or an empty queue change nothing.
     */
    override fun onNewsPageChanged(newsId: String, direction: Int) {
        newsViewModel.newsIdQueue?.let {
            if (it.isNotEmpty() && newsId != "") {
                // 1 = forwards, 0 = back
                when (direction) {
                    1 -> {
                        if (it.last().equals(newsId))
                            newsViewModel.getFocusedNewsIds()
                        else
                            showNextNews(newsId)
                    }
                    0 -> {
                        if (it.first().equals(newsId))
                            registerOverlayDialog()
                        else
                            showPreviousNews(newsId)
                    }
                }
            }
        }
    }

    /**
     * Removes the gallery added by openGallery, uncovering the navigator beneath it.
     */
    override fun onAddClicked() {
        childFragmentManager.beginTransaction().remove(newsGalleryFragment).commit()
    }

}
