/*
 * Stand-in for the news content service that the news screens read (categories, paged news lists,
 * the navigator of one news with its stories). It keeps a catalogue of news in StubServer.state,
 * filled once with a few plain Italian stories per category, and computes every list, page and
 * navigator from it. "focused" is the newest news across all categories. The second news of each
 * category has a video story (an HLS playlist served here) and the third story of every news holds
 * a gallery and an inline image. Paths: api/journeynews/v1/categories,
 * api/journeynews/v1/news?categories=&pages=, api/journeynews/v1/news/{newsId},
 * content/news/videos/{newsId}.m3u8; its images and icons are the one-colour PNGs of content/images and content/icons.
 */
package stubserver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

object NewsRoutes {

    /** type: ARTICLE or VIDEO (a video story plays its HLS stream); gallery: captions of the story's gallery images. */
    class Story(val title: String, val subtitle: String, val paragraphs: List<String>, val quote: String?, val bullets: List<String>,
                val type: String = "ARTICLE", val gallery: List<String> = emptyList())

    class News(val id: String, val category: String, val title: String, val publishDate: LocalDateTime, val stories: List<Story>)

    private const val PAGE_SIZE = 5
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private val categoryTitles = linkedMapOf(
        "tecnologia" to "Tecnologia",
        "sport" to "Sport",
        "viaggi" to "Viaggi",
    )

    @Suppress("UNCHECKED_CAST")
    val catalogue: MutableList<News>
        get() = StubServer.state.getOrPut("news.catalogue") { CopyOnWriteArrayList(seed()) } as MutableList<News>

    private fun seed(): List<News> {
        val topics = mapOf(
            "tecnologia" to listOf("La rete 5G arriva in altre città", "Come proteggere lo smartphone", "Le app più usate dell'anno"),
            "sport" to listOf("Il campionato riparte a settembre", "Corsa in città: i consigli per iniziare", "Nuoto, record ai campionati"),
            "viaggi" to listOf("Roaming in Europa: cosa sapere", "Weekend nelle città d'arte", "Viaggiare leggeri con l'eSIM"),
        )
        val now = LocalDateTime.now().withNano(0)
        var hours = 0L
        return topics.flatMap { (category, titles) ->
            titles.mapIndexed { index, title ->
                hours += 5
                News(
                    id = "$category-${index + 1}",
                    category = category,
                    title = title,
                    publishDate = now.minusHours(hours),
                    stories = (1..3).map { n ->
                        Story(
                            title = "$title ($n/3)",
                            subtitle = "${categoryTitles[category]}: parte $n",
                            paragraphs = listOf(
                                "<p>$title. Questa è la parte $n della notizia.</p>",
                                "<p>Per saperne di più apri le altre storie della stessa notizia.</p>",
                            ),
                            quote = if (n == 2) "<p>\u201c$title\u201d</p>" else null,
                            bullets = if (n == 3) listOf("Primo punto", "Secondo punto", "Terzo punto") else emptyList(),
                            type = if (index == 1 && n == 2) "VIDEO" else "ARTICLE",
                            gallery = if (n == 3) listOf("$title: la prima foto", "$title: la seconda foto", "$title: la terza foto") else emptyList(),
                        )
                    },
                )
            }
        }
    }

    private fun newest(category: String): List<News> =
        catalogue.filter { category == "focused" || it.category == category }.sortedByDescending { it.publishDate }

    private fun summary(news: News) = mapOf(
        "id" to news.id,
        "name" to news.id,
        "title" to news.title,
        "hpLabel" to news.title,
        "publishDate" to news.publishDate.format(dateFormat),
        "category" to news.category,
        "imageUrl" to StubServer.baseUrl + "content/images/news_${news.id}.png",
        "widgetImageUrl" to StubServer.baseUrl + "content/images/news_${news.id}_widget.png",
    )

