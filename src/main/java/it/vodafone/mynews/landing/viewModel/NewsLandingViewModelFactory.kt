/*
 * Supplies ViewModelProvider with NewsLandingViewModel instances, passing the stored application
 * and repository to the constructor.
 */
package it.vodafone.mynews.landing.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.vodafone.mynews.landing.data.repository.NewsLandingRepository

class NewsLandingViewModelFactory (
    private val application: Application,
    private val newsLandingRepository: NewsLandingRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; every call builds a new NewsLandingViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsLandingViewModel(application, newsLandingRepository) as T
    }
}
