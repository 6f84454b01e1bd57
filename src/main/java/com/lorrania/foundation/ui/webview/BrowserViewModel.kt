/*
 * Holds the UI state of a web page screen as LiveData for a view to observe. The back button,
 * progress and divider flags are recomputed whenever pageVisible, canGoBack or loadState changes,
 * and each is true only while the page is visible. Button taps are exposed as integer codes in
 * navigationCommand for the observer to act on. A screen-view event is tracked when the model is
 * created.
 */
package com.lorrania.foundation.ui.webview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrania.foundation.analytics.trackComponentScreen
import com.lorrania.foundation.extensions.distinctLiveData
import java.util.HashMap

class BrowserViewModel : ViewModel() {

    // 0 = idle, 1 = loading, 2 = finished
    val loadState = MutableLiveData(0)
    val title = MutableLiveData<String>()
    val pageVisible = MutableLiveData(true)
    /**
     * Starts true. Hiding the page forces it false, but showing the page again does not restore
     * it; only setRefreshButtonVisible can set it back to true.
     */
    val refreshButtonVisible = MediatorLiveData(true).apply {
        addSource(pageVisible) { if(!it) value = false }
    }
    val canGoBack = MutableLiveData(false)
    val errorState = MutableLiveData<Int>()
    val navigationCommand = MutableLiveData(0)

    val backButtonVisibility = MediatorLiveData<Boolean>()
        .apply {
            addSource(pageVisible) { value = isBackButtonVisible() }
            addSource(canGoBack) { value = isBackButtonVisible() }
        }
        .distinctLiveData()

    /**
     * Progress shows only at loadState 1 and the divider only at 2, so the two never show
     * together.
     */
    val progressVisibility = MediatorLiveData<Boolean>()
        .apply {
            addSource(pageVisible) { value = isProgressVisible() }
            addSource(loadState) { value = isProgressVisible() }
        }
        .distinctLiveData()

    val dividerVisibility = MediatorLiveData<Boolean>()
        .apply {
            addSource(pageVisible) { value = isDividerVisible() }
            addSource(loadState) { value = isDividerVisible() }
        }
        .distinctLiveData()

    init {
        trackComponentScreen("page_view", HashMap())
    }

    /**
     * Nothing resets this, so after forceTitle all page titles are ignored for the life of this
     * model.
     */
    private var titleLocked: Boolean = false

    private fun isBackButtonVisible() = pageVisible.value == true && canGoBack.value == true

    private fun isDividerVisible() = pageVisible.value == true && loadState.value == 2

    private fun isProgressVisible() = pageVisible.value == true && loadState.value == 1

    /**
     * If native title not populated. Push title received from web page.
     */
    fun setTitleIfUnlocked(title: String) {
        if (!titleLocked) {
            this.title.value = title
        }
    }

    /**
     * Force sets title
     */
    fun forceTitle(title: String) {
        this.title.value = title
        this.titleLocked = true
    }

    /**
     * Sets Back button clicked.
     */
    fun requestBack() {
        // Codes are 1 for back, 2 for stop and 3 for reload, and 0 is the initial value. Repeating
        // the same code still notifies observers again.
        navigationCommand.value = 1
    }

    /**
     * Sets Refresh button clicked.
     */
    fun requestReload() {
        navigationCommand.value = 3
    }

    /**
     * Sets Stop button clicked.
     */
    fun requestStop() {
        navigationCommand.value = 2
    }

    /**
     * Sets visibility of page.
     */
    fun setPageVisible(isVisible: Boolean) {
        pageVisible.value = isVisible
    }

    /**
     * Sets visibility of refresh button.
     */
    fun setRefreshButtonVisible(isVisible: Boolean) {
        refreshButtonVisible.value = isVisible
    }
}
