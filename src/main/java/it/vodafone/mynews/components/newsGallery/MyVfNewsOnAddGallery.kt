/*
 * Contract that the gallery views use to open a gallery with its items and to report the
 * fragment's close button.
 */
package it.vodafone.mynews.components.newsGallery

import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem

interface MyVfNewsOnAddGallery {

    fun openGallery(galleryItems : MutableList<NewsGalleryItem>?, galleryListener : MyVfNewsOnAddGallery?, titleStories:String?)

    fun onAddClicked()
}
