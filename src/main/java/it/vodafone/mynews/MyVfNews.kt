/*
 * Process-wide holder for the setup of the news landing and news navigator screens. openLanding or
 * openNavigator stores the caller's data source, listeners and image loader, builds the fragment,
 * and keeps the setup for the getters to return. Landing and navigator setups are stored and
 * cleared separately, and each open call replaces the setup stored before it. Getters return null
 * before the matching open call and after the matching clear call.
 */
package it.vodafone.mynews

import android.view.View
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.landing.NewsLandingFragment
import it.vodafone.mynews.landing.data.remote.NewsCategoriesDataSource
import it.vodafone.mynews.navigator.NewsNavigatorFragment
import it.vodafone.mynews.navigator.data.remote.NewsNavigatorDataSourceRemote
import it.vodafone.mynews.navigator.model.NewsNavigatorData
import it.vodafone.mynews.remoteImageLoader.MyVfNewsRemoteImageLoader
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.views.MyVfNewsContainerListener

object MyVfNews {
    /**
     * Only the data source is a constructor property, and the rest is set after construction. As a
     * result, the data class's equals and hashCode compare the data source alone.
     */
    private data class MyVfNewsLanding<K> constructor(
        val containerListDataSource: K
    ) {
        var closeListener: Function1<View, Unit>? = null
        var taggingCallbacks: TaggingCallbacksInterface? = null
        var loadImageManager: MyVfNewsRemoteImageLoader? = null
        fun createFragment() = NewsLandingFragment.newInstance()
    }

    /**
     * The data source is held as Any?, so getNavigatorDataSource casts it back to
     * NewsNavigatorDataSourceRemote.
     */
    private data class MyVfNewsNavigator<T> constructor(
        val newsId: String,
        val navigatorDataSource: Any?
    ) {
        var galleryListener: MyVfNewsOnAddGallery? = null
        var containerListener: MyVfNewsContainerListener? = null
        var closeListener: Function1<View, Unit>? = null
        var taggingCallbacks: TaggingCallbacksInterface? = null
        var loadImageManager: MyVfNewsRemoteImageLoader? = null
        /**
         * Only newsId and the gallery and container listeners go to the fragment directly. The
         * close listener, tagging callbacks and image loader stay here and are reached through the
         * MyVfNews getters.
         */
        fun createFragment() =
            NewsNavigatorFragment.newInstance(
                newsId = newsId,
                myVfNewsOnAddGallery = galleryListener,
                myVfNewsContainerListener = containerListener
            )
    }

    private var landing: MyVfNewsLanding<*>? = null
    private var navigator: MyVfNewsNavigator<*>? = null

    fun getLandingCloseListener(): Function1<View, Unit>? {
        return landing?.closeListener
    }

    fun getLandingTaggingCallbacks(): TaggingCallbacksInterface? {
        return landing?.taggingCallbacks
    }

    fun getLandingDataSource(): NewsCategoriesDataSource<*>? {
        // This is a cast to a nullable type, so it gives null when no landing is open. openLanding
        // only ever stores a NewsCategoriesDataSource.
        return landing?.containerListDataSource as NewsCategoriesDataSource<*>?
    }

    fun getNavigatorDataSource(): NewsNavigatorDataSourceRemote<*>? {
        return navigator?.navigatorDataSource as NewsNavigatorDataSourceRemote<*>?
    }

    fun getNavigatorTaggingCallbacks(): TaggingCallbacksInterface? {
        return navigator?.taggingCallbacks
    }

    fun getNavigatorCloseListener(): Function1<View, Unit>? {
        return navigator?.closeListener
    }

    fun getGalleryListener(): MyVfNewsOnAddGallery? {
        return navigator?.galleryListener
    }

    fun getLoadImageManager(): MyVfNewsRemoteImageLoader? {
        // Prefers the navigator's loader and falls back to the landing's. For example, with only a
        // landing open, the landing's loader is returned.
        return navigator?.loadImageManager ?: landing?.loadImageManager
    }

    fun openLanding(
        containerListDataSource: NewsCategoriesDataSource<*>,
        navigatorContainerListCloseListener: (View) -> Unit,
        taggingCallbacks: MyVfNews.TaggingCallbacksInterface,
        loadImageManager : MyVfNewsRemoteImageLoader
    ): NewsLandingFragment {
        // Any earlier landing setup is replaced as a whole; nothing from it is kept.
        landing = MyVfNewsLanding(containerListDataSource).apply {
            closeListener = navigatorContainerListCloseListener
            this.taggingCallbacks = taggingCallbacks
            this.loadImageManager = loadImageManager
        }
        return landing!!.createFragment()
    }

    fun clearLanding() {
        landing = null
    }

    fun openNavigator(
        newsId: String,
        navigatorDataSource: NewsNavigatorDataSourceRemote<*>,
        navigatorContainerCloseListener: (View) -> Unit,
        containerListener: MyVfNewsContainerListener,
        galleryListener: MyVfNewsOnAddGallery,
        taggingCallbacks: MyVfNews.TaggingCallbacksInterface,
        loadImageManager: MyVfNewsRemoteImageLoader
    ): NewsNavigatorFragment {
        // The explicit type argument only labels the holder; the data source is still stored as
        // Any?.
        navigator = MyVfNewsNavigator<NewsNavigatorDataSourceRemote<*>>(
            newsId = newsId,
            navigatorDataSource = navigatorDataSource
        ).apply {
            closeListener = navigatorContainerCloseListener
            this.containerListener = containerListener
            this.taggingCallbacks = taggingCallbacks
            this.loadImageManager = loadImageManager
            this.galleryListener = galleryListener
        }
        return navigator!!.createFragment()
    }

    fun clearNavigator() {
        // Unlike clearLanding, this also calls NewsNavigatorData.clearCache() before dropping the
        // navigator setup.
        NewsNavigatorData.clearCache()
        navigator = null
    }

    /**
     * Both callbacks take the event type and the tagging data; either may be missing.
     */
    interface TaggingCallbacksInterface {
        fun getPrimaryCallback(): Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>?
        fun getSecondaryCallback(): Function2<NewsTaggingEventType, HashMap<String, Any>, Unit>?
    }
}
