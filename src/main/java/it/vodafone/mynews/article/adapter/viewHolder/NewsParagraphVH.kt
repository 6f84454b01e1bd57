package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsParagraph.NewsParagraphView
import it.vodafone.mynews.components.newsParagraph.model.NewsParagraph

class NewsParagraphVH(private val paragraphView: NewsParagraphView) : RecyclerView.ViewHolder(paragraphView) {

    /**
     * Sets the paragraph item before binding.executePendingBindings(), so the call sees this row's data.
     */
    fun bind(item: NewsParagraph) {
        paragraphView.item = item
        paragraphView.binding.executePendingBindings()
    }
}
