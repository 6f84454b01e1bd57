/*
 * Stub-server routes of the iServices part (M): the profile and menu of a line (the line switch), the
 * add-ons of a line as the items answer lists them (with the deactivation texts and survey), a SIM's family group, the
 * eSIM swap order (create, document upload, submit),
 * the OTP challenge that guards it, the SPID steps, and the addresses of the products page's web tabs and the SPID
 * flow's flag (remote config). SPID sign-in at an identity provider is not rebuilt: the providers are a plain list
 * kept in the server state, init hands out a session whose
 * "provider page" on this server confirms at once and leads back to the app's SPID summary anchor,
 * and the customer report is made from that session.
 */
package stubserver

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

object IServicesRoutes {

    class ESimOrder(
        val orderId: String,
        val sim: String,
        val contactId: String,
        val esimIccId: String,
        val createdOn: LocalDate,
        /** document category (ID_DOC, TAX_DOC, SIM_DOC) -> fields read from it */
        val documents: MutableMap<String, Map<String, String>> = ConcurrentHashMap(),
        @Volatile var submitted: Boolean = false,
        @Volatile var recognitionType: String? = null
    )

    class Challenge(val challengeId: String, val sim: String?, val otp: String, @Volatile var attempts: Int = 0, @Volatile var validated: Boolean = false)

    class SpidSession(val tokenId: String, val providerId: String, val createdOn: LocalDate, @Volatile var authenticated: Boolean = false)

    private const val MAX_OTP_ATTEMPTS = 3
    private const val MAX_CHALLENGES_PER_SIM = 5
    private val counter = AtomicLong(1000)

    @Suppress("UNCHECKED_CAST")
    private fun <V> table(name: String): MutableMap<String, V> =
        StubServer.state.getOrPut("iservices.$name") { ConcurrentHashMap<String, V>() } as MutableMap<String, V>

    val orders: MutableMap<String, ESimOrder> get() = table("esimOrders")
    val challenges: MutableMap<String, Challenge> get() = table("otpChallenges")
    val spidSessions: MutableMap<String, SpidSession> get() = table("spidSessions")

    /** The OTP last issued for a line, as the SMS would have carried it. */
    val lastOtpBySim: MutableMap<String, String> get() = table("lastOtpBySim")

    /** SPID identity providers: id -> display name. Tests may change the list before the app asks. */
    val spidProviders: MutableMap<String, String>
        get() = table<String>("spidProviders").also { providers ->
            if (providers.isEmpty()) {
                listOf("arubaid" to "ArubaPEC S.p.A.", "infocertid" to "InfoCert S.p.A.", "posteid" to "Poste Italiane SpA",
                    "sielteid" to "Sielte S.p.A.", "timid" to "Trust Technologies srl")
                    .forEach { (id, name) -> providers.putIfAbsent(id, name) }
            }
        }

    /** An error answer in the shape the app reads (it.vodafone.my190.network.model.ApiErrorBody: code, message). */
    private fun error(code: Int, errorCode: String, message: String) =
        StubServer.Response.json(mapOf("code" to errorCode, "message" to message), code)

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

    private fun digest(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    /** Digits made from a hash, so the same input always gives the same number. */
    private fun digits(seed: String, count: Int): String =
        digest(seed).joinToString("") { ((it.toInt() and 0xff) % 10).toString() }.take(count)

    private fun letters(seed: String, count: Int): String =
        digest(seed).joinToString("") { ('A' + (it.toInt() and 0xff) % 26).toString() }.take(count)

    /** The ICCID of the eSIM profile reserved for an order (Italian prefix 8939). */
    private fun esimIccIdFor(orderId: String) = "8939" + digits(orderId, 15)

    /** Reads a Base64 image; null when it is missing or not Base64. */
    private fun image(document: JsonObject?): ByteArray? =
        document?.str("content")?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }?.takeIf { it.isNotEmpty() }

    private fun menuEntry(id: String, title: String, icon: String, url: String) =
        mapOf("id" to id, "title" to title, "subtitle" to "", "icon" to StubServer.baseUrl + "content/icons/$icon.png", "actionURL" to url, "enabled" to "true")

