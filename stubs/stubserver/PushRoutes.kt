/*
 * Stub-server routes of the push part (G): the push SDK's server (registration of a channel, events, user
 * attributes), its inbox (download, status updates, and the sending of a message to a user's inbox, the
 * back office's call) and the app backend's "read external" reports of push messages.
 *
 * Each registered channel keeps its inbox, events and attributes in the server state; the inbox answers what
 * was sent to the user and what the app changed (read, deleted, remind type).
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PushRoutes {

    class Channel(val appKey: String, val userId: String, val channelId: String) {
        @Volatile var pushToken: String = ""
        val inbox = CopyOnWriteArrayList<JsonObject>()
        val events = CopyOnWriteArrayList<JsonObject>()
        val attributes = ConcurrentHashMap<String, String>()
    }

    /** Channels by "appKey/userId/channelId". */
    @Suppress("UNCHECKED_CAST")
    val channels: ConcurrentHashMap<String, Channel>
        get() = StubServer.state.getOrPut("push.channels") { ConcurrentHashMap<String, Channel>() } as ConcurrentHashMap<String, Channel>

    /** The app backend's read reports (readExternal), in order. */
    @Suppress("UNCHECKED_CAST")
    val readReports: CopyOnWriteArrayList<JsonObject>
        get() = StubServer.state.getOrPut("push.readReports") { CopyOnWriteArrayList<JsonObject>() } as CopyOnWriteArrayList<JsonObject>

    private fun key(appKey: String, userId: String, channelId: String) = "$appKey/$userId/$channelId"

    private fun channel(req: StubServer.Request): Channel? =
        channels[key(req.params.getValue("appKey"), req.params.getValue("userId"), req.params.getValue("channelId"))]

    private fun unknownChannel() = StubServer.Response.error(404, "unknown channel")

    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    /** Puts a message in the inbox of every channel of the user (what the back office does). */
    fun send(appKey: String, userId: String, message: JsonObject): List<String> {
        val ids = mutableListOf<String>()
        channels.values.filter { it.appKey == appKey && it.userId == userId }.forEach { ch ->
            val m = message.deepCopy()
            val id = if (m.has("inboxMessageId")) m.get("inboxMessageId").asString else UUID.randomUUID().toString()
            m.addProperty("inboxMessageId", id)
            // The message's content is stored under the same id (the app looks messages up by either).
            if (!m.has("richContentId")) m.addProperty("richContentId", id)
            if (!m.has("sendDate")) m.addProperty("sendDate", dateFormat.format(Date()))
            if (!m.has("isRead")) m.addProperty("isRead", false)
            if (!m.has("isDeleted")) m.addProperty("isDeleted", false)
            ch.inbox.removeIf { it.get("inboxMessageId").asString == id }
            ch.inbox.add(m)
            ids.add(id)
        }
        return ids
    }

    fun register() {
        // Registration of a channel: known user and channel ids are kept, others are issued.
        StubServer.route("POST", "/3.0/apps/{appKey}/registration") { req ->
            val body = req.json().asJsonObject
            val appKey = req.params.getValue("appKey")
            val userId = body.get("userId")?.takeIf { !it.isJsonNull }?.asString
            val channelId = body.get("channelId")?.takeIf { !it.isJsonNull }?.asString
            val existing = if (userId != null && channelId != null) channels[key(appKey, userId, channelId)] else null
            val ch = existing ?: Channel(appKey, UUID.randomUUID().toString(), UUID.randomUUID().toString()).also {
                channels[key(appKey, it.userId, it.channelId)] = it
            }
            body.get("pushToken")?.takeIf { !it.isJsonNull }?.asString?.let { ch.pushToken = it }
            StubServer.Response.json(mapOf("userId" to ch.userId, "channelId" to ch.channelId))
        }

        // Inbox download: the channel's messages that are not deleted.
        StubServer.route("POST", "/3.0/apps/{appKey}/inbox/users/{userId}/channels/{channelId}") { req ->
            val ch = channel(req) ?: return@route unknownChannel()
            val messages = JsonArray()
            ch.inbox.filter { !it.get("isDeleted").asBoolean }.forEach { messages.add(it) }
            val answer = JsonObject()
            answer.addProperty("lastSynced", System.currentTimeMillis().toString())
            answer.add("messages", messages)
            StubServer.Response.json(answer.toString())
        }

        // Status updates: read, deleted, remind (with its remind type).
        StubServer.route("POST", "/3.0/apps/{appKey}/inbox/users/{userId}/channels/{channelId}/status") { req ->
            val ch = channel(req) ?: return@route unknownChannel()
            val updates = req.json().asJsonObject.getAsJsonArray("updates") ?: return@route StubServer.Response.error(400, "updates missing")
            var changed = 0
            for (u in updates) {
                val update = u.asJsonObject
                val id = update.get("inboxMessageId")?.takeIf { !it.isJsonNull }?.asString ?: continue
                val message = ch.inbox.firstOrNull { it.get("inboxMessageId").asString == id } ?: continue
                when (update.get("status")?.asString) {
                    "read" -> message.addProperty("isRead", true)
                    "deleted" -> message.addProperty("isDeleted", true)
                    "remind" -> message.addProperty("remindType", update.get("remindType")?.takeIf { !it.isJsonNull }?.asString)
                    else -> continue
                }
                changed++
            }
            StubServer.Response.json(mapOf("updated" to changed))
        }

        // Events of a channel (inbox reports, SDK events).
        StubServer.route("POST", "/3.0/apps/{appKey}/events/users/{userId}/channels/{channelId}") { req ->
            val ch = channel(req) ?: return@route unknownChannel()
            val events = req.json().asJsonObject.getAsJsonArray("events") ?: return@route StubServer.Response.error(400, "events missing")
            events.forEach { ch.events.add(it.asJsonObject) }
            StubServer.Response.json(mapOf("received" to events.size()))
        }

        // User attributes of a channel.
        StubServer.route("POST", "/3.0/apps/{appKey}/users/{userId}/channels/{channelId}/attributes") { req ->
            val ch = channel(req) ?: return@route unknownChannel()
            val attributes = req.json().asJsonObject.getAsJsonArray("attributes") ?: return@route StubServer.Response.error(400, "attributes missing")
            attributes.forEach { a ->
                val o = a.asJsonObject
                ch.attributes[o.get("key").asString] = if (o.get("value")?.isJsonNull != false) "" else o.get("value").asString
            }
            StubServer.Response.json(mapOf("attributes" to ch.attributes.size))
        }

        // The back office sends a message to the inboxes of a user.
        StubServer.route("POST", "/3.0/apps/{appKey}/inbox/users/{userId}/messages") { req ->
            val ids = send(req.params.getValue("appKey"), req.params.getValue("userId"), req.json().asJsonObject)
            if (ids.isEmpty()) StubServer.Response.error(404, "user has no channel") else StubServer.Response.json(mapOf("inboxMessageIds" to ids))
        }

        // The app backend records that a push message (CVM or RTM campaign) was read.
        for (kind in listOf("cvm", "rtm")) {
            StubServer.route("POST", "/prod/api/v3/notifications/{msisdn}/readExternal/$kind") { req ->
                val report = req.json().asJsonObject
                report.addProperty("msisdn", req.params.getValue("msisdn"))
                report.addProperty("kind", kind)
                // A CVM report names the user's push channel (muid), an RTM report the message.
                val required = if (kind == "cvm") "muid" else "messageId"
                if (!report.has(required) || report.get(required).isJsonNull) {
                    return@route StubServer.Response.json(mapOf("status" to 400, "code" to 400, "message" to "$required missing"), 400)
                }
                readReports.add(report)
                StubServer.Response.json(mapOf("status" to 200, "code" to 0, "message" to "OK"))
            }
        }
    }
}
