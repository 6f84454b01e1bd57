/*
 * Lets Dagger supply the repository, while callers pass the news id and position through
 * AssistedFactory.create. The article view model is then built from all three.
 */
package it.vodafone.mynews.article.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.vodafone.mynews.article.data.repository.NewsArticleRepository

class NewsArticleViewModelFactory @AssistedInject constructor(
    newsItemRepository: NewsArticleRepository,
    @Assisted private val newsId: String?,
    @Assisted private val newsPositionId: Int?
) : ViewModelProvider.Factory {
    private val repository: NewsArticleRepository = newsItemRepository

    /**
     * Returns a NewsArticleViewModel for whichever modelClass is requested; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsArticleViewModel(repository, newsId, newsPositionId) as T
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(newsId: String?, newsPositionId: Int?): NewsArticleViewModelFactory
    }
}