    /**
     * The profile, menu and notices of one of an account's lines (api/v3/{sim|landline}/{msisdn}): made from
     * the line as the login accounts hold it and from its plan in [Lines]. A number no account holds, or
     * held as the other kind of line, is not found.
     */
    private fun simProfile(kind: String, req: StubServer.Request): StubServer.Response {
        val msisdn = req.params.getValue("msisdn")
        val account = LoginRoutes.accounts.values.firstOrNull { a -> a.lines.any { it.msisdn == msisdn } }
            ?: return error(404, "line-not-found", "no account holds the line $msisdn")
        val line = account.lines.first { it.msisdn == msisdn }
        if ((line.type == "landline") != (kind == "landline")) return error(404, "line-not-found", "$msisdn is not a $kind line")
        val plan = Lines.line(msisdn, kind)
        val prepaid = line.planType != "postpaid" && kind != "landline"
        // The agreements the app sent (POST) come back with the version now in force.
        val sent = if (req.method == "POST") req.json().asJsonObject.getAsJsonObject("agreements") else null
        fun agreements(name: String) = sent?.getAsJsonArray(name)?.filter { it.isJsonObject }?.map {
            mapOf("action" to null, "setupPageUrl" to null, "value" to it.asJsonObject.str("value"), "version" to "2")
        } ?: emptyList<Any>()
        return StubServer.Response.json(mapOf(
            "code" to 0, "status" to 200, "message" to "OK",
            "result" to mapOf(
                "info" to mapOf(
                    "msisdn" to msisdn, "number" to msisdn,
                    "simId" to "SIM" + digits(msisdn, 8),
                    "paymentType" to if (prepaid) "PREPAID" else "POSTPAID",
                    "simType" to if (kind == "landline") "landline" else "consumer",
                    "offer" to mapOf("id" to "OFF" + digits(plan.planName, 5), "name" to plan.planName, "info" to plan.planName, "counters" to "COUNTERS"),
                    "profile" to mapOf("code" to line.planType.uppercase(), "description" to plan.planName, "group" to "consumer", "name" to plan.planName, "type" to line.planType),
                    "customerId" to account.customerId,
                    "customer" to mapOf("name" to account.firstname, "surname" to account.lastname, "fiscalCode" to account.fiscalCode),
                    "expirationDate" to plan.activationDate.plusYears(LocalDate.now().year - plan.activationDate.year + 1L).toString(),
                    "links" to emptyList<Any>(),
                    "esim" to line.isESim,
                    "serialNumber" to "8939" + digits(msisdn + "iccid", 15),
                    "sessionLandline" to if (kind == "landline") mapOf("customerId" to account.customerId) else null
                ),
                "home" to DashboardRoutes.homeSections(plan, kind),
                "menu" to mapOf("sections" to mapOf(
                    "BOTTOM" to listOf(
                        menuEntry("home", "Home", "ic_home", "myvfit://view/native/home"),
                        menuEntry("iservice", "Prodotti", "ic_sim", "myvfit://view/native/iservice"),
                        menuEntry("news", "Novità", "ic_news", "myvfit://view/native/news"),
                        menuEntry("notifications", "Notifiche", "ic_notification", "myvfit://view/native/notifications?overlayType=none"),
                        menuEntry("menu", "Menu", "ic_menu", "myvfit://view/native/menu")
                    ),
                    "MAIN" to listOf(
                        menuEntry("account", "Il tuo profilo", "ic_user", "myvfit://view/native/account_and_preferences"),
                        menuEntry("payments", "Metodi di pagamento", "ic_card", "myvfit://view/native/payment_methods")
                    ),
                    "TOP" to emptyList<Any>()
                )),
                "notifications" to emptyList<Any>(),
                "agreements" to mapOf("action" to null, "sims" to agreements("sims"), "landlines" to agreements("landlines"))
            )
        ))
    }

    /** Add-on product id -> the deactivation survey (remote config deactivation_survey_<id>) asked before it is dropped. */
    val addOnSurveys: MutableMap<String, String> get() = table("addOnSurveys")

