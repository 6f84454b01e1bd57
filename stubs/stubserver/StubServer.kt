/*
 * Stand-in for the app's backend servers (the REST base, the content host and the other hosts the app calls),
 * answering on this machine. It is no copy of any real server: each part registers its routes in this folder
 * (one object per part, listed in [routeSets]); a handler computes its answer from the request and the state kept here.
 */
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StubServer {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        val params: Map<String, String>,
        /** The body as received (for binary bodies such as gzipped beacon batches). */
        val bytes: ByteArray = body.toByteArray(Charsets.UTF_8)
    ) {
        fun json(): JsonElement = if (body.isBlank()) JsonParser.parseString("{}") else JsonParser.parseString(body)
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    }

    /** headers: extra response headers (e.g. the session tokens a login hands out); bytes, when given, is sent instead of body (an image). */
    class Response(val code: Int, val body: String, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null) {
        companion object {
            fun json(body: Any?, code: Int = 200) = Response(code, if (body is String) body else gson.toJson(body))
            fun error(code: Int, message: String) = json(mapOf("code" to code.toString(), "message" to message), code)
        }
    }

    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Request) -> Response)

    val gson = com.google.gson.Gson()

    /** Server state: kept for the life of the process, shared by all route sets. */
    val state = ConcurrentHashMap<String, Any>()

    /** Requests received, in order ("METHOD path"), for whoever wants to see what the app asked. */
    val received = CopyOnWriteArrayList<String>()

    private val routes = CopyOnWriteArrayList<Route>()
    private var server: HttpServer? = null

    /** A fixed port: the app's remote-config defaults (src/main/assets/remoteconfig) and the manifest's SDK meta-data name it. */
    val port = 8190
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Each part's routes; a route set registers its handlers with [route]. */
    private val routeSets: List<() -> Unit> = listOf(
        PushRoutes::register,
        MPulseRoutes::register,
        DeviceFeaturesRoutes::register,
        CoreRoutes::register,
        IServicesRoutes::register,
        CountersRoutes::register,
        DashboardRoutes::register,
        SettingsRoutes::register,
        IdentityRoutes::register,
        SecLibRoutes::register,
        LoginRoutes::register,
        NewsRoutes::register,
        NavigationRoutes::register,
        LegacyRoutes::register,
    )

    /** pattern: a path with {name} segments, e.g. "/prod/api/v3/sim/{msisdn}/counters". */
    fun route(method: String, pattern: String, handler: (Request) -> Response) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("^" + pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) } + "/?$")
        routes.add(Route(method.uppercase(), regex, names, handler))
    }

    @Synchronized
    fun start(): StubServer {
        if (server != null) return this
        if (routes.isEmpty()) routeSets.forEach { it() }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return this
    }

    /** Back to the seeded data of a fresh start: what one test changed is not seen by the next. */
    @Synchronized
    fun reset() {
        state.clear()
        received.clear()
        routes.clear()
        if (server != null) routeSets.forEach { it() }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        // A name given more than once (items=a&items=b) keeps all its values, joined with ','.
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") }
        val headers = ex.requestHeaders.entries.associate { it.key to (it.value.firstOrNull() ?: "") }
        val raw = ex.requestBody.readBytes()
        val body = raw.toString(Charsets.UTF_8)
        received.add(ex.requestMethod + " " + path)
        val response = try {
            var found: Response? = null
            for (r in routes) {
                if (r.method != ex.requestMethod.uppercase()) continue
                val m = r.regex.find(path) ?: continue
                val params = r.names.mapIndexed { i, n -> n to URLDecoder.decode(m.groupValues[i + 1], "UTF-8") }.toMap()
                found = r.handler(Request(ex.requestMethod, path, query, headers, body, params, raw))
                break
            }
            found ?: Response.error(404, "no route for ${ex.requestMethod} $path")
        } catch (e: Exception) {
            Response.error(500, e.toString())
        }
        val bytes = response.bytes ?: response.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> ex.responseHeaders.add(name, value) }
        ex.sendResponseHeaders(response.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }
}
