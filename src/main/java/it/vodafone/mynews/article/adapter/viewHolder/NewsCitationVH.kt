package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsCitation.NewsCitationView
import it.vodafone.mynews.components.newsCitation.model.NewsCitation

class NewsCitationVH(private val citationView: NewsCitationView) : RecyclerView.ViewHolder(citationView) {

    /**
     * The item is set first, then binding.executePendingBindings(); keep this order on every bind.
     */
    fun bind(item: NewsCitation) {
        citationView.item = item
        citationView.binding.executePendingBindings()
    }
}
