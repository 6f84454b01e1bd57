/*
 * Loads the news landing categories when the view model is created and publishes them through
 * LiveData. It also stores them in the shared NewsLandingData cache. A full-screen error fragment,
 * built once from string resources, reruns the same load through its action button. A failed flow
 * sets loadingLiveData to true and empties the cache.
 */
package it.vodafone.mynews.landing.viewModel

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.vo.FullErrorStateBuilder
import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.R
import it.vodafone.mynews.landing.data.repository.NewsLandingRepository
import it.vodafone.mynews.landing.model.NewsLandingData
import it.vodafone.mynews.landing.model.dto.NewsCategoryItemsDto
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsLandingViewModel(application: Application, private val newsLandingRepository: NewsLandingRepository) :
    AndroidViewModel(application) {
    companion object {
    }

    val loadingLiveData = MutableLiveData<Boolean>(false)
    val itemsLiveData = MutableLiveData<List<NewsCategoryItemsDto>>()
    /**
     * Emits the same one-entry map each time itemsLiveData changes; the list's contents are never
     * read.
     */
    val mappedItemsLiveData: LiveData<HashMap<String, String>> =
        itemsLiveData.map {
            hashMapOf("title" to "News:LP")
        }

    /**
     * Resets the flag set by a failed load to false before starting a fresh load; this is the
     * error fragment's button listener.
     */
    private val retryCallback: (View) -> Unit = {
        loadingLiveData.postValue(false)
        loadData()
    }

    /**
     * Built once at construction, so its texts come from the application's resources at that
     * moment.
     */
    val errorFragment: Fragment = FullErrorStateBuilder()
        .setTitle(application.getString(R.string.mvn_error_op_title))
        .setDescription(application.getString(R.string.mvn_error_op_description))
        .setActionButtonText(application.getString(R.string.mvn_error_op_button_text))
        .setActionButtonClickListener(retryCallback)
        .build()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            // If the repository returns no flow, the safe calls skip both catch and collect, and
            // no LiveData changes.
            newsLandingRepository
                .getContainerListCategory()
                ?.catch {
                    loadingLiveData.postValue(true)
                    NewsLandingData.cache.clear()
                }?.collect {
                    // Each emission is cast unchecked to the list type, posted, then stored in the
                    // cache under the fixed key "id".
                    @Suppress("UNCHECKED_CAST")
                    itemsLiveData.postValue(it as List<NewsCategoryItemsDto>)
                    NewsLandingData.cache.put("id", it)
                }
        }
    }

    /**
     * Forwards the view to the landing close listener held by MyVfNews; nothing happens when none
     * is set.
     */
    fun onRetryClick(view: View) {
        MyVfNews.getLandingCloseListener()?.invoke(view)
    }
}
