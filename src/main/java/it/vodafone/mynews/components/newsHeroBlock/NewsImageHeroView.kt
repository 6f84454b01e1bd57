package it.vodafone.mynews.components.newsHeroBlock

import android.content.Context
import android.view.LayoutInflater
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock
import it.vodafone.mynews.databinding.NewsHeroImageBinding
import it.vodafone.mynews.tagging.BaseNewsComponentTagging
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.views.NewsImageBaseView

class NewsImageHeroView(context: Context) : NewsImageBaseView<NewsHeroImageBinding, NewsHeroBlock>(context) {

    /**
     * Inflating and attaching the layout waits until binding is first read, and reading item also
     * reads it. The click callback is wired once at that point.
     */
    override val binding: NewsHeroImageBinding by lazy {
        NewsHeroImageBinding.inflate(LayoutInflater.from(context), this, true).also { binding ->
            binding.onClick = loadImageCb
        }
    }

    override var item: NewsHeroBlock?
        get() = binding.block
        set(value) {
            binding.block = value
        }

    companion object : BaseNewsComponentTagging() {
        private val TAGGING_EVENT_TYPE = NewsTaggingEventType.NEWS_COMPONENT_HERO_BLOCK
        /**
         * The argument must be a NewsHeroBlock or the cast throws. A null url becomes an empty
         * componentID, and the map is kept in tags before it is returned.
         */
        override fun toTaggingMap(item: Any): Map<String, String> {
            return mapOf(
                "componentID" to ((item as NewsHeroBlock).url ?: ""),
                "componentName" to "Hero"
            ).also { tags -> this.tags = tags }
        }
    }


}
