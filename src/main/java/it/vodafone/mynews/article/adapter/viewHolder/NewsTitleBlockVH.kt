package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsTitleBlock.NewsTitleBlockView
import it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock

class NewsTitleBlockVH(private val titleBlockView: NewsTitleBlockView) : RecyclerView.ViewHolder(titleBlockView) {

    /**
     * The title item must be assigned before binding.executePendingBindings() runs for each bound row.
     */
    fun bind(item: NewsTitleBlock) {
        titleBlockView.item = item
        titleBlockView.binding.executePendingBindings()
    }
}
