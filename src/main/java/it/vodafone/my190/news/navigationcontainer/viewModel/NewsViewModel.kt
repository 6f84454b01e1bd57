/*
 * Hilt view model that loads pages of focused news ids from the categories repository and
 * publishes them through LiveData. Each non-empty result posts the list and advances the page
 * counter, so the next call fetches the following page. An empty result or any error sets the
 * empty state instead. The loading flag stays true from the call until the flow completes. It also
 * builds a hybrid deep link from the API base URL and passes closing overlay fragments to the live
 * event manager.
 */
package it.vodafone.my190.news.navigationcontainer.viewModel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsDataSourceRemote
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository
import it.vodafone.my190.overlay.OverlayDialogInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.util.LinkedList
import javax.inject.Inject

@HiltViewModel
class NewsViewModel @Inject constructor(
    application: Application,
    val newsDataSource: NewsDataSourceRemote,
    private val newsCategoriesRepository: NewsCategoriesRepository,
    val liveEventManager: LiveEventManager,
    netConfigInfoProvider: NetConfigInfoProvider
) : AndroidViewModel(application) {
    private var loading = false
    /**
     * Paging starts at 1.
     */
    private var page = 1

    val emptyState = MutableLiveData(false)
    val newsIdQueue = LinkedList<String>()
    val focusedNewsList = MutableLiveData<List<String>>()

    val hybridUrl: String = "myvfit://view/hybrid?pageTitle=Example+Stories&pageURL=${netConfigInfoProvider.getApiBaseUrl()}%2Fcontent%2Fmyvf-consumer%2Fapp%2Fexample-news.html%3Ficmp%3Dmenu&overlayType=forced&x-a=all&x-t=all&ecmp="

    fun isLoading(): Boolean {
        return loading
    }

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * Only fragments implementing OverlayDialogInterface are forwarded; null or other fragments
     * are ignored.
     */
    val newsContainerCloseCb: (Fragment?) -> Unit = { fragment ->
        if (fragment is OverlayDialogInterface) {
            liveEventManager.setOverlay(fragment)
        }
    }

    fun getPage(): Int {
        return this.page
    }

    /**
     * The dispatcher parameter lets tests choose where the repository flow runs. flowOn moves only
     * the upstream, while catch, onCompletion and collect stay on the viewModelScope dispatcher.
     */
    fun getFocusedNewsIds(coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Set before launching so that isLoading reports true at once, before the coroutine
        // starts.
        loading = true
        viewModelScope.launch {
            newsCategoriesRepository.getFocusedNewsIds(page).flowOn(coroutineDispatcher).catch {
                // Any failure, NoSuchElementException included, shows the empty state.
                emptyState.postValue(true)
            }.onCompletion {
                // onCompletion runs on success, on error and on cancellation, so the flag is
                // cleared in every case.
                loading = false
            }.collect {
                if (it.isEmpty()) emptyState.postValue(true)
                else {
                    focusedNewsList.postValue(it)
                    // For example, page 1 yields a non-empty list, and page becomes 2 for the next
                    // call.
                    setPage(page + 1)
                }
            }
        }
    }
}
