/*
 * Stub-server routes of the app core (part A): the remote config the app fetches at start, whose host
 * keys point at this stub server, and the content host's files (images the app loads and checks with
 * HEAD requests for their Last-Modified time).
 */
package stubserver

import java.util.concurrent.ConcurrentHashMap

object CoreRoutes {

    /**
     * The remote-config values served to the app (key -> value; JSON values as text). Kept in the
     * server state, so other route sets and tests may add or change keys before the app fetches.
     */
    @Suppress("UNCHECKED_CAST")
    fun remoteConfig(): MutableMap<String, String> =
        StubServer.state.getOrPut("remoteConfig") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** A file on the content host (text, e.g. an SVG image): its text, type and when it last changed. */
    class ContentFile(val text: String, val type: String, val lastModified: Long)

    /** The content host's files, by path (e.g. "/content/dam/banner.png"). */
    @Suppress("UNCHECKED_CAST")
    fun content(): MutableMap<String, ContentFile> =
        StubServer.state.getOrPut("core.content") { ConcurrentHashMap<String, ContentFile>() } as MutableMap<String, ContentFile>

    /** Adds or replaces a file, which then counts as changed now. */
    fun putContent(path: String, text: String, type: String) {
        content()[path] = ContentFile(text, type, System.currentTimeMillis() / 1000 * 1000)
    }

    private fun httpDate(millis: Long): String =
        java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC))

    private fun contentAnswer(req: StubServer.Request, withBody: Boolean): StubServer.Response {
        val file = content()[req.path] ?: return StubServer.Response.error(404, "no content at ${req.path}")
        val headers = mapOf("Last-Modified" to httpDate(file.lastModified))
        return if (withBody) StubServer.Response(200, file.text, file.type, headers)
        else StubServer.Response(200, "", file.type, headers)
    }

    /** A 48x48 PNG of one colour, taken from the name. */
    fun png(name: String): ByteArray {
        val image = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 48) for (y in 0 until 48) image.setRGB(x, y, name.hashCode() and 0xFFFFFF)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * A backend moved for a while (as a balancer answers during maintenance): a request under "/moved/" gets
     * 307 with Location = the same path and query on this server without that prefix, and a short text body.
     */
    private fun movedAnswer(req: StubServer.Request): StubServer.Response {
        val query = req.query.entries.joinToString("&") { java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value, "UTF-8") }
        val location = StubServer.baseUrl + req.path.removePrefix("/moved/") + (if (query.isEmpty()) "" else "?$query")
        return StubServer.Response(307, "Temporary Redirect to $location", "text/plain", mapOf("Location" to location))
    }

    fun register() {
        val config = remoteConfig()
        // The hosts the app builds its URLs from: all on this server (REST base = aws_host + "prod/").
        for (key in listOf("aws_host", "aws_dev_host", "aem_host", "aem_pre_host", "zero_rating_host", "zero_rating_host_staging")) {
            config.putIfAbsent(key, StubServer.baseUrl)
        }

        // The home's bottom bar (mva12_dashboard_bottom_bar): each entry opens its anchor (the notifications page needs its
        // overlay type: none, the main container); its icon is a bitmap (the bar loads it as one) on the icons path.
        config.putIfAbsent("mva12_dashboard_bottom_bar", StubServer.gson.toJson(listOf(
            mapOf("id" to 1, "title" to "Home", "anchor" to "myvfit://view/native/home", "icon" to StubServer.baseUrl + "content/icons/home.png", "shouldSelectedOnClick" to true),
            mapOf("id" to 2, "title" to "Notifiche", "anchor" to "myvfit://view/native/notifications?overlayType=none", "icon" to StubServer.baseUrl + "content/icons/notifications.png", "shouldSelectedOnClick" to true),
            mapOf("id" to 3, "title" to "Menu", "anchor" to "myvfit://view/native/menu", "icon" to StubServer.baseUrl + "content/icons/menu.png", "shouldSelectedOnClick" to false),
        )))

        StubServer.route("GET", "/firebase/remoteconfig") { _ ->
            StubServer.Response.json(HashMap(remoteConfig()))
        }

        // Icons the backends name by URL (the menu's reward card; the news categories' SVG): one shape coloured after the name.
        StubServer.route("GET", "/content/icons/{name}.png") { req -> StubServer.Response(200, "", "image/png", emptyMap(), png(req.params.getValue("name"))) }
        StubServer.route("GET", "/content/icons/{name}.svg") { req ->
            val colour = "#%06X".format(req.params.getValue("name").hashCode() and 0xFFFFFF)
            StubServer.Response(200, "<svg xmlns='http://www.w3.org/2000/svg' width='48' height='48' fill='$colour'><circle cx='24' cy='24' r='24'/></svg>", "image/svg+xml")
        }
        // The counter pages' icons (Api.kt toApiUrl: content/dam/app/assets/<label>_new.png).
        StubServer.route("GET", "/content/dam/app/assets/{name}.png") { req -> StubServer.Response(200, "", "image/png", emptyMap(), png(req.params.getValue("name"))) }
        StubServer.route("GET", "/content/dam/{file}") { req -> contentAnswer(req, true) }
        StubServer.route("HEAD", "/content/dam/{file}") { req -> contentAnswer(req, false) }
        StubServer.route("GET", "/content/dam/{dir}/{file}") { req -> contentAnswer(req, true) }
        StubServer.route("HEAD", "/content/dam/{dir}/{file}") { req -> contentAnswer(req, false) }

        for (method in listOf("GET", "POST", "PUT", "DELETE")) for (depth in 1..6) {
            StubServer.route(method, "/moved" + (1..depth).joinToString("") { "/{s$it}" }) { req -> movedAnswer(req) }
        }
    }
}
