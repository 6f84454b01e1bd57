/*
 * Stand-in for the server of the in-house security library SecLib (com.ixvoza.lib.seclibng): the
 * home document with the links the library looks up, its settings, and the uploads of analytics
 * events, crash reports, bug reports with their attachments and app ratings. It is no copy of that
 * server: what arrives is kept in the state, and the answers are built from the request.
 */
package stubserver

import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

object SecLibRoutes {

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): MutableList<String> =
        StubServer.state.getOrPut("seclib.$name") { CopyOnWriteArrayList<String>() } as MutableList<String>

    /** The body's text: the library gzips the text bodies it sends (Content-Encoding: gzip). */
    private fun text(req: StubServer.Request): String =
        if (req.header("Content-Encoding").equals("gzip", true)) GZIPInputStream(req.bytes.inputStream()).readBytes().toString(Charsets.UTF_8)
        else req.body

    fun register() {
        // The links of the home document point back at this server, at the address the library used.
        StubServer.route("GET", "/homedoc") { req ->
            val base = "http://" + (req.header("Host") ?: "127.0.0.1:${StubServer.port}") + "/seclib/"
            fun link(path: String) = mapOf("href" to base + path)
            StubServer.Response.json(mapOf("links" to mapOf(
                "http://a42.ixvoza.com/rels/sec/settings" to link("settings"),
                "http://a42.ixvoza.com/rels/sec/submit-events" to link("events"),
                "http://a42.ixvoza.com/rels/sec/submit-crash" to link("crashes"),
                "report-submission" to link("reports"),
                "report-attachment-submission" to link("attachments"),
                "rate-submission" to link("rates")
            )))
        }
        // The library stores each setting as the JSON text of its value.
        StubServer.route("GET", "/seclib/settings") { _ ->
            StubServer.Response.json(mapOf(
                "network_retry" to mapOf("enabled" to true, "limited" to true, "count" to 3, "interval" to 5)
            ))
        }
        StubServer.route("POST", "/seclib/events") { req ->
            val events = JsonParser.parseString(text(req).ifBlank { "{}" })
            if (!events.isJsonArray) return@route StubServer.Response.error(400, "a list of events is expected")
            events.asJsonArray.forEach { list("events").add(it.toString()) }
            StubServer.Response(204, "")
        }
        StubServer.route("POST", "/seclib/crashes") { req ->
            list("crashes").add(text(req))
            StubServer.Response(201, "")
        }
        StubServer.route("POST", "/seclib/reports") { req ->
            val id = UUID.randomUUID().toString()
            list("reports").add(id + " " + text(req))
            StubServer.Response.json(mapOf("id" to id), 201)
        }
        StubServer.route("POST", "/seclib/attachments") { req ->
            list("attachments").add(req.header("Content-Type").orEmpty())
            StubServer.Response(204, "")
        }
        StubServer.route("POST", "/seclib/rates") { req ->
            list("rates").add(text(req))
            StubServer.Response(204, "")
        }
    }
}
