/*
 * Shows one news item as a horizontal pager of stories and reacts as the user moves between them.
 * The news id travels in the fragment arguments and is given to the view model in onCreate, so the
 * view model exists before onCreateView binds the layout to it. Each non-null news value builds a
 * pager adapter and dot-style tabs. Every page selection updates the shared position fields, sends
 * a swipe tag, tints the header for video or other stories and releases the player of the page
 * left behind. Values from emptyLiveData reach the container listener only when the current story
 * sits at an edge of the pager.
 */
package it.vodafone.mynews.navigator

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.mynews.R
import it.vodafone.mynews.base.BaseNewsFragment
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.databinding.NavigatorFragmentBinding
import it.vodafone.mynews.navigator.pager.NavigatorContainerViewPagerAdapter
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModelFactory
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.utils.StoryPositionState
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment
import it.vodafone.mynews.views.MyVfNewsContainerListener
import javax.inject.Inject

@AndroidEntryPoint
class NewsNavigatorFragment : Hilt_NewsNavigatorFragment() {

    companion object {

        private const val NEWS_ID_ARG = "NEWS_ID_ARG"

        /**
         * Only the news id goes into the arguments Bundle; the two listeners are plain fields, so
         * a fragment that the system rebuilds from its arguments starts with both of them null.
         */
        fun newInstance(
            newsId: String?,
            myVfNewsOnAddGallery: MyVfNewsOnAddGallery?,
            myVfNewsContainerListener: MyVfNewsContainerListener?
        ): NewsNavigatorFragment {
            val fragment = NewsNavigatorFragment()
            val arguments = Bundle()
            arguments.putString(NEWS_ID_ARG, newsId)
            fragment.arguments = arguments
            fragment.containerListener = myVfNewsContainerListener
            fragment.newsOnAddGallery = myVfNewsOnAddGallery
            return fragment
        }
    }

    private var newsOnAddGallery: MyVfNewsOnAddGallery? = null
    private var binding: NavigatorFragmentBinding? = null
    private var containerListener: MyVfNewsContainerListener? = null
    private var taggingMode: TaggingMode? = null

    @Inject
    lateinit var viewModelAssistedFactory: NewsNavigatorViewModelFactory.AssistedFactory
    private lateinit var newsNavigatorViewModel: NewsNavigatorViewModel
    /**
     * -1 means no page has been selected yet; the first onPageSelected(0) leaves previousPosition
     * at -1, which differs from 0, so a swipe tag is sent with page -1.
     */
    private var currentPosition = -1
    private var previousPosition = -1
    private var storyPositionState = StoryPositionState.NONE
    override var taggingEventType = NewsTaggingEventType.NEWS_NAVIGATOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The assisted factory gets the id from the arguments, or null when there are none, so the
        // view model is created once per fragment and keyed to that news item.
        newsNavigatorViewModel = ViewModelProvider(
            this,
            viewModelAssistedFactory.createFactory(
                arguments?.getString(NEWS_ID_ARG)
            )
        )[NewsNavigatorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavigatorFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@NewsNavigatorFragment.newsNavigatorViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        initView(binding!!)
        addErrorFragment()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeGesture()
    }

    /**
     * In CUSTOM_LINK mode the tag is built at once from the title and the page that was left:
     * leaving page 2 gives a link name ending ":swipe:2" and a page value of "2". Other modes wait
     * for taggingContextLiveData and send after each emission, working on a copied map.
     */
    override fun invokeTaggingCallback(mode: TaggingMode) {
        this.taggingMode = mode
        if (mode == TaggingMode.CUSTOM_LINK) {
            taggingData["link_name"] = "MyVodafone:News:${newsNavigatorViewModel.newsTitle}:swipe:$previousPosition"
            taggingData["link_name_page"] = previousPosition.toString()
            super.invokeTaggingCallback(mode)
        } else {
            newsNavigatorViewModel.taggingContextLiveData.observe(viewLifecycleOwner) { taggingContext ->
                taggingData = HashMap<String, Any>(taggingContext!!)
                super.invokeTaggingCallback(mode)
            }
        }
    }

