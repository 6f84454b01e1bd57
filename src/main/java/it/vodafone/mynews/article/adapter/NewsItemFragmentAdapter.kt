/*
 * Renders an article's component list with one view holder per component. getItemViewType maps
 * each model class to an ordinal of NewsComponentVHTypeEnum. onCreateViewHolder turns that ordinal
 * back into the enum and builds the matching view in code. onBindViewHolder hands the pairing to
 * bindItem. The list is fixed for the adapter's life, so new content needs a new adapter. The
 * gallery listener and article title reach only gallery views.
 */
package it.vodafone.mynews.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.mynews.article.adapter.factory.NewsComponentVHTypeEnum
import it.vodafone.mynews.article.adapter.viewHolder.NewsBulletListVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsCitationVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsEmptyVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsGalleryVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsHeroBlockImageVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsImageInlineVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsParagraphVH
import it.vodafone.mynews.article.adapter.viewHolder.NewsTitleBlockVH
import it.vodafone.mynews.components.NewsComponent
import it.vodafone.mynews.components.newsBulletList.NewsBulletListView
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList
import it.vodafone.mynews.components.newsCitation.NewsCitationView
import it.vodafone.mynews.components.newsCitation.model.NewsCitation
import it.vodafone.mynews.components.newsGallery.MyVfNewsOnAddGallery
import it.vodafone.mynews.components.newsGallery.NewsGalleryView
import it.vodafone.mynews.components.newsGallery.model.NewsGallery
import it.vodafone.mynews.components.newsHeroBlock.NewsImageHeroView
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock
import it.vodafone.mynews.components.newsInlineImage.NewsImageInlineView
import it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline
import it.vodafone.mynews.components.newsParagraph.NewsParagraphView
import it.vodafone.mynews.components.newsParagraph.model.NewsParagraph
import it.vodafone.mynews.components.newsTitleBlock.NewsTitleBlockView
import it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock

/**
 * The adapter responsible for the view frame to be used for wrapping the news content
 * @see RecyclerView.Adapter
 */
internal class NewsItemFragmentAdapter(
    private val items: List<NewsComponent>,
    private val galleryListener: MyVfNewsOnAddGallery?,
    private val titleArticle: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An empty list yields zero rows and an empty article.
     */
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType that onCreateViewHolder receives. Reordering the
        // enum changes the ordinals but keeps both sides consistent, because both use the same
        // enum.
        return when (items[position]) {
            is NewsTitleBlock -> NewsComponentVHTypeEnum.NEWS_TITLE_BLOCK.ordinal
            is NewsHeroBlock -> {
                // A hero block is shown only for the exact, case-sensitive types IMAGE and GIF.
                // For example, "GIF" maps to NEWS_HERO_IMAGE_BLOCK, while "image" or any other
                // value maps to NEWS_EMPTY.
                when ((items[position] as NewsHeroBlock).type) {
                    "IMAGE", "GIF" -> NewsComponentVHTypeEnum.NEWS_HERO_IMAGE_BLOCK.ordinal
                    else -> NewsComponentVHTypeEnum.NEWS_EMPTY.ordinal
                }
            }
            is NewsGallery -> NewsComponentVHTypeEnum.NEWS_GALLERY.ordinal
            is NewsImageInline -> NewsComponentVHTypeEnum.NEWS_IMAGE_INLINE.ordinal
            is NewsCitation -> NewsComponentVHTypeEnum.NEWS_CITATION.ordinal
            is NewsParagraph -> NewsComponentVHTypeEnum.NEWS_PARAGRAPH.ordinal
            is NewsBulletList -> NewsComponentVHTypeEnum.NEWS_BULLET_LIST.ordinal
            else -> {
                // Any other NewsComponent subclass also gets the empty holder and is never bound.
                NewsComponentVHTypeEnum.NEWS_EMPTY.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType always comes from getItemViewType as an ordinal, so indexing entries with it
        // stays within range.
        return when (NewsComponentVHTypeEnum.entries[viewType]) {
            NewsComponentVHTypeEnum.NEWS_TITLE_BLOCK -> {
                NewsTitleBlockVH(NewsTitleBlockView(parent.context))
            }
            NewsComponentVHTypeEnum.NEWS_HERO_IMAGE_BLOCK -> {
                NewsHeroBlockImageVH(NewsImageHeroView(parent.context))
            }
            NewsComponentVHTypeEnum.NEWS_IMAGE_INLINE -> {
                NewsImageInlineVH(NewsImageInlineView(parent.context))
            }
            NewsComponentVHTypeEnum.NEWS_GALLERY -> {
                // These values are the same for every position, so setting them once when the
                // holder is created is enough. This still holds when a holder is reused for a
                // different gallery.
                NewsGalleryVH(NewsGalleryView(parent.context).also {
                    it.myVfNewsOnAddGallery = galleryListener
                    it.titleStories = titleArticle
                })
            }
            NewsComponentVHTypeEnum.NEWS_CITATION -> {
                NewsCitationVH(NewsCitationView(parent.context))
            }
            NewsComponentVHTypeEnum.NEWS_PARAGRAPH -> {
                NewsParagraphVH(NewsParagraphView(parent.context))
            }
            NewsComponentVHTypeEnum.NEWS_BULLET_LIST -> {
                NewsBulletListVH(NewsBulletListView(parent.context))
            }
            else -> {
                // Covers NEWS_EMPTY and any enum entry that has no branch above.
                NewsEmptyVH(parent.context)
            }
        }
    }
}