    /**
     * The add-ons active on a SIM (kept in [Lines], dropped by catalog/v2/deactivateProduct) as the Addon section of
     * the line's items (items/v2/retrieveItems); null when it has none.
     */
    fun addOnSection(msisdn: String): Map<String, Any?>? {
        val line = Lines.line(msisdn, "sim")
        if (line.addOns.isEmpty()) return null
        return mapOf("type" to "Addon", "label" to "I tuoi servizi", "subtitle" to "Opzioni attive", "products" to line.addOns.map { addOn ->
            mapOf(
                "type" to "Addon", "id" to addOn.productId, "name" to addOn.name,
                "description" to "${addOn.dataGb} Giga in più ogni mese",
                "expirationDate" to line.renewal.format(Lines.isoDate),
                "isRenewal" to true, "canBeDeactivated" to true, "isInDeactivation" to false,
                "finalAmountIncludingTax" to mapOf("value" to Lines.plain(addOn.monthlyCost), "recurringChargePeriod" to "mese"),
                "surveyId" to addOnSurveys[addOn.productId]
            )
        })
    }

    /**
     * The family group a SIM of an account belongs to, as the items answer tells it ("family"): like the product
     * selector's family card, an account with at least two SIMs on an Infinito plan forms one, whose earliest
     * activated SIM is the primary line and the others its members; null for a SIM in none.
     */
    fun family(account: LoginRoutes.Account, msisdn: String): Map<String, Any?>? {
        val members = DashboardRoutes.familyOf(account.lines.filter { it.type != "landline" }.map { Lines.line(it.msisdn, "sim") })
        if (members.none { it.msisdn == Lines.normalize(msisdn) }) return null
        val primary = members.minByOrNull { it.activationDate }!!
        return mapOf("adminCustomerId" to account.customerId, "type" to "INFINITO_FAMILY",
            "memberType" to if (primary.msisdn == Lines.normalize(msisdn)) "PRIMARY" else "MEMBER")
    }

    /** The texts of the deactivation flow (remote config "deactivation") for a base plan, an add-on with or without renewal, and one already leaving. */
    private fun deactivationTexts(): String {
        fun case(card: String, confirm: String, thanks: String) = mapOf(
            "deactivationCard" to mapOf("buttonTitle" to "Disattiva", "value" to card),
            "confirmationPage" to mapOf("title" to "Vuoi disattivare?", "value" to confirm, "primaryButtonTitle" to "Conferma", "secondaryButtonTitle" to "Annulla"),
            "thankPage" to mapOf("title" to "Richiesta inviata", "subtitle" to thanks, "footer" to "", "primaryButtonTitle" to "Scopri altre offerte", "secondaryButtonTitle" to "Le tue offerte")
        )
        return StubServer.gson.toJson(mapOf(
            "basePlane" to case("Puoi disattivare il piano in ogni momento", "Il piano resta attivo fino al", "Il piano resta attivo fino al"),
            "cadence" to case("L'opzione si rinnova il", "L'opzione resta attiva fino al", "L'opzione resta attiva fino al"),
            "noCadence" to case("Puoi disattivare l'opzione in ogni momento", "L'opzione sarà disattivata subito.", "L'opzione è stata disattivata."),
            "pending" to case("L'opzione resta attiva fino al", "", "")
        ))
    }

