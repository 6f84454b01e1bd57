/*
 * Loads one news navigator by id through the repository's flow and exposes it as LiveData, along
 * with loading, error and empty states. Loading starts when the view model is built and again from
 * the error screen's button. Each item received is posted to the UI and stored in
 * NewsNavigatorData's shared cache, and an error empties that cache.
 */
package it.vodafone.mynews.navigator.viewModel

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
import it.vodafone.mynews.navigator.data.repository.NewsNavigatorRepository
import it.vodafone.mynews.navigator.model.NewsNavigator
import it.vodafone.mynews.navigator.model.NewsNavigatorData

import java.util.Locale

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class NewsNavigatorViewModel(
    application: Application,
    private val repository: NewsNavigatorRepository,
    val newsId: String?
) : AndroidViewModel(application) {

    private val errorState = MutableLiveData(false)
    val newsLiveData = MutableLiveData<NewsNavigator>()
    private var loadingState = MutableLiveData(false)
    private val emptyState = MutableLiveData<Int>()
    /**
     * Recomputed for each news value, so a news titled "Top" with category name "SPORT" gives
     * {title=Top, category=sport}, and missing values become empty strings.
     */
    private val taggingContext: LiveData<HashMap<String, String>> = newsLiveData.map {
        val title = it?.title ?: ""
        val category = it?.category?.name?.lowercase(Locale.getDefault()) ?: ""
        hashMapOf("title" to title, "category" to category)
    }

    /**
     * Clears the error state before reloading so the error screen is not shown during the retry.
     */
    private val errorCallback: (View) -> Unit = {
        errorState.value = false
        loadData()
    }
    val errorFragment: Fragment = FullErrorStateBuilder()
        .setTitle(application.getString(R.string.mvn_error_op_title))
        .setDescription(application.getString(R.string.mvn_error_op_description))
        .setActionButtonText(application.getString(R.string.mvn_error_op_button_text))
        .setActionButtonClickListener(errorCallback)
        .build()

    val errorLiveData: MutableLiveData<Boolean>
        get() = errorState
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loadingState
    val emptyLiveData: MutableLiveData<Int>
        get() = emptyState
    val taggingContextLiveData: LiveData<HashMap<String, String>>
        get() = taggingContext
    val newsTitle: String?
        get() = newsLiveData.value?.title

    /**
     * Runs after the property initializers above, so errorCallback and errorFragment already exist
     * when the first load starts.
     */
    init {
        loadData()
    }

    fun onErrorButtonClick(view: View) {
        MyVfNews.getNavigatorCloseListener()?.invoke(view)
    }

    fun isVideoStory(position:Int) : Boolean {
        // When the news, its stories or the story type is null, the chain yields null and the
        // comparison returns false.
        return newsLiveData.value?.stories?.get(position)?.storyType.equals("VIDEO")
    }

    fun loadData() {
        // With no id, nothing is requested and every state keeps its initial value.
        if(newsId.isNullOrEmpty()) return
        viewModelScope.launch {
            // A null flow from the repository skips the whole chain, so loading stays false.
            repository.getNavigatorContainer(newsId)
                ?.onStart {
                    loadingState.postValue(true)
                }
                ?.catch {
                    loadingState.postValue(false)
                    errorState.postValue(true)
                    // Clears every cached entry, not only the one for this id.
                    NewsNavigatorData.cache.clear()
                }
                ?.collect { news ->
                    loadingState.postValue(false)
                    newsLiveData.postValue(news)
                    NewsNavigatorData.cache.put(newsId, news)
                }
        }
    }
}
