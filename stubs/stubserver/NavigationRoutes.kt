/*
 * Stub-server routes of the navigation part (B) and of the hybrid pages (O): the anchor resolver
 * (anchorresolver/v1/lookup), the anchor statistics and tracked actions the deep links report, and
 * the hybrid pages of the content host that the app shows in its WebView (HybridFragment and the
 * TOBi page). The pages talk to the app through its JavaScript bridge BWB_JS.
 *
 * No answer is canned: a resolved anchor is made from the anchor id and the customer the app sends,
 * the statistics and actions are counted in the server state, and a page is written from its name
 * and query.
 */
package stubserver

import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object NavigationRoutes {

    /** The anchor ids the app reads from remote config (anchors_id). */
    const val TOP_UP_PREFILLED = "TOPUP_PREFILLED"
    const val TOBI = "TOBI"

    /** One anchor statistic the app posted. */
    class AnchorStat(val anchorUrl: String, val viewSuccess: Boolean)

    @Suppress("UNCHECKED_CAST")
    private fun <V> table(name: String): MutableMap<String, V> =
        StubServer.state.getOrPut("navigation.$name") { ConcurrentHashMap<String, V>() } as MutableMap<String, V>

    @Suppress("UNCHECKED_CAST")
    val anchorStats: MutableList<AnchorStat>
        get() = StubServer.state.getOrPut("navigation.anchorStats") { CopyOnWriteArrayList<AnchorStat>() } as MutableList<AnchorStat>

    /** action id -> times the app tracked it */
    val trackedActions: MutableMap<String, AtomicInteger> get() = table("trackedActions")

    /** page name -> times the app loaded it */
    val pageViews: MutableMap<String, AtomicInteger> get() = table("pageViews")

    fun pageUrl(page: String, query: Map<String, String> = emptyMap()): String =
        StubServer.baseUrl + "content/hybrid/$page" +
            (if (query.isEmpty()) "" else query.entries.joinToString("&", "?") { "${it.key}=${enc(it.value)}" })

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The anchor that opens a hybrid page in the app. */
    fun hybridAnchor(page: String, query: Map<String, String> = emptyMap(), authority: String = "view/hybrid") =
        "myvfit://$authority?pageURL=" + enc(pageUrl(page, query)) + "&x-a=All"

    private fun ok(message: String) = StubServer.Response.json(mapOf("status" to 200, "code" to 0, "message" to message))

    private fun html(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    fun register() {
        val config = CoreRoutes.remoteConfig()
        config.putIfAbsent("anchors_id", StubServer.gson.toJson(mapOf("topUpPreFilled" to TOP_UP_PREFILLED, "tobi" to TOBI)))
        // The content host's pages get the app's query params (url_white_list: prefixes of such pages).
        config.putIfAbsent("url_white_list", StubServer.gson.toJson(listOf(StubServer.baseUrl + "content/")))
        config.putIfAbsent("default_anchors", StubServer.gson.toJson(mapOf("tobi" to hybridAnchor("tobi", authority = "view/cortana"))))

        // The resolver answers for a known anchor id; the anchor is enabled for a customer that is
        // logged in or enriched, and carries the line it was asked for.
        StubServer.route("GET", "/prod/anchorresolver/v1/lookup") { req ->
            val anchorId = req.query["anchorId"]
                ?: return@route StubServer.Response.error(400, "anchorId missing")
            val customerId = req.query["customerId"].orEmpty()
            val status = req.query["status"].orEmpty()
            val msisdn = req.query["msisdn"]?.takeIf { it.isNotBlank() } ?: customerId
            val enabled = customerId.isNotBlank() && (status == "logged" || status == "enriched")
            val actionUrl = when (anchorId) {
                TOP_UP_PREFILLED -> hybridAnchor("topup", mapOf("msisdn" to msisdn, "itemType" to req.query["itemType"].orEmpty()))
                TOBI -> hybridAnchor("tobi", authority = "view/cortana")
                else -> return@route StubServer.Response.error(404, "unknown anchor $anchorId")
            }
            StubServer.Response.json(mapOf("enabled" to enabled, "actionUrl" to if (enabled) actionUrl else null))
        }

        StubServer.route("POST", "/prod/api/v3/anchors/stats") { req ->
            val body = req.json().takeIf { it.isJsonObject }?.asJsonObject
                ?: return@route StubServer.Response.error(400, "body missing")
            val anchorUrl = body.get("anchor_url")?.takeIf { it.isJsonPrimitive }?.asString
                ?: return@route StubServer.Response.error(400, "anchor_url missing")
            val viewSuccess = body.get("anchor_view_success")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
            anchorStats.add(AnchorStat(anchorUrl, viewSuccess))
            ok("${anchorStats.count { it.anchorUrl == anchorUrl }} views of $anchorUrl")
        }

        StubServer.route("GET", "/prod/api/v3/tracking/action/{actionId}") { req ->
            val actionId = req.params.getValue("actionId")
            val count = trackedActions.getOrPut(actionId) { AtomicInteger() }.incrementAndGet()
            ok("action $actionId tracked $count times")
        }

        // A hybrid page: it asks the app for the session through the bridge and shows it, and
        // offers the operations the app runs for its pages.
        StubServer.route("GET", "/content/hybrid/{page}") { req -> hybridPage(req) }
        // The profile's payment pages, named by their path on the content host (content/myvf-consumer/app/...).
        StubServer.route("GET", "/content/myvf-consumer/app/{section}/{page}") { req -> hybridPage(req) }
        // The home's "all stories" circle: its link joins the content host (ending in "/") to a path starting with "/".
        StubServer.route("GET", "//content/myvf-consumer/app/{page}") { req -> hybridPage(req) }
    }

    private fun hybridPage(req: StubServer.Request): StubServer.Response {
        val page = req.params.getValue("page")
        val views = pageViews.getOrPut(page) { AtomicInteger() }.incrementAndGet()
        val details = req.query.entries.joinToString("") { "<li>${html(it.key)}: ${html(it.value)}</li>" }
        val body = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1">
            <title>${html(page)}</title></head>
            <body>
            <h1 id="title">${html(page)}</h1>
            <p>Visite: $views</p>
            <ul>$details</ul>
            <p id="session">Sessione non disponibile</p>
            <button onclick="bridge('closeOverlay', '')">Chiudi</button>
            <script>
              function bridge(operation, parameters, callback) {
                if (window.BWB_JS) { BWB_JS.execute(operation, parameters, callback || ''); }
              }
              function onSession(session) {
                var text = session && session.username ? 'Utente: ' + session.username : 'Utente non autenticato';
                document.getElementById('session').textContent = text;
              }
              bridge('setupViewConfiguration', 'parameters=' + encodeURIComponent(JSON.stringify({title: document.getElementById('title').textContent})));
              bridge('getSession', '', 'onSession');
            </script>
            </body></html>
        """.trimIndent()
        return StubServer.Response(200, body, "text/html; charset=utf-8")
    }
}
