/*
 * Builds NewsVideoStoryViewModel instances through Dagger assisted injection. The Application and
 * repository are injected, while the news id and position are supplied at runtime.
 */
package it.vodafone.mynews.videoStory.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import it.vodafone.mynews.videoStory.data.repository.NewsVideoStoryRepository

class NewsVideoStoryViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val newsVideoStoryRepository: NewsVideoStoryRepository,
    @Assisted private val newsId: String?,
    @Assisted private val newsPositionId: Int?,
) : ViewModelProvider.Factory {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun createViewModelFactory(newsId: String?, newsPositionId: Int?): NewsVideoStoryViewModelFactory
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        // This returns a NewsVideoStoryViewModel whatever modelClass asks for. The cast to T is
        // unchecked, which is why the warning is suppressed.
        return NewsVideoStoryViewModel(application, newsVideoStoryRepository, newsId, newsPositionId) as T
    }
}
