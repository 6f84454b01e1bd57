package it.vodafone.mynews.article.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.components.newsHeroBlock.NewsImageHeroView
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock

class NewsHeroBlockImageVH(private val heroImageView: NewsImageHeroView) : RecyclerView.ViewHolder(heroImageView) {

    /**
     * Order matters here: item is assigned first, and only then is binding.executePendingBindings() called.
     */
    fun bind(item: NewsHeroBlock) {
        heroImageView.item = item
        heroImageView.binding.executePendingBindings()
    }
}
