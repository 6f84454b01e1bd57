/*
 * Stub-server routes of the device-features part (H): the NetPerform server (its configuration, the speed-test
 * endpoints and the upload of the data-collection reports), the PicUp call-card server (organizations and
 * their campaigns, user registration, campaign refresh and usage events) and the call intercept of the older
 * backend (under "legacy/": the line's intercept policy, the system status of a call and the audit of the action
 * the user picked instead of calling).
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

    /** A line whose calls to customer care are intercepted, known by its identification (enrichment) token. */
    class InterceptLine(val msisdn: String) {
        @Volatile var maintenance: Boolean = false
        /** The authorization the last status answer issued; an audit must carry it. */
        @Volatile var authIntercept: String? = null
        val audits = CopyOnWriteArrayList<JsonObject>()
    }

    val interceptLines: ConcurrentHashMap<String, InterceptLine> get() = state("callintercept.lines") { ConcurrentHashMap<String, InterceptLine>() }

    /** The intercept policy offered to every line (id, name, content, anchors), set by the back office. */
    var interceptPolicy: JsonObject
        get() = StubServer.state["callintercept.policy"] as? JsonObject ?: JsonObject()
        set(value) { StubServer.state["callintercept.policy"] = value }

    /** The line of the request's identification header ("MYVF_WIFI" and the line's enrichment token). */
    private fun interceptLine(req: StubServer.Request) =
        interceptLines[req.header("X-Identification").orEmpty().removePrefix("MYVF_WIFI").trim()]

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

        // --- Call intercept (older backend) ---
        // The back office puts a line (by its identification token) under call intercept, with the policy offered.
        StubServer.route("PUT", "/callintercept/v1/lines/{identification}") { req ->
            val body = req.json().asJsonObject
            val msisdn = body.get("msisdn")?.asString ?: return@route error(400, "msisdn missing")
            val line = interceptLines.getOrPut(req.params.getValue("identification")) { InterceptLine(msisdn) }
            line.maintenance = body.get("maintenance")?.asBoolean ?: false
            body.getAsJsonObject("policy")?.let { interceptPolicy = it }
            StubServer.Response.json(mapOf("msisdn" to line.msisdn))
        }
        // The line's intercept configuration (read at login): intercept on for a known line.
        StubServer.route("GET", "/legacy/api/v3/callintercept") { req ->
            val line = interceptLine(req) ?: return@route error(401, "Unknown line")
            val result = JsonObject()
            result.addProperty("intercept", true)
            result.addProperty("msisdn", line.msisdn)
            result.addProperty("ttl", 1)
            result.add("interceptPolicy", interceptPolicy)
            result.add("maintenancePolicy", interceptPolicy)
            result.addProperty("tobiEnabled", false)
            result.addProperty("localIntercept", "all")
            result.addProperty("globalIntercept", true)
            val answer = JsonObject()
            answer.addProperty("code", 0)
            answer.add("result", result)
            StubServer.Response.json(answer.toString())
        }
        // The system status when customer care is called: maintenance, the line, and a new audit authorization.
        StubServer.route("GET", "/legacy/api/v3/callintercept/status") { req ->
            val line = interceptLine(req) ?: return@route error(401, "Unknown line")
            if (req.query["platform"].isNullOrEmpty()) return@route error(400, "platform missing")
            line.authIntercept = UUID.randomUUID().toString()
            StubServer.Response.json(mapOf("code" to 0, "result" to mapOf("maintenance" to line.maintenance,
                "msisdn" to line.msisdn, "authIntercept" to line.authIntercept)))
        }
        // The action the user picked instead of the call: kept when authorized by the last status answer.
        StubServer.route("POST", "/legacy/api/v3/callintercept/audit") { req ->
            val line = interceptLine(req) ?: return@route error(401, "Unknown line")
            if (line.authIntercept == null || req.header("X-Bwb-AuthIntercept") != line.authIntercept) {
                return@route error(403, "Not authorized")
            }
            val audit = req.json().asJsonObject
            if (audit.get("selected_anchor")?.isJsonNull != false) return@route error(400, "selected_anchor missing")
            line.audits.add(audit)
            StubServer.Response.json(mapOf("code" to 0, "message" to "OK"))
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
