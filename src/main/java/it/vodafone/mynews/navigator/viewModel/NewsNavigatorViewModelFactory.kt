/*
 * Builds NewsNavigatorViewModel instances for a ViewModelProvider, combining the injected
 * application and repository with a news id supplied at runtime through the assisted factory.
 */
package it.vodafone.mynews.navigator.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import it.vodafone.mynews.navigator.data.repository.NewsNavigatorRepository

class NewsNavigatorViewModelFactory @dagger.assisted.AssistedInject constructor(
    private val application: Application,
    private val repository: NewsNavigatorRepository,
    @dagger.assisted.Assisted private val newsId:String?
) : ViewModelProvider.Factory {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun createFactory(newsId:String?): NewsNavigatorViewModelFactory
    }

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and a new NewsNavigatorViewModel is returned for any requested
        // class.
        return NewsNavigatorViewModel(application,repository,newsId) as T
    }
}
