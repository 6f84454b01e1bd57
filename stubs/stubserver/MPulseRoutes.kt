/*
 * Stub-server routes of the monitoring part (G): the mPulse collector. An app (API key) is set up by the back
 * office's call with its page parameters (custom metrics, timers, dimensions); the SDK fetches its configuration
 * (beacon URL on this server, beacon interval, session) and posts gzipped protocol-buffer batches, which are
 * decoded here and kept per app: the session they belong to and, per beacon, its type and custom metric or timer.
 */
package stubserver

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

object MPulseRoutes {

    class App(val apiKey: String, val pageParams: JsonObject, val beaconInterval: Int, val sessionExpiry: Int) {
        val sessionId: String = UUID.randomUUID().toString()
        val batches = CopyOnWriteArrayList<Batch>()
    }

    /** type: the protocol's beacon type number (8 custom metric, 9 custom timer...). */
    class Beacon(val type: Int, val timestamp: Long, val index: Int?, val value: Long?)

    class Batch(val sessionId: String?, val beacons: List<Beacon>)

    @Suppress("UNCHECKED_CAST")
    val apps: ConcurrentHashMap<String, App>
        get() = StubServer.state.getOrPut("mpulse.apps") { ConcurrentHashMap<String, App>() } as ConcurrentHashMap<String, App>

    /** The fields of one protocol-buffer message: tag to values (varints as Long, length-delimited as ByteArray). */
    private fun fields(bytes: ByteArray): Map<Int, List<Any>> {
        val out = HashMap<Int, MutableList<Any>>()
        var i = 0
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = bytes[i++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }
        while (i < bytes.size) {
            val key = varint()
            val tag = (key ushr 3).toInt()
            val value: Any = when ((key and 7).toInt()) {
                0 -> varint()
                1 -> { i += 8; Unit }
                2 -> { val n = varint().toInt(); bytes.copyOfRange(i, i + n).also { i += n } }
                5 -> { i += 4; Unit }
                else -> throw IllegalArgumentException("wire type ${key and 7}")
            }
            out.getOrPut(tag) { mutableListOf() }.add(value)
        }
        return out
    }

    private fun Map<Int, List<Any>>.string(tag: Int) = (this[tag]?.firstOrNull() as? ByteArray)?.toString(Charsets.UTF_8)
    private fun Map<Int, List<Any>>.long(tag: Int) = this[tag]?.firstOrNull() as? Long
    private fun Map<Int, List<Any>>.message(tag: Int) = (this[tag]?.firstOrNull() as? ByteArray)?.let { fields(it) }

    private fun beacon(record: ByteArray): Beacon {
        val f = fields(record)
        // 7: custom timer (value 1, index 2), 8: custom metric (value 1, index 2)
        val data = f.message(8) ?: f.message(7)
        return Beacon(f.long(2)?.toInt() ?: 0, f.long(1) ?: 0, data?.long(2)?.toInt(), data?.long(1))
    }

    fun register() {
        // The back office sets up an app: its page parameters, beacon interval and session expiry (seconds).
        StubServer.route("PUT", "/mpulse/api/apps/{apiKey}") { req ->
            val body = req.json().asJsonObject
            val pageParams = body.getAsJsonObject("PageParams") ?: JsonObject()
            if (!pageParams.has("urlPatterns")) pageParams.add("urlPatterns", com.google.gson.JsonArray())
            val app = App(req.params.getValue("apiKey"), pageParams,
                body.get("beacon_interval")?.asInt ?: 60, body.get("session_exp")?.asInt ?: 1800)
            apps[app.apiKey] = app
            StubServer.Response.json(mapOf("apiKey" to app.apiKey, "session_id" to app.sessionId))
        }

        // The SDK's configuration: only for a known key; the beacon URL is this server's (the SDK adds scheme and "batch").
        StubServer.route("GET", "/mpulse/api/config.json") { req ->
            val app = apps[req.query["key"].orEmpty()] ?: return@route StubServer.Response.error(404, "unknown api key")
            val config = JsonObject()
            config.addProperty("h.cr", Integer.toHexString((app.apiKey + app.pageParams).hashCode()))
            config.addProperty("beacon_url", "//127.0.0.1:${StubServer.port}/mpulse/beacons/")
            config.addProperty("beacon_interval", app.beaconInterval)
            config.add("RT", JsonObject().apply { addProperty("session_exp", app.sessionExpiry) })
            config.add("PageParams", app.pageParams)
            config.addProperty("session_id", req.query["si"] ?: app.sessionId)
            StubServer.Response.json(config.toString())
        }

        // A gzipped batch: kept under its app with its session and beacons.
        StubServer.route("POST", "/mpulse/beacons/batch") { req ->
            val raw = try {
                GZIPInputStream(ByteArrayInputStream(req.bytes)).readBytes()
            } catch (e: java.io.IOException) {
                return@route StubServer.Response.error(400, "batch is not gzipped")
            }
            val batch = fields(raw)
            val app = apps[batch.string(3).orEmpty()] ?: return@route StubServer.Response.error(404, "unknown api key")
            val beacons = batch[15].orEmpty().map { beacon(it as ByteArray) }
            app.batches.add(Batch(batch.message(13)?.string(1), beacons))
            StubServer.Response(204, "", "text/plain")
        }
    }
}
