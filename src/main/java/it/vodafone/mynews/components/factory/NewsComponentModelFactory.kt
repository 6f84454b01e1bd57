/*
 * Builds article components from two sources: createComponent fills TITLE and HERO from a story
 * object, and getModelByType turns a raw map into a model class by round-tripping it through JSON
 * with Gson. Both resolve the type string through NewsComponentTypeEnum, so unknown or null types
 * fall to EMPTY placeholders instead of failing. Parse errors are logged and rethrown with the
 * type name.
 */
package it.vodafone.mynews.components.factory

import com.google.gson.Gson
import it.vodafone.common.MyVFLog
import it.vodafone.mynews.components.NewsComponent
import it.vodafone.mynews.components.NewsComponentTypeEnum
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList
import it.vodafone.mynews.components.newsCitation.model.NewsCitation
import it.vodafone.mynews.components.newsGallery.model.NewsGallery
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock
import it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline
import it.vodafone.mynews.components.newsParagraph.model.NewsParagraph
import it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock
import it.vodafone.mynews.navigator.model.NewsNavigatorStory
import org.json.JSONObject

object NewsComponentModelFactory {

    /**
     * Turns the map into a JSONObject and then its string, and lets Gson fill classType from that
     * text; any failure is logged and rethrown as a plain Exception whose message starts with the
     * factory name and type.
     */
    private fun parseModel(
        dataMap: Map<*, *>,
        classType: Class<*>,
        type: String,
    ): Any {
        try {
            val jsonObject = JSONObject(dataMap)
            val jsonString: String = jsonObject.toString()
            val gson = Gson()
            return gson.fromJson(jsonString, classType)
        } catch (e: Exception) {
            MyVFLog.logError(e.message)
            throw Exception("NewsComponentModelFactory: $type, ${e.message}")
        }
    }

    /**
     * Only TITLE and HERO yield real components; other types, or HERO with a null story or hero,
     * return EmptyNewsComponentFallback.
     */
    internal fun createComponent(
        componentType: String?,
        newsNavigatorStory: NewsNavigatorStory?,
        publishDate: String
    ): NewsComponent {

        val type = NewsComponentTypeEnum.fromValue(componentType)
        var component: NewsComponent? = null

        when (type) {
            // Missing story fields become empty strings, so the title block never receives nulls.
            NewsComponentTypeEnum.TITLE -> component =
                NewsTitleBlock(
                    title = newsNavigatorStory?.title ?: "",
                    subtitle = newsNavigatorStory?.subtitle ?: "",
                    publishDate = publishDate,
                    readingTime = newsNavigatorStory?.readingTime ?: ""
                )

            NewsComponentTypeEnum.HERO -> component =
                newsNavigatorStory?.hero?.let { hero ->
                    NewsHeroBlock(
                        url = hero.url ?: "",
                        type = hero.type ?: ""
                    )
                }

            else -> {

            }
        }

        return component ?: EmptyNewsComponentFallback()
    }

    /**
     * Each listed type casts the parsed object to NewsComponent, so every model class here must
     * implement it or a ClassCastException follows; TITLE, HERO and all other types give
     * EmptyNewsComponent.
     */
    internal fun getModelByType(
        componentType: String?,
        dataMap: Map<*, *>,
    ): NewsComponent {
        val type = NewsComponentTypeEnum.fromValue(componentType)
        return when (type) {

            NewsComponentTypeEnum.CITATION -> parseModel(
                dataMap,
                NewsCitation::class.java,
                "CITATION",
            ) as NewsComponent

            NewsComponentTypeEnum.IMAGE -> parseModel(
                dataMap,
                NewsImageInline::class.java,
                "IMAGE",
            ) as NewsComponent

            NewsComponentTypeEnum.PARAGRAPH -> parseModel(
                dataMap,
                NewsParagraph::class.java,
                "PARAGRAPH",
            ) as NewsComponent

            NewsComponentTypeEnum.BULLETLIST -> parseModel(
                dataMap,
                NewsBulletList::class.java,
                "BULLETLIST",
            ) as NewsComponent

            NewsComponentTypeEnum.GALLERY -> parseModel(
                dataMap,
                NewsGallery::class.java,
                "GALLERY",
            ) as NewsComponent

            else -> EmptyNewsComponent()
        }
    }
}
