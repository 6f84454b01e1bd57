/*
 * Loads one video story and its navigator when the view model is built. From the story it derives
 * an analytics tagging map and a video URL with network parameters appended. Both derived LiveData
 * recompute only when storyData changes, and they read navigatorData's current value at that
 * moment.
 */
package it.vodafone.mynews.videoStory.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import it.vodafone.common.appendNetworkParams
import it.vodafone.mynews.navigator.model.NewsNavigator
import it.vodafone.mynews.navigator.model.NewsNavigatorStory
import it.vodafone.mynews.videoStory.data.repository.NewsVideoStoryRepository
import java.util.Locale

class NewsVideoStoryViewModel(
    application: Application,
    private val newsItemRepository: NewsVideoStoryRepository,
    private val newsId: String?,
    private val newsPositionId: Int?
) : AndroidViewModel(application) {

    private val storyData = MutableLiveData<NewsNavigatorStory?>()

    val navigatorData = MutableLiveData<NewsNavigator?>()

    val taggingContextDataMap = storyData.map {
        // A null story gives an empty map rather than tags with empty values.
        it ?: return@map hashMapOf<String, Any>()
        val storyTitle = storyData.value?.title.orEmpty()
        var category = ""
        // The category is the navigator's category name, lowercased with the default locale, or
        // empty when any part is missing.
        navigatorData.value?.category?.name?.let { categoryTitle ->
            category = categoryTitle.lowercase(Locale.getDefault())
        }
        return@map hashMapOf<String, Any>(
            "story_title" to storyTitle,
            "category" to category
        )
    }

    val wrappedVideoUrl: LiveData<String?> = storyData.map {
        // The result is null when either the story or its url is null.
        it?.url?.let { url -> appendNetworkParams(application, url) }
    }

    init {
        loadData()
    }

    fun loadData() {
        // An empty id counts as missing. Without both an id and a position nothing loads, and both
        // LiveData values stay unset.
        val storyIdNotNull = newsId.takeUnless { it.isNullOrEmpty() }
        if (storyIdNotNull != null && newsPositionId != null) {
            // storyData is set before navigatorData. A tagging map computed by an active observer
            // during this assignment therefore sees the previous navigator.
            storyData.value = newsItemRepository.getStory(storyIdNotNull, newsPositionId)
            navigatorData.value = newsItemRepository.getNavigator(storyIdNotNull)
        }
    }
}