    /** The deactivation survey (remote config deactivation_survey_<id>): why the customer leaves, and what may keep them. */
    private fun deactivationSurvey(): String {
        // offerName names what is dropped ("Disattiva <offerName>"); the survey serves every add-on.
        fun offer(proposal: String, title: String, info: String, action: String) = mapOf(
            "offerName" to "l'opzione", "title" to title, "info" to info,
            "infoBox" to mapOf("title" to "Cosa include", "subtitle" to proposal, "values" to listOf(
                mapOf("icon" to StubServer.baseUrl + "content/icons/ic_data.png", "label" to "Giga illimitati"),
                mapOf("icon" to StubServer.baseUrl + "content/icons/ic_call.png", "label" to "Minuti illimitati"))),
            // The offers tab of the products page.
            "action" to mapOf("label" to action, "actionUrl" to "myvfit://view/native/iservice/offers")
        )
        return StubServer.gson.toJson(mapOf(
            "questionTitle" to "Perché vuoi disattivare l'offerta?",
            "questions" to listOf(
                mapOf("title" to "Costa troppo", "type" to "bestOffer"),
                mapOf("title" to "Non la uso abbastanza", "type" to "valueStatement")
            ),
            "bestOffer" to offer("Vodafone Special Minuti", "Un'offerta su misura per te", "Risparmia restando con noi", "Scopri l'offerta"),
            "valueStatement" to offer("La tua offerta", "Tutto quello che perderesti", "I vantaggi della tua offerta attuale", "Mantieni l'offerta")
        ))
    }