    /**
     * Each non-null news emission replaces the adapter and attaches a new mediator, so the tab
     * dots always match the current story list.
     */
    private fun initView(binding: NavigatorFragmentBinding) {
        newsNavigatorViewModel.newsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.viewPager.apply {
                    adapter = NavigatorContainerViewPagerAdapter(
                        this@NewsNavigatorFragment,
                        it,
                        newsNavigatorViewModel.newsId,
                        newsOnAddGallery,
                        containerListener
                    )
                    (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                    // autoRefresh is true, so the tabs follow later adapter changes; smoothScroll
                    // is false, so tab-driven page changes jump straight to the page.
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        true,
                        false
                    ) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.attach()
                }
            }
        }
        // If the layout sets marquee ellipsizing on the subtitle, it scrolls only while the view
        // is selected.
        binding.headerLayout.subtitleText.isSelected = true
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // previousPosition must be saved before currentPosition is overwritten, because
                // the tag and the player release both need the page that was left.
                previousPosition = currentPosition
                currentPosition = position
                binding.viewPager.adapter?.let {
                    val realCount = it.itemCount
                    // The edge state is computed from the adapter's full item count and is read
                    // later by observeGesture.
                    storyPositionState = StoryPositionState.stateFor(position, realCount)
                }
                // Selecting the same page again sends no swipe tag.
                if (previousPosition != currentPosition) {
                    invokeTaggingCallback(TaggingMode.CUSTOM_LINK)
                }
                val viewPagerAdapter =
                    binding.viewPager.adapter as NavigatorContainerViewPagerAdapter
                // The header is tinted white over video stories and black over other pages. Pages
                // skip stories of unknown type, so a page is mapped to its story index first.
                if (viewPagerAdapter.storyIndexAt(position)?.let { newsNavigatorViewModel.isVideoStory(it) } == true) {
                    applyColorStyle(R.color.white)
                } else {
                    applyColorStyle(R.color.news_black)
                }
                // The page that was left is mapped to a story index before the fragment list is
                // read; a null index skips the lookup. Releasing the player stops a video that is
                // no longer on screen.
                val fragment = viewPagerAdapter.storyIndexAt(previousPosition)?.let { viewPagerAdapter.getFragments()[it] }
                if (fragment is NewsVideoStoryFragment) {
                    fragment.releasePlayer(0L)
                }
            }
        })
    }

    private fun addErrorFragment() {
        // Child fragments persist while the view is recreated, so this check stops a second error
        // fragment being stacked in the same container.
        if (childFragmentManager.findFragmentById(R.id.vnNavigatorErrorContainerLayout) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.vnNavigatorErrorContainerLayout, newsNavigatorViewModel.errorFragment)
            .commit()
    }

    private fun notifyGesture(gesture: Int) {
        // A null news id is sent as an empty string.
        containerListener?.onNewsPageChanged(newsNavigatorViewModel.newsId.orEmpty(), gesture)
    }

    private fun observeGesture() {
        newsNavigatorViewModel.emptyLiveData.observe(viewLifecycleOwner) {
            // The value is forwarded in three cases: on a lone story (ONLY) any value passes; on
            // the FIRST story only 0 passes; on the LAST story only 1 passes. For example, on the
            // LAST story a 1 is forwarded and a 0 is dropped.
            if (storyPositionState == StoryPositionState.ONLY ||
                storyPositionState == StoryPositionState.FIRST && it == 0 ||
                storyPositionState == StoryPositionState.LAST && it == 1
            ) {
                notifyGesture(it!!)
            }
        }
    }

    /**
     * The tabs act only as position dots: they carry no label and ignore taps, so pages change
     * only by swiping.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
        tab.view.isClickable = false
    }

    /**
     * colorStyle is a color resource id. SRC_IN keeps the shape of each icon and replaces only its
     * color. When the fragment is detached, or after the binding is cleared, the method does
     * nothing.
     */
    private fun applyColorStyle(colorStyle: Int) {
        context?.let { context ->
            binding?.headerLayout?.let { binding ->
                binding.headerLayout.background = ContextCompat.getDrawable(
                    context, R.color.transparent
                )
                binding.menuButton.setColorFilter(
                    ContextCompat.getColor(context, colorStyle),
                    PorterDuff.Mode.SRC_IN
                )
                binding.logoImage.setColorFilter(
                    ContextCompat.getColor(context, colorStyle),
                    PorterDuff.Mode.SRC_IN
                )
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, colorStyle))
                binding.titleText.setTextColor(ContextCompat.getColor(context, colorStyle))
            }
        }
    }
}
