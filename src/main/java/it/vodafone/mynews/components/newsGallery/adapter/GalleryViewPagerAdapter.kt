/*
 * Feeds a RecyclerView one NewsGalleryItemView page per gallery item, so the page count follows
 * the list size. Every view created here receives the same swipe listener. Binding sets the item
 * on the view and then flushes its pending data bindings, so the page shows the new item at once.
 */
package it.vodafone.mynews.components.newsGallery.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnSwipeGalleryListener
import it.vodafone.mynews.components.newsGallery.NewsGalleryItemView
import it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem

class GalleryViewPagerAdapter(private val context: Context, private val newsGalleryItems:List<NewsGalleryItem>?, private val swipeListener: MyVfNewsOnSwipeGalleryListener?) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets a new view, and viewType is ignored because all pages share one layout.
        val galleryView = NewsGalleryItemView(context)
        galleryView.myVfNewsOnSwipeGalleryListener = swipeListener
        return ViewHolderGallery(galleryView)
    }

    override fun getItemCount(): Int {
        // A null list gives zero pages, so onBindViewHolder is never called with a position to
        // read from it.
        return newsGalleryItems?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only returns ViewHolderGallery.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderGallery).bindItem(newsGalleryItems?.get(position))
    }

    class ViewHolderGallery(view:NewsGalleryItemView) : RecyclerView.ViewHolder(view) {
        private val galleryView = view
        /**
         * The item may be null, and it is assigned before binding.executePendingBindings() runs.
         */
        fun bindItem(item:NewsGalleryItem?){
            galleryView.item = item
            galleryView.binding.executePendingBindings()
        }
    }
}
