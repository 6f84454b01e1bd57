/*
 * Wraps an inline image view as a RecyclerView row and hands each bound item to its data binding.
 */
package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsInlineImage.NewsImageInlineView
import it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline

class NewsImageInlineVH(private val inlineImageView: NewsImageInlineView) : RecyclerView.ViewHolder(inlineImageView) {

    /**
     * Assigns the item before executePendingBindings so that the flush shows this row's image and
     * not a recycled one.
     */
    fun bind(item: NewsImageInline) {
        inlineImageView.item = item
        inlineImageView.binding.executePendingBindings()
    }
}
