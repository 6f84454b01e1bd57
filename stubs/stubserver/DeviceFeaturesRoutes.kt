/*
 * Stub-server routes of the device-features part (H): the NetPerform server (its configuration, the speed-test
 * endpoints and the upload of the data-collection reports) and the PicUp call-card server (organizations and
 * their campaigns, user registration, campaign refresh and usage events).
 *
 * Organizations are created by the back office's call (POST /picup/v1/organizations); a registration must name
 * one of them with its verification code. All of it is kept in the server state.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DeviceFeaturesRoutes {

    class Organization(val orgCode: String, val verificationCode: String, val secret: String) {
        @Volatile var campaign: JsonObject = JsonObject()
        val features = JsonObject()
    }

    class Registration(val tokenId: String, val phone: String, val name: String, val orgCode: String)

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(key: String, make: () -> T): T = StubServer.state.getOrPut(key) { make() as Any } as T

    val organizations: ConcurrentHashMap<String, Organization> get() = state("picup.orgs") { ConcurrentHashMap<String, Organization>() }
    val registrations: ConcurrentHashMap<String, Registration> get() = state("picup.registrations") { ConcurrentHashMap<String, Registration>() }
    val picupEvents: CopyOnWriteArrayList<JsonObject> get() = state("picup.events") { CopyOnWriteArrayList<JsonObject>() }
    val netperformReports: CopyOnWriteArrayList<JsonObject> get() = state("netperform.reports") { CopyOnWriteArrayList<JsonObject>() }

    /** Whether the NetPerform data collection is switched on for the app (the server's configuration). */
    var netperformActive: Boolean
        get() = StubServer.state["netperform.active"] as? Boolean ?: true
        set(value) { StubServer.state["netperform.active"] = value }

    private const val MAX_DOWNLOAD = 16 * 1024 * 1024

    private fun error(code: Int, message: String) = StubServer.Response.json(mapOf("code" to code, "message" to message), code)

    fun register() {
        // --- NetPerform ---
        StubServer.route("GET", "/netperform/v1/config") { _ ->
            StubServer.Response.json(mapOf("active" to netperformActive))
        }
        StubServer.route("GET", "/netperform/v1/speedtest/ping") { _ ->
            StubServer.Response(200, "pong", "text/plain")
        }
        StubServer.route("GET", "/netperform/v1/speedtest/download") { req ->
            val bytes = req.query["bytes"]?.toIntOrNull() ?: return@route error(400, "bytes missing")
            if (bytes <= 0 || bytes > MAX_DOWNLOAD) return@route error(400, "bytes out of range")
            StubServer.Response(200, "0".repeat(bytes), "application/octet-stream")
        }
        StubServer.route("POST", "/netperform/v1/speedtest/upload") { req ->
            StubServer.Response.json(mapOf("received" to req.body.length))
        }
        StubServer.route("POST", "/netperform/v1/reports") { req ->
            val body = req.json().asJsonObject
            val reports = body.getAsJsonArray("reports") ?: return@route error(400, "reports missing")
            reports.forEach { r ->
                val report = r.asJsonObject
                report.add("userId", body.get("userId"))
                netperformReports.add(report)
            }
            StubServer.Response.json(mapOf("accepted" to reports.size()))
        }

        // --- PicUp ---
        StubServer.route("POST", "/picup/v1/organizations") { req ->
            val body = req.json().asJsonObject
            val orgCode = body.get("orgCode")?.asString ?: return@route error(400, "orgCode missing")
            val code = body.get("verificationCode")?.asString ?: return@route error(400, "verificationCode missing")
            val org = organizations.getOrPut(orgCode) { Organization(orgCode, code, UUID.randomUUID().toString()) }
            body.getAsJsonObject("campaign")?.let { c ->
                c.addProperty("orgCode", orgCode)
                org.campaign = c
            }
            body.getAsJsonObject("features")?.entrySet()?.forEach { (k, v) -> org.features.add(k, v) }
            StubServer.Response.json(mapOf("orgCode" to orgCode))
        }

        StubServer.route("POST", "/picup/v1/registration") { req ->
            val body = req.json().asJsonObject
            fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val phone = field("phone")
            val org = organizations[field("orgCode")] ?: return@route error(400, "Unknown organization")
            if (phone.isEmpty()) return@route error(400, "Phone number missing")
            val update = body.get("update")?.asBoolean ?: false
            val authorized = if (update) field("orgSecret") == org.secret else field("verificationCode") == org.verificationCode
            if (!authorized) return@route error(403, "Wrong verification code")
            val existing = registrations.values.firstOrNull { it.phone == phone && it.orgCode == org.orgCode }
            if (existing != null && !update) return@route error(409, "Already registered")
            val registration = existing ?: Registration(UUID.randomUUID().toString(), phone, field("name"), org.orgCode).also {
                registrations[it.tokenId] = it
            }
            val answer = JsonObject()
            answer.addProperty("tokenId", registration.tokenId)
            answer.addProperty("orgSecret", org.secret)
            answer.add("campaign", org.campaign)
            answer.add("features", org.features)
            StubServer.Response.json(answer.toString())
        }

        StubServer.route("GET", "/picup/v1/campaign") { req ->
            val registration = registrations[req.query["tokenId"].orEmpty()] ?: return@route error(404, "Unknown registration")
            val org = organizations[registration.orgCode] ?: return@route error(404, "Unknown organization")
            StubServer.Response.json(org.campaign.toString())
        }

        StubServer.route("POST", "/picup/v1/events") { req ->
            val body = req.json().asJsonObject
            val events: JsonArray = body.getAsJsonArray("events") ?: return@route error(400, "events missing")
            events.forEach { e ->
                val event = e.asJsonObject
                event.add("phone", body.get("phone"))
                event.add("orgCode", body.get("orgCode"))
                picupEvents.add(event)
            }
            StubServer.Response.json(mapOf("received" to events.size()))
        }
    }
}
