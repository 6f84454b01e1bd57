/*
 * Loads an article's components and navigator from the repository once, at construction, and
 * exposes them as LiveData. It also derives a tagging map from the component list. That map reads
 * the navigator's current value instead of observing it, so its result depends on whichever
 * navigator is set when the components are mapped.
 */
package it.vodafone.mynews.article.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.gson.Gson
import it.vodafone.common.MyVFLog
import it.vodafone.mynews.article.data.repository.NewsArticleRepository
import it.vodafone.mynews.components.NewsComponent
import it.vodafone.mynews.components.NewsComponentTypeEnum
import it.vodafone.mynews.components.newsGallery.NewsGalleryView
import it.vodafone.mynews.components.newsHeroBlock.NewsImageHeroView
import it.vodafone.mynews.components.newsInlineImage.NewsImageInlineView
import it.vodafone.mynews.components.newsParagraph.NewsParagraphView
import it.vodafone.mynews.navigator.model.NewsNavigator
import java.util.Locale

class NewsArticleViewModel(
    newsItemRepository: NewsArticleRepository,
    private val newsId: String?,
    val newsPositionId: Int?
) : ViewModel() {
    private val repository: NewsArticleRepository = newsItemRepository

    val componentsLiveData: MutableLiveData<List<NewsComponent>> = MutableLiveData()

    val navigatorLiveData: MutableLiveData<NewsNavigator> = MutableLiveData()

    /**
     * Holds story_title, the category lowercased with the default locale, and stories as JSON of
     * per-component tagging maps. Components other than IMAGE, PARAGRAPH, HERO and GALLERY map to
     * null, and mapNotNull drops them. A null list gives an empty map.
     */
    val taggingContextLiveData: LiveData<HashMap<String, Any>> = componentsLiveData.map { articleComponents ->
        if (articleComponents != null) {
            return@map hashMapOf(
                Pair("story_title", newsPositionId?.let { navigatorLiveData.value?.stories?.get(it)?.title ?: "" }
                    ?: ""),
                Pair("category", navigatorLiveData.value?.category?.name?.lowercase(Locale.getDefault()) ?: ""),
                Pair("stories", try {
                    Gson().toJson(articleComponents.mapNotNull { component ->
                        val componentType = NewsComponentTypeEnum.fromValue(component.componentType)
                        when (componentType) {
                            NewsComponentTypeEnum.IMAGE -> NewsImageInlineView.toTaggingMap(component)
                            NewsComponentTypeEnum.PARAGRAPH -> NewsParagraphView.toTaggingMap(component)
                            NewsComponentTypeEnum.HERO -> NewsImageHeroView.toTaggingMap(component)
                            NewsComponentTypeEnum.GALLERY -> NewsGalleryView.toTaggingMap(component)
                            else -> null
                        }
                    })
                } catch (e: Exception) {
                    MyVFLog.error(e.message)
                }))
        }
        return@map HashMap<String, Any>()
    }

    init {
        loadNews()
    }

    fun getStoryTitle(): String {
        // Returns an empty string when the position is null or the story has no title.
        return newsPositionId?.let { navigatorLiveData.value?.stories?.get(it)?.title } ?: ""
    }

    /**
     * Does nothing when newsId is null or empty or newsPositionId is null, so both LiveData stay
     * unset. It assigns value directly, so it must run on the main thread. Components are set
     * before the navigator.
     */
    fun loadNews() {
        newsId?.takeIf { it.isNotEmpty() }?.let { id ->
            newsPositionId?.let {
                componentsLiveData.value = repository.getComponents(id, it)
                navigatorLiveData.value = repository.getNavigator(id)
            }
        }
    }
}