    private fun story(news: News, story: Story) = mapOf(
        "title" to story.title,
        "subtitle" to story.subtitle,
        "storyType" to story.type,
        "url" to if (story.type == "VIDEO") StubServer.baseUrl + "content/news/videos/${news.id}.m3u8" else null,
        "imageUrl" to StubServer.baseUrl + "content/images/news_${news.id}.png",
        "readingTime" to ((story.paragraphs.sumOf { it.length } / 200) + 1).toString(),
        "publishDate" to news.publishDate.format(dateFormat),
        "hero" to mapOf("url" to StubServer.baseUrl + "content/images/news_${news.id}_hero.png", "type" to "IMAGE"),
        "components" to buildList {
            story.paragraphs.forEachIndexed { i, text ->
                add(mapOf("componentType" to "PARAGRAPH", "title" to if (i == 0) story.subtitle else null, "richText" to text))
            }
            story.quote?.let { add(mapOf("componentType" to "CITATION", "richText" to it)) }
            if (story.gallery.isNotEmpty()) {
                add(mapOf("componentType" to "GALLERY", "coverImageUrl" to StubServer.baseUrl + "content/images/news_${news.id}_gallery.png",
                    "images" to story.gallery.mapIndexed { i, caption ->
                        mapOf("imageUrl" to StubServer.baseUrl + "content/images/news_${news.id}_gallery_${i + 1}.png", "caption" to caption)
                    }))
                add(mapOf("componentType" to "IMAGE", "imageUrl" to StubServer.baseUrl + "content/images/news_${news.id}_inline.png", "caption" to story.subtitle))
            }
            if (story.bullets.isNotEmpty()) {
                add(mapOf("componentType" to "BULLETLIST", "title" to "In breve", "richText" to story.bullets.joinToString("", "<ul>", "</ul>") { "<li>$it</li>" }))
            }
        },
    )

    fun register() {
        StubServer.route("GET", "/prod/api/journeynews/v1/categories") { _ ->
            StubServer.Response.json(categoryTitles.map { (name, title) ->
                mapOf("id" to name, "name" to name, "title" to title, "category" to name,
                    "publishDate" to newest(name).firstOrNull()?.publishDate?.format(dateFormat))
            })
        }
        StubServer.route("GET", "/prod/api/journeynews/v1/news") { req ->
            val page = req.query["pages"]?.toIntOrNull() ?: 1
            if (page < 1) return@route StubServer.Response.error(400, "pages starts at 1")
            val categories = req.query["categories"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
            StubServer.Response.json(categories.map { category ->
                mapOf(
                    "name" to category,
                    "items" to newest(category).drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { summary(it) },
                )
            })
        }
        StubServer.route("GET", "/content/news/videos/{file}") { req ->
            // The playlist of a video story: one segment per paragraph of the story, ten seconds each.
            val id = req.params.getValue("file").removeSuffix(".m3u8")
            val story = catalogue.firstOrNull { it.id == id }?.stories?.firstOrNull { it.type == "VIDEO" }
                ?: return@route StubServer.Response.error(404, "no video for $id")
            StubServer.Response(200, buildString {
                append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n")
                story.paragraphs.indices.forEach { append("#EXTINF:10.0,\n${id}_${it}.ts\n") }
                append("#EXT-X-ENDLIST\n")
            }, "application/vnd.apple.mpegurl")
        }
        StubServer.route("GET", "/prod/api/journeynews/v1/news/{newsId}") { req ->
            val news = catalogue.firstOrNull { it.id == req.params["newsId"] }
                ?: return@route StubServer.Response.json(mapOf("code" to "news-not-found", "message" to "No news ${req.params["newsId"]}"), 404)
            StubServer.Response.json(
                mapOf(
                    "title" to news.title,
                    "shortDescription" to news.stories.first().subtitle,
                    "longDescription" to news.stories.joinToString(" ") { it.title },
                    "publishDate" to news.publishDate.format(dateFormat),
                    "category" to mapOf(
                        "name" to news.category,
                        "title" to categoryTitles[news.category],
                        "iconUrl" to StubServer.baseUrl + "content/icons/news_${news.category}.svg",
                    ),
                    "stories" to news.stories.map { story(news, it) },
                )
            )
        }
    }
}
