/*
 * Lets a zoomable page tell the gallery pager to allow or block swiping.
 */
package it.vodafone.mynews.components.newsGallery

interface MyVfNewsOnSwipeGalleryListener {

    fun onSwipeEnabledChanged(enabled : Boolean)
}
