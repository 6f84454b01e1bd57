package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsBulletList.NewsBulletListView
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList

class NewsBulletListVH(private val bulletListView: NewsBulletListView) : RecyclerView.ViewHolder(bulletListView) {

    /**
     * Assigns item before calling binding.executePendingBindings(); recycled holders must overwrite the previous list.
     */
    fun bind(item: NewsBulletList) {
        bulletListView.item = item
        bulletListView.binding.executePendingBindings()
    }
}
