/*
 * Builds one page fragment for each recognized navigator story for a ViewPager2, and serves those
 * fragments by page position. The constructor creates every fragment up front and stores it by
 * story index. Article stories get a NewsArticleFragment with the gallery and container callbacks,
 * and video stories get a NewsVideoStoryFragment. Pages follow the stored indices in ascending
 * order, so getItemCount and createFragment both read the same map.
 */
package it.vodafone.mynews.navigator.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.vodafone.mynews.article.NewsArticleFragment
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.exceptions.MyVfNewsMissingIdException
import it.vodafone.mynews.navigator.model.NewsNavigator
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment
import it.vodafone.mynews.views.MyVfNewsContainerListener

class NavigatorContainerViewPagerAdapter(
    fragContainer: Fragment,
    newsNavigator: NewsNavigator,
    private val newsId: String?,
    private var onAddGallery: MyVfNewsOnAddGallery?,
    private var containerListener: MyVfNewsContainerListener?
) : FragmentStateAdapter(fragContainer) {

    private val fragmentsMap: Map<Int, Fragment> = hashMapOf<Int, Fragment>().apply {
        // With a null newsId the map stays empty, and the pager shows zero pages.
        newsId?.let {
            val stories = newsNavigator.stories
            // A story whose storyType is neither "ARTICLE" nor "VIDEO" gets no entry, which leaves
            // a gap in the keys. For example, types [ARTICLE, AUDIO, VIDEO] give keys {0, 2} and
            // two pages, and page 1 shows story 2.
            stories?.forEachIndexed { index, newsNavigatorStory ->
                when (newsNavigatorStory?.storyType) {
                    "ARTICLE" -> {
                        this[index] =
                            NewsArticleFragment.newInstance(
                                it,
                                index,
                                onAddGallery,
                                containerListener
                            )
                    }
                    "VIDEO" -> {
                        this[index] = NewsVideoStoryFragment.newInstance(it, index)
                    }
                }
            }
        }
    }

    fun getFragments() = fragmentsMap

    override fun getItemCount(): Int = fragmentsMap.size

    /**
     * Pages follow stored story indices in ascending order; null when no story has this page.
     */
    fun storyIndexAt(position: Int): Int? = fragmentsMap.keys.sorted().getOrNull(position)

    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in the constructor for that page. A position past the stored
        // pages throws MyVfNewsMissingIdException.
        return storyIndexAt(position)?.let { fragmentsMap[it] }
            ?: throw MyVfNewsMissingIdException()
    }
}
