/*
 * Binds a component to whichever view holder received it, and is called from
 * NewsItemFragmentAdapter.onBindViewHolder. The holder's runtime type picks the branch, and the
 * item is cast to the matching model. These casts depend on getItemViewType and onCreateViewHolder
 * giving each model its own holder class. If they did not, the cast would throw
 * ClassCastException.
 */
package it.vodafone.mynews.article.adapter

import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.article.adapter.viewHolder.NewsBulletListVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsCitationVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsGalleryVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsHeroBlockImageVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsImageInlineVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsParagraphVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsTitleBlockVH
import it.vodafone.mynews.components.NewsComponent
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList
import it.vodafone.mynews.components.newsCitation.model.NewsCitation
import it.vodafone.mynews.components.newsGallery.model.NewsGallery
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock
import it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline
import it.vodafone.mynews.components.newsParagraph.model.NewsParagraph
import it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock

internal fun RecyclerView.ViewHolder.bindItem(item: NewsComponent) {
    // Holders not listed fall into the else branch and are left untouched. One example is the
    // empty holder used for hero blocks whose type is not IMAGE or GIF.
    when (this) {
        is NewsTitleBlockVH -> this.bind(item as NewsTitleBlock)
        is NewsImageInlineVH -> this.bind(item as NewsImageInline)
        is NewsHeroBlockImageVH -> this.bind(item as NewsHeroBlock)
        is NewsGalleryVH -> this.bind(item as NewsGallery)
        is NewsCitationVH -> this.bind(item as NewsCitation)
        is NewsParagraphVH -> this.bind(item as NewsParagraph)
        is NewsBulletListVH -> this.bind(item as NewsBulletList)
        else -> {}
    }
}
