/*
 * A Hilt-injected view model for the news categories container. It exposes the repository's remote
 * data source and a close callback that passes an overlay-capable closing fragment to the shared
 * liveEventManager before the MyVfNews landing is cleared. It holds no state beyond the injected
 * repository and event manager.
 */
package it.vodafone.my190.news.newscategories.viewModel

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.news.newscategories.repository.NewsCategoriesContainerRepository
import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote
import it.vodafone.my190.overlay.OverlayDialogInterface
import it.vodafone.mynews.MyVfNews

import javax.inject.Inject

@HiltViewModel
class NewsCategoriesContainerViewModel @Inject constructor(
    application: Application,
    private val repository: NewsCategoriesContainerRepository,
    val liveEventManager: LiveEventManager
) :AndroidViewModel(application)
{

    /**
     * Hands out the repository's newsCategoriesDataSourceRemote property as is; the view model
     * keeps no reference of its own.
     */
    fun getRemoteDataSource(): NewsCategoriesDataSourceRemote {
        return repository.newsCategoriesDataSourceRemote
    }

    /**
     * Called with the closing fragment. An OverlayDialogInterface fragment is handed to
     * liveEventManager.setOverlay before the landing is cleared. Any other fragment only clears the
     * landing.
     */
    val closeCallback:(Fragment?)->Unit=
         { fragment ->
            if (fragment is OverlayDialogInterface)
                liveEventManager.setOverlay(fragment)
            MyVfNews.clearLanding()
        }



}
