package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsGallery.NewsGalleryView
import it.vodafone.mynews.components.newsGallery.model.NewsGallery

class NewsGalleryVH(private val galleryView: NewsGalleryView) : RecyclerView.ViewHolder(galleryView) {

    /**
     * Each bind replaces the gallery item before binding.executePendingBindings() is invoked on it.
     */
    fun bind(item: NewsGallery) {
        galleryView.item = item
        galleryView.binding.executePendingBindings()
    }
}
