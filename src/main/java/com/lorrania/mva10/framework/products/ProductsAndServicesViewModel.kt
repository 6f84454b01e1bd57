/*
 * Drives the Products and Services screen from a configuration object read once at construction: a
 * header provider, a tab list and tab callbacks. Header loading either hands the screen a
 * ready-made view or publishes a header model to headerData, and a set of mediator LiveData fields
 * turns each model into single values for the layout. Tab selection updates two indices that the
 * analytics builders read to label click events. A refresh reloads the header and, at the same
 * time, asks each tab fragment that implements RefreshListener to refresh, then records the time
 * only if none reported failure.
 */
package com.lorrania.mva10.framework.products

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.dashboard.vo.trackEvent
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderUIModel
import com.lorrania.mva10.framework.products.models.RefreshListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * ViewModel for the Products and Services screen.
 * It exposes all UI state observables (reacting to header data coming from [headerData]),
 * handles tab selection, header button click, refresh logic and analytics tracking.
 *
 * Configuration (header provider, tab list & tab callbacks) is read from
 * [ProductsAndServicesConfiguration].
 *
 * @param coroutineDispatcher Dispatcher the header loading and refresh coroutines run on.
 */
internal open class ProductsAndServicesViewModel(
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    /**
     * Single source for every mediator below; each of them stays empty until this first emits,
     * except shouldHeaderButton.
     */
    val headerData = MutableLiveData<ProductsAndServicesHeaderUIModel>()

    /**
     * The configuration must hold a header provider and a tab list before this ViewModel is built,
     * or construction throws a NullPointerException.
     */
    private val headerProvider      = ProductsAndServicesConfiguration.headerProvider!!
    val tabs                        = ProductsAndServicesConfiguration.tabsList!!
    val tabCallbacks                = ProductsAndServicesConfiguration.tabSelectedCallbacks
    /**
     * Starts at the configured position, which must be a valid index into tabs because
     * pageAnalytics indexes tabs with it during construction.
     */
    var currentTabIndex: Int        = ProductsAndServicesConfiguration.selectedTabPosition
    var previousTabIndex: Int       = 0
    /**
     * Starts at creation time, so a screen that has never refreshed still shows a time.
     */
    val lastRefreshTime             = MutableLiveData(currentTime())
    /**
     * Holds false while onRefreshClick is running and true otherwise, including before any
     * refresh.
     */
    val refreshing                  = MutableLiveData(true)
    val refreshMessage              = MutableLiveData<String>()
    /**
     * Set only when the provider supplies its own view; in that case headerData is never set by
     * loadHeaderData.
     */
    val headerView                  = MutableLiveData<ViewGroup?>()
    /**
     * Becomes false only on the custom-view path; the header-model path sets it to true.
     */
    val headerLoading               = MutableLiveData(true)

    //region LiveData
    /**
     * The extra top spacing of the header.
     */
    val topHeaderExtraSpace = MediatorLiveData<Int>().apply {
        addSource(headerData) { value = it.topHeaderExtraSpace }
    }

    /**
     * Whether the header refresh status (last updated / updating…) is visible.
     */
    val refreshStatusVisibility = MediatorLiveData<Boolean>().apply {
        addSource(headerData) { value = it.showUpdateRefreshStatus }
    }

    /**
     * Whether the phone-number row in the header is visible.
     */
    val phoneNumberVisibility = MediatorLiveData<Boolean>().apply {
        addSource(headerData) { value = it.phoneNumberLiveData != null }
    }

    /**
     * The title shown in the header area.
     */
    val headerTitle = MediatorLiveData<String?>().apply {
        addSource(headerData) { value = it.headerTitle }
    }

    /**
     * Optional text appended to [headerTitle].
     */
    val appendedText = MediatorLiveData<String?>().apply {
        addSource(headerData) { value = it.headerAppendedText }
    }

    /**
     * Whether the header button is shown; starts from the configured value
     * and follows the header data afterwards.
     */
    val shouldHeaderButton = MediatorLiveData<Boolean>().apply {
        // Shows the configured value until the first header model arrives, after which it only
        // reflects whether that model has a header button.
        value = ProductsAndServicesConfiguration.isFixedTabs
        addSource(headerData) { value = it.productsAndServicesHeaderButton != null }
    }

    /**
     * Stores the old index before overwriting it, so buildTabAnalytics can name the tab that was
     * just left.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            previousTabIndex = currentTabIndex
            currentTabIndex = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }
    //endregion

    //region Analytics
    val pageAnalytics: HashMap<String, Any> = hashMapOf(
            VFGContentManager.getValueById(R.string.analytics_framework_event_name_key)
                    to listOf(VFGContentManager.getValueById(R.string.analytics_framework_page_view_key)),
            VFGContentManager.getValueById(R.string.analytics_framework_journey_type_key)
                    to VFGContentManager.getValueById(R.string.analytics_framework_journey_type_product_and_services),
            VFGContentManager.getValueById(R.string.analytics_framework_page_channel_key)
                    to VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_channel),
            VFGContentManager.getValueById(R.string.analytics_framework_page_locale_key)
                    to VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_locale),
            VFGContentManager.getValueById(R.string.analytics_framework_page_name_key)
                    to VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_name) + ":" + tabs[currentTabIndex].title,
            VFGContentManager.getValueById(R.string.analytics_framework_page_section_key)
                    to VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_section) + ":" + tabs[currentTabIndex].title,
    )

    /**
     * Copies the page map and replaces its event name with the UI-interaction title; page name and
     * section keep the tab title from construction time.
     */
    private val tabEventAnalytics = pageAnalytics.toMutableMap().apply {
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_action_key), VFGContentManager.getValueById(R.string.analytics_framework_event_action_onclick))
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_category_key), "Tab")
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_name_key), listOf(VFGContentManager.getValueById(R.string.analytics_framework_event_title_ui_interaction)))
    }

    /**
     * Unlike the tab copy, page name and section are reset to their base values with no tab
     * suffix.
     */
    private val buttonEventAnalytics = pageAnalytics.toMutableMap().apply {
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_action_key), VFGContentManager.getValueById(R.string.analytics_framework_event_action_onclick))
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_category_key), "Button")
        put(VFGContentManager.getValueById(R.string.analytics_framework_event_name_key), listOf(VFGContentManager.getValueById(R.string.analytics_framework_event_title_ui_interaction)))
        put(VFGContentManager.getValueById(R.string.analytics_framework_page_name_key), VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_name))
        put(VFGContentManager.getValueById(R.string.analytics_framework_page_section_key), VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_section))
    }
    //endregion

    init {
        // Runs after every property initializer above it, so headerProvider and the mediators
        // exist before the header load starts.
        loadHeaderData()
    }

    /**
     * A custom view from the provider takes priority; the provider's header model is loaded only
     * when that view is null.
     */
    private fun loadHeaderData() {
        viewModelScope.launch(coroutineDispatcher) {
            val customView = headerProvider.getHeaderView()
            if (customView != null) {
                headerView.value = customView
                headerLoading.value = false
            } else {
                headerData.value = headerProvider.loadHeader()
                headerLoading.value = true
            }
        }
    }

    //region Analytics Methods
    /**
     * Builds the analytics payload for a tab click event.
     */
    fun buildTabAnalytics(contentDescription: String?): Map<String, Any> {
        // Each call copies the tab map, so repeated clicks never change the shared base. For
        // example, if the previous tab is titled Mobile and contentDescription is Bills, page name
        // ends in ":Mobile" and section and label use Bills. A null description becomes the text
        // "null".
        return tabEventAnalytics.toMutableMap().apply {
            put(
                    VFGContentManager.getValueById(R.string.analytics_framework_page_name_key),
                    VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_name) + ":" + tabs[previousTabIndex].title
            )
            put(VFGContentManager.getValueById(R.string.analytics_framework_page_section_key),
                    VFGContentManager.getValueById(R.string.analytics_framework_product_and_service_page_section) + ":" + contentDescription)
            put(VFGContentManager.getValueById(R.string.analytics_framework_event_label_key), contentDescription.toString())
        }
    }

    /**
     * Builds the analytics payload for a header button click event.
     */
    fun buildButtonAnalytics(value: String): HashMap<String, Any?> {
        // Kotlin's toMutableMap returns a LinkedHashMap, which is a HashMap, so this cast
        // succeeds.
        return buttonEventAnalytics.toMutableMap().apply {
            put(VFGContentManager.getValueById(R.string.analytics_framework_event_label_key), value)
        } as HashMap<String, Any?>
    }

    // endregion

    //region UI Click Listeners
    /**
     * Invoked when the header button is tapped.
     */
    fun onHeaderButtonClick(view: View) {
        // The view must be a Button, or the cast throws; its visible text becomes the event label.
        // The event is tracked before the button action runs.
        trackEvent(VFGContentManager.getValueById(R.string.analytics_framework_event_title_ui_interaction), buildButtonAnalytics((view as Button).text.toString()))
        // Does nothing if no header model has loaded or it has no button or action.
        headerData.value?.productsAndServicesHeaderButton?.buttonAction?.invoke(view)
    }
    //endregion

    //region Refresh
    /**
     * Refreshes the header and all tabs that provide a refresh implementation.
     * Tracks [refreshing] and [refreshMessage] during the operation and updates
     * [lastRefreshTime] when every tab refreshed successfully.
     */
    fun onRefreshClick() {
        refreshing.value = false
        refreshMessage.value = VFGContentManager.getValueById(R.string.my_products_updatedlabel_updating)

        // The header reload is launched on its own and not awaited, so it can finish before or
        // after the tab refreshes.
        loadHeaderData()

        viewModelScope.launch(coroutineDispatcher) {
            // Fragments that do not implement RefreshListener are skipped. Each remaining refresh
            // starts at once as a child coroutine, so all run concurrently.
            val refreshablesAsync =
                    tabs.map { it.fragment }
                            .mapNotNull { it as? RefreshListener }
                            .map { async { refreshTab(it) } }

            // Waits for every refresh in tab order. If no tab is refreshable, the list is empty
            // and the time is still updated below.
            val successes = refreshablesAsync.map { it.await() }

            // Restored whatever the outcome; refreshMessage keeps the updating text.
            refreshing.postValue(true)
            // One false result skips the time update, leaving the last successful refresh time
            // shown.
            if (!successes.contains(false)) {
                lastRefreshTime.postValue(currentTime())
            }
        }
    }

    /**
     * Turns the callback into a suspend result, with a null success counting as false. If the
     * listener never calls back, this waits forever and refreshing stays false. A second call
     * throws, because a continuation can be resumed only once.
     */
    private suspend fun refreshTab(refresh: RefreshListener): Boolean = suspendCoroutine {
        refresh.refresh { success -> it.resume(success == true) }
    }

    /**
     * Wall-clock milliseconds, the same unit used for the initial lastRefreshTime.
     */
    private fun currentTime(): Long = System.currentTimeMillis()
    //endregion

    val hasMultipleTabs = tabs.size > 1
}