    fun register() {
        CoreRoutes.remoteConfig().putIfAbsent("deactivation_survey_DEACT", deactivationSurvey())
        CoreRoutes.remoteConfig().putIfAbsent("deactivation", deactivationTexts())
        // The SM-DP+ address the eSIM details page shows for manual installation: the one in the lines'
        // activation codes (items/v1/retrieveSimDetails, "1$<SM-DP+>$<matching id>").
        CoreRoutes.remoteConfig().putIfAbsent("esim_manage_smdp", "smdp.example")
        // The eSIM swap's SPID recognition: the OTP always leads to the junction page, which always offers SPID, and the
        // main screen opens the junction and SPID routes only with this flag on.
        CoreRoutes.remoteConfig().putIfAbsent("ff_spid_flow", "true")
        // The eSIM pages' links: "Cerca un negozio" (the handy menu's "Trova negozio" entry) and the eSIM support page.
        CoreRoutes.remoteConfig().putIfAbsent("mva12_dashboard_menu_handy", StubServer.gson.toJson(mapOf("cardTitle" to "Hai bisogno di aiuto?",
            "subItems" to listOf(mapOf("title" to "Trova negozio", "icon" to StubServer.baseUrl + "content/icons/store.png", "action" to NavigationRoutes.hybridAnchor("stores"))))))
        CoreRoutes.remoteConfig().putIfAbsent("esim_manage_instruction_page_support_url", NavigationRoutes.hybridAnchor("esim-support"))
        // The products page's web tabs (TabContentMap: by identifier): pages of the content host (aem_host).
        val aem = CoreRoutes.remoteConfig()["aem_host"] ?: StubServer.baseUrl
        CoreRoutes.remoteConfig().putIfAbsent("product_and_service_page_urls", StubServer.gson.toJson(
            listOf("offers", "costs", "traffic", "credit", "invoices", "iservice-family-member").map {
                mapOf("identifier" to it, "pageUrl" to aem + "content/hybrid/products-" + it.removePrefix("iservice-"))
            }))

        for (method in listOf("GET", "POST")) for (kind in listOf("sim", "landline")) {
            StubServer.route(method, "/prod/api/v3/$kind/{msisdn}") { req -> simProfile(kind, req) }
        }

        StubServer.route("POST", "/prod/esim/v1/createOrder") { req ->
            val body = req.json().asJsonObject
            val sim = body.str("sim") ?: return@route error(400, "invalid-request", "sim is required")
            val contactId = body.str("contactId") ?: return@route error(400, "invalid-request", "contactId is required")
            // A line has at most one open order: asking again returns it.
            val order = orders.values.firstOrNull { it.sim == sim && !it.submitted }
                ?: ("ORD" + counter.incrementAndGet()).let { orderId ->
                    ESimOrder(orderId, sim, contactId, esimIccIdFor(orderId), LocalDate.now()).also { orders[orderId] = it }
                }
            StubServer.Response.json(mapOf("esimIccId" to order.esimIccId, "orderId" to order.orderId))
        }

        StubServer.route("POST", "/prod/esim/v1/uploadDocument") { req ->
            val body = req.json().asJsonObject
            val order = body.str("orderId")?.let { orders[it] }
                ?: return@route error(404, "order-not-found", "no open order with this id")
            if (order.submitted) return@route error(409, "order-already-submitted", "the order was already submitted")
            val front = image(body.getAsJsonObject("documentFace"))
                ?: return@route error(422, "document-not-scanned", "the document image is missing or unreadable")
            val back = body.get("documentBack")?.takeIf { it.isJsonObject }?.asJsonObject
            if (back != null && image(back) == null) return@route error(422, "document-not-scanned", "the back image is unreadable")
            val documentType = body.str("documentType")
            val category = body.str("documentTypeDescription")
            val fingerprint = Base64.getEncoder().encodeToString(digest(String(front, Charsets.ISO_8859_1)))
            // There is no OCR here: the fields are made from the line's account, the request and the image's hash.
            val holder = LoginRoutes.accounts.values.firstOrNull { a -> a.lines.any { it.msisdn == order.sim } }
            val fields: Map<String, String> = when (category) {
                "ID_DOC" -> {
                    if (documentType !in listOf("italian_id_card", "passport", "driving license")) {
                        return@route error(422, "document-not-valid", "unknown identity document type $documentType")
                    }
                    mapOf(
                        "owner" to (holder?.let { "${it.firstname} ${it.lastname}" } ?: ""),
                        "idNumber" to letters(fingerprint, 2) + digits(fingerprint, 5) + letters(fingerprint + "#", 2),
                        "expirationDate" to order.createdOn.plusYears(5).plusDays(digits(fingerprint, 3).toLong()).toString() + "T00:00:00"
                    )
                }
                "TAX_DOC" -> {
                    if (documentType != "fiscal code") return@route error(422, "document-not-valid", "a fiscal code card was expected")
                    mapOf("fiscalCode" to (body.str("fiscalCode") ?: ""))
                }
                "SIM_DOC" -> {
                    if (documentType != "sim card") return@route error(422, "document-not-valid", "a SIM card photo was expected")
                    mapOf("iccId" to (body.str("iccId") ?: return@route error(422, "document-not-validated", "the SIM serial number is missing")))
                }
                else -> return@route error(400, "invalid-request", "unknown document category $category")
            }
            order.documents[category] = fields
            StubServer.Response.json(fields)
        }

        StubServer.route("POST", "/prod/esim/v1/submitOrder") { req ->
            val body = req.json().asJsonObject
            val order = body.str("orderId")?.let { orders[it] }
                ?: return@route error(404, "order-not-found", "no open order with this id")
            if (body.str("sim") != order.sim) return@route error(409, "order-sim-mismatch", "the order belongs to another line")
            if (order.submitted) return@route error(409, "order-already-submitted", "the order was already submitted")
            val recognitionType = body.str("recognitionType")
            if (recognitionType == "SPID") {
                val session = body.str("spidTokenId")?.let { spidSessions[it] }
                if (session == null || !session.authenticated) return@route error(403, "spid-not-authenticated", "no completed SPID recognition")
            } else {
                val missing = listOf("ID_DOC", "TAX_DOC", "SIM_DOC").filter { it !in order.documents }
                if (missing.isNotEmpty()) return@route error(409, "documents-missing", "documents still to upload: ${missing.joinToString()}")
            }
            order.recognitionType = recognitionType ?: "DOCUMENTS"
            order.submitted = true
            StubServer.Response.json(mapOf("orderId" to order.orderId))
        }

        StubServer.route("GET", "/prod/esim/v1/retrieveChallenge") { req ->
            val sim = req.query["sim"]?.takeIf { it.isNotBlank() }
            if (sim != null && challenges.values.count { it.sim == sim && !it.validated } >= MAX_CHALLENGES_PER_SIM) {
                return@route error(429, "too-many-requests", "too many codes requested for this line")
            }
            val challenge = Challenge(UUID.randomUUID().toString(), sim, Random.nextInt(0, 1_000_000).toString().padStart(6, '0'))
            challenges[challenge.challengeId] = challenge
            if (sim != null) lastOtpBySim[sim] = challenge.otp
            println("stub server: OTP for ${sim ?: "?"} is ${challenge.otp}")
            StubServer.Response.json(mapOf("challengeId" to challenge.challengeId))
        }

        StubServer.route("POST", "/prod/esim/v1/validateChallenge") { req ->
            val body = req.json().asJsonObject
            val challenge = body.str("challengeId")?.let { challenges[it] }
                ?: return@route error(404, "challenge-not-found", "unknown challenge")
            if (challenge.validated) return@route error(409, "challenge-already-validated", "the code was already used")
            if (challenge.attempts >= MAX_OTP_ATTEMPTS) return@route error(403, "challenge-max-attempts", "too many wrong codes")
            if (body.str("otp") != challenge.otp) {
                challenge.attempts++
                return@route error(if (challenge.attempts >= MAX_OTP_ATTEMPTS) 403 else 400,
                    if (challenge.attempts >= MAX_OTP_ATTEMPTS) "challenge-max-attempts" else "bad-otp", "wrong code")
            }
            challenge.validated = true
            StubServer.Response.json(mapOf("challengeId" to challenge.challengeId))
        }

        StubServer.route("GET", "/prod/spid/v1/retrieveProviders") { _ ->
            StubServer.Response.json(spidProviders.entries.sortedBy { it.value }.map { (id, name) ->
                mapOf("id" to id, "logoUri" to StubServer.baseUrl + "content/icons/spid-$id.png", "organizationName" to name, "organizationDisplayName" to name)
            })
        }

        StubServer.route("POST", "/prod/spid/v1/init") { req ->
            val providerId = req.json().asJsonObject.str("providerId")
            if (providerId == null || providerId !in spidProviders) return@route error(404, "provider-not-found", "unknown identity provider")
            val session = SpidSession(UUID.randomUUID().toString(), providerId, LocalDate.now())
            spidSessions[session.tokenId] = session
            val samlRequest = Base64.getEncoder().encodeToString("<AuthnRequest ID=\"${session.tokenId}\" provider=\"$providerId\"/>".toByteArray())
            StubServer.Response.json(mapOf(
                "providerUrl" to StubServer.baseUrl + "spid/login",
                "relayState" to session.tokenId,
                "samlRequest" to samlRequest
            ))
        }

        // The "identity provider page": confirms the session at once and links back to the app.
        StubServer.route("POST", "/spid/login") { req ->
            val form = req.body.split('&').filter { it.contains('=') }.associate {
                java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val session = form["RelayState"]?.let { spidSessions[it] }
                ?: return@route StubServer.Response(400, "<html><body>Sessione SPID non valida</body></html>", "text/html")
            session.authenticated = true
            val anchor = "myvfit://view/native/iservice/info-sim/swap/spid/summary?x-a=All&tokenId=${session.tokenId}"
            StubServer.Response(
                200,
                "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$anchor\"></head>" +
                        "<body><a href=\"$anchor\">Continua</a></body></html>",
                "text/html"
            )
        }

        StubServer.route("GET", "/prod/spid/v1/retrieveCustomerReport") { req ->
            val session = req.query["tokenId"]?.let { spidSessions[it] }
                ?: return@route error(404, "token-not-found", "unknown SPID session")
            if (!session.authenticated) return@route error(403, "spid-not-authenticated", "the recognition was not completed")
            val seed = session.tokenId
            StubServer.Response.json(mapOf(
                "name" to "Utente",
                "familyName" to "SPID " + session.providerId,
                "fiscalNumber" to letters(seed, 6) + digits(seed, 2) + letters(seed + "m", 1) + digits(seed + "d", 2) +
                        letters(seed + "c", 1) + digits(seed + "n", 3) + letters(seed + "k", 1),
                "idCard" to letters(seed + "i", 2) + digits(seed + "i", 5) + letters(seed + "j", 2),
                "idCardExpirationDate" to session.createdOn.plusYears(5).toString(),
                "documentType" to "italian_id_card",
                "spidCode" to session.providerId.uppercase() + digits(seed, 8)
            ))
        }
    }
}
