package it.vodafone.mynews.components.newsInlineImage

import android.content.Context
import android.view.LayoutInflater
import it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline
import it.vodafone.mynews.databinding.NewsInlineImageBinding
import it.vodafone.mynews.tagging.BaseNewsComponentTagging
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.views.NewsImageBaseView

class NewsImageInlineView(context: Context) : NewsImageBaseView<NewsInlineImageBinding, NewsImageInline>(context) {

    /**
     * Inflating and attaching the layout waits until binding is first read, and reading item also
     * reads it. The click callback is wired once at that point.
     */
    override val binding: NewsInlineImageBinding by lazy {
        NewsInlineImageBinding.inflate(LayoutInflater.from(context), this, true).also { binding ->
            binding.onClick = loadImageCb
        }
    }

    override var item: NewsImageInline?
        get() = binding.image
        set(value) {
            binding.image = value
        }

    companion object : BaseNewsComponentTagging(){
        private val TAGGING_EVENT_TYPE = NewsTaggingEventType.NEWS_COMPONENT_IMAGE
        /**
         * The argument must be a NewsImageInline or the cast throws. A null imageUrl becomes an
         * empty componentID, and the map is kept in tags before it is returned.
         */
        override fun toTaggingMap(item:Any) : Map<String, String>{
            return mapOf(
                "componentID" to ((item as NewsImageInline).imageUrl ?: ""),
                "componentName" to "Image inline"
            ).also { tags ->
                this.tags = tags
            }
        }
    }

}
