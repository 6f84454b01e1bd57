/*
 * Stub-server routes of the dashboard part (K): the product selector and the family group, the
 * marketing banners (v1/v2 for the local dashboard, v4 overlay / bottom cards / middle cards / happy
 * carousel for the home), the sticky-feed messages, the generic tutorial content, the home-screen
 * widget's counters and balance, and the zero-rating session.
 *
 * Nothing here is a canned answer: every card is made from the lines of [Lines] (shared with the
 * counters routes: usage, credit, add-ons, reward) and from what the request says (status, granted
 * permissions, pushes, the storage the app keeps for the banners). An overlay comes from a running
 * campaign ([overlayCampaigns], none until set) and is shown to a user at most [OVERLAY_MAX_VIEWS]
 * times, counted in the storage the app sends back; the zero-rating session and the customers' lines
 * are kept in the server state. The home sections of a line's profile ([homeSections]), the images
 * the cards name and the messages the app opens by its own ids are served here too.
 */
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DashboardRoutes {

    const val OVERLAY_MAX_VIEWS = 3

    /** A zero-rating session (one per device: the clientId / user agent header, "default" without). */
    class ZeroRatingSession(val id: String, val device: String, val startedAt: LocalDateTime, @Volatile var lastKeep: LocalDateTime, @Volatile var keeps: Int = 0, @Volatile var endedAt: LocalDateTime? = null)

    /** A sticky-feed message (kept so that tests may add their own; the line messages are made on request). */
    class Message(val id: String, val title: String, val text: String, val type: String, val icon: String, val duration: Int, val actions: List<Map<String, String>>)

    @Suppress("UNCHECKED_CAST")
    private fun <V> table(name: String): MutableMap<String, V> =
        StubServer.state.getOrPut("dashboard.$name") { ConcurrentHashMap<String, V>() } as MutableMap<String, V>

    /** customerId -> the line numbers the app asked the product selector about */
    val customerLines: MutableMap<String, MutableSet<String>> get() = table("customerLines")
    val zeroRatingSessions: MutableMap<String, ZeroRatingSession> get() = table("zeroRating")
    val messages: MutableMap<String, Message> get() = table("messages")

    /**
     * The overlay campaigns running ("overlay_giga", "overlay_topup", "overlay_happy"): none until one is set. A line
     * gets the overlay of the first running campaign whose rule it meets (see [overlayFor]).
     */
    val overlayCampaigns: MutableSet<String>
        @Suppress("UNCHECKED_CAST") get() = StubServer.state.getOrPut("dashboard.overlayCampaigns") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** Seconds a zero-rating session lives without a keep. */
    const val ZERO_RATING_TTL_SECONDS = 120L

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    private fun JsonObject.strings(name: String): List<String> =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } } ?: emptyList()

    private fun anchor(id: String, url: String) = mapOf("id" to id, "url" to url, "tag" to "PS_$id")

    fun offersUrl(msisdn: String) = "myvfit://view/native/iservice/offers?x-m=$msisdn"
    fun topUpUrl(msisdn: String) = NavigationRoutes.hybridAnchor("topup", mapOf("x-m" to msisdn))
    fun happyUrl(msisdn: String) = NavigationRoutes.hybridAnchor("happy", mapOf("x-m" to msisdn))

    /** The month's three Vodafone Happy prizes of a line (the home's carousel, the menu's reward entry). */
    fun happyPrizes(line: Lines.Line): List<String> {
        val prizes = listOf("Cinema 2x1", "Caffè omaggio", "Sconto 20% shopping", "Giga Happy 5GB", "Ebook in regalo")
        return (0 until 3).map { prizes[(Lines.pick(line.msisdn + line.period, prizes.size) + it) % prizes.size] }
    }
    private fun countersUrl(msisdn: String) = "myvfit://view/native/counters_detail?x-m=$msisdn"
    private fun invoicesUrl(msisdn: String) = "myvfit://view/native/iservice/invoices?x-m=$msisdn"
    private fun image(name: String) = StubServer.baseUrl + "content/images/$name.png"

    // ---------------------------------------------------------------- product selector

    private fun counterItem(label: String, unit: String, consumed: Double, total: Double, icon: String, line: Lines.Line): Map<String, Any?> {
        val unlimited = total <= 0
        val remaining = if (unlimited) 0.0 else (total - consumed).coerceAtLeast(0.0)
        return mapOf(
            "icon" to image(icon),
            "name" to label,
            "amountValue" to if (unlimited) "Illimitati" else "${Lines.euro(remaining).removeSuffix(",00")} $unit",
            "info" to "Si rinnova il " + line.renewal.plusDays(1).format(Lines.itDate),
            "counter" to mapOf(
                "label" to label, "labelDesc" to "di ${if (unlimited) "illimitati" else Lines.euro(total).removeSuffix(",00") + " $unit"}",
                "unit" to unit, "unitLabel" to unit, "icon" to image(icon), "counterType" to label.uppercase(),
                "startDate" to line.period.atDay(1).format(Lines.isoDate), "endDate" to line.renewal.format(Lines.isoDate),
                "consumedQuota" to consumed, "remainingQuota" to remaining, "totalQuota" to if (unlimited) 0.0 else total,
                "unlimited" to unlimited
            )
        )
    }

    private fun baseItems(line: Lines.Line): List<Map<String, Any?>> = if (line.isLandline) listOf(
        counterItem("Internet", "GB", line.dataUsedMb / 1024.0, 0.0, "ic_internet", line),
        counterItem("Chiamate", "Min", line.voiceUsedMinutes.toDouble(), 0.0, "ic_call", line)
    ) else listOf(
        counterItem("Giga", "GB", line.dataUsedMb / 1024.0, line.totalDataGb.toDouble(), "ic_data", line),
        counterItem("Minuti", "Min", line.voiceUsedMinutes.toDouble(), if (line.voiceUnlimited) 0.0 else line.voiceMinutes.toDouble(), "ic_call", line),
        counterItem("SMS", "SMS", line.smsUsed.toDouble(), if (line.smsUnlimited) 0.0 else line.smsCount.toDouble(), "ic_sms", line)
    )

    private fun productSelectorEntry(line: Lines.Line, customerId: String, status: String): Map<String, Any?> {
        val content: Map<String, Any?> = when {
            line.roaming -> mapOf(
                "type" to "ROAMING",
                "credit" to mapOf("icon" to image("ic_credit"), "name" to "Credito residuo", "amountValue" to Lines.euro(line.credit) + " €"),
                "basePlanItems" to baseItems(line),
                "addonItems" to line.addOns.map { counterItem(it.name, "GB", 0.0, it.dataGb.toDouble(), "ic_data", line) }
            )
            status.equals("onboarding", true) || line.onboarding -> mapOf(
                "type" to "ONBOARDING",
                "basePlanItems" to emptyList<Any>(),
                "onboarding" to mapOf("name" to "Benvenuto in Vodafone", "prefixInfo" to "Attivazione in corso", "info" to line.planName)
            )
            else -> mapOf(
                "type" to "DEFAULT",
                "basePlanItems" to baseItems(line),
                "addonItems" to line.addOns.map { counterItem(it.name, "GB", 0.0, it.dataGb.toDouble(), "ic_data", line) },
                "credit" to if (line.prepaid) mapOf("icon" to image("ic_credit"), "name" to "Credito", "amountValue" to Lines.euro(line.credit) + " €") else null,
                "invoice" to if (!line.prepaid) Lines.invoicesOf(customerId).firstOrNull()?.let { invoice ->
                    mapOf("icon" to image("ic_invoice"), "name" to "Ultima fattura", "amountValue" to Lines.euro(invoice.totalCents / 100.0) + " €",
                        "info" to if (invoice.openCents > 0) "Scade il " + invoice.expirationDate.format(Lines.itDate) else "Pagata")
                } else null
            )
        }
        val footer = mutableListOf<Map<String, Any?>>()
        if (line.prepaid) footer += mapOf("style" to "primary", "text" to "Ricarica", "anchor" to anchor("topup", topUpUrl(line.msisdn)))
        else if (!line.isLandline) footer += mapOf("style" to "primary", "text" to "Vedi fatture", "anchor" to anchor("invoices", invoicesUrl(line.msisdn)))
        footer += mapOf("style" to "outline", "text" to "Dettaglio consumi", "anchor" to anchor("counters", countersUrl(line.msisdn)))
        val lowData = !line.isLandline && line.totalDataGb > 0 && line.dataUsedShare > 0.8
        val lowCredit = line.prepaid && line.credit < 5.0
        return mapOf(
            "item" to line.msisdn,
            "banner" to when {
                lowData -> mapOf("backgroundImage" to image("banner_giga"), "text" to "Hai usato il ${(line.dataUsedShare * 100).toInt()}% dei Giga: aggiungine altri", "anchor" to anchor("giga", offersUrl(line.msisdn)))
                lowCredit -> mapOf("backgroundImage" to image("banner_credit"), "text" to "Credito basso: ricarica ora", "anchor" to anchor("lowcredit", topUpUrl(line.msisdn)))
                else -> null
            },
            "header" to mapOf(
                "icon" to image(if (line.isLandline) "ic_home" else "ic_sim"),
                "type" to if (line.isLandline) "Fisso" else "SIM",
                "item" to line.msisdn,
                "info" to line.planName
            ),
            "content" to content,
            "footer" to footer,
            "bottomTabs" to listOf(
                mapOf("icon" to image("ic_offers"), "text" to "Offerte", "anchor" to anchor("offers", offersUrl(line.msisdn))),
                mapOf("icon" to image("ic_services"), "text" to "Servizi", "anchor" to anchor("services", "myvfit://view/native/iservice?x-m=${line.msisdn}"))
            ),
            "cardAnchor" to anchor("card", countersUrl(line.msisdn))
        )
    }

    private fun familyEntry(customerId: String, members: List<Lines.Line>): Map<String, Any?> = mapOf(
        "item" to "FAMILY-$customerId",
        "header" to mapOf("icon" to image("ic_family"), "type" to "Infinito Family", "item" to "${members.size} SIM", "info" to "Gruppo famiglia"),
        "content" to mapOf(
            "type" to "FAMILY",
            "basePlanItems" to emptyList<Any>(),
            "infinito" to mapOf("name" to "Infinito Family", "prefixInfo" to "${members.size} membri", "info" to members.joinToString(", ") { it.msisdn })
        ),
        "footer" to listOf(mapOf("style" to "outline", "text" to "Gestisci famiglia", "anchor" to anchor("family", "myvfit://view/native/iservice/family"))),
        "cardAnchor" to anchor("familycard", "myvfit://view/native/iservice/family")
    )

    /** A family exists for a customer with at least two SIMs on an Infinito plan. */
    private fun familyOf(customerId: String): List<Lines.Line> = familyOf(customerLines[customerId].orEmpty().map { Lines.line(it) })

    /** The family among these lines: their SIMs on an Infinito plan, when there are at least two (else none). */
    fun familyOf(lines: List<Lines.Line>): List<Lines.Line> =
        lines.filter { !it.isLandline && it.planName.contains("Infinito") }.takeIf { it.size >= 2 } ?: emptyList()

    /** The customer that asked the product selector about a line, else the stored account holding it (the line itself when none). */
    fun customerOf(msisdn: String): String = customerLines.entries.firstOrNull { Lines.normalize(msisdn) in it.value }?.key
        ?: LoginRoutes.accountOf(msisdn)?.customerId
        ?: Lines.normalize(msisdn)

    // ---------------------------------------------------------------- banners

    private class BannerContext(val items: List<String>, val status: String, val storage: JsonObject, val unreadPushes: List<JsonObject>, val drawOnScreen: Boolean?, val customerId: String?)

    private fun bannerContext(body: JsonObject): BannerContext {
        val storage = body.get("storage")?.let { parseStorage(it) } ?: JsonObject()
        val pushes = body.get("pushList")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
            ?.filter { it.get("isRead")?.takeIf { r -> !r.isJsonNull }?.asBoolean != true } ?: emptyList()
        val draw = body.getAsJsonObject("permissions")?.getAsJsonObject("draw-on-screen")?.get("enabled")?.takeIf { !it.isJsonNull }?.asBoolean
        return BannerContext(body.strings("items"), body.str("status") ?: "ACTIVE", storage, pushes, draw, body.str("customerId"))
    }

    /** The storage travels as an object (v1/v2) or as a JSON text (v4). */
    private fun parseStorage(element: JsonElement): JsonObject? = when {
        element.isJsonObject -> element.asJsonObject
        element.isJsonPrimitive -> runCatching { com.google.gson.JsonParser.parseString(element.asString).asJsonObject }.getOrNull()
        else -> null
    }

    private fun views(storage: JsonObject, name: String): Int =
        storage.getAsJsonObject(name)?.get("views")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

    private fun action(label: String, url: String) = mapOf(
        "label" to label, "destination" to url, "actionURL" to url,
        "backgroundColor" to "#E60000", "fontColor" to "#FFFFFF", "textColor" to "#FFFFFF", "borderColor" to "#E60000"
    )

    private fun card(name: String, title: String, image: String, action: Map<String, Any?>) = mapOf(
        "name" to name, "tag" to "BNR_$name", "displayTime" to 5, "backgroundImage" to image(image), "action" to action,
        "icmp" to "dashboard_$name", "nameStorage" to name, "title" to title
    )

    private fun discoveryCards(line: Lines.Line, ctx: BannerContext): List<Map<String, Any?>> {
        val cards = mutableListOf<Map<String, Any?>>()
        if (!line.isLandline && line.totalDataGb > 0 && line.dataUsedShare > 0.8)
            cards += card("giga_extra_${line.msisdn}", "Giga Extra: continua a navigare", "discover_giga", action("Aggiungi Giga", offersUrl(line.msisdn)))
        if (line.prepaid && line.credit < 5.0)
            cards += card("topup_${line.msisdn}", "Il credito sta finendo", "discover_topup", action("Ricarica", topUpUrl(line.msisdn)))
        if (line.isLandline)
            cards += card("fibra_${line.msisdn}", "Prova la velocità della tua linea", "discover_speedtest", action("Fai lo speed test", "myvfit://view/native/netperform"))
        if (!line.rewardSubscribed && !line.isLandline)
            cards += card("happy_${line.msisdn}", "Vodafone Happy: premi ogni mese", "discover_happy", action("Scopri", happyUrl(line.msisdn)))
        if (ctx.drawOnScreen == false)
            cards += card("permissions", "Attiva le notifiche sulle chiamate perse", "discover_permissions", action("Attiva", "myvfit://view/native/settings_permissions_list"))
        cards += card("offers_${line.msisdn}", "Le offerte pensate per te", "discover_offers", action("Scopri", offersUrl(line.msisdn)))
        return cards
    }

    private fun latestForYou(line: Lines.Line, ctx: BannerContext): List<Map<String, Any?>> {
        val cards = ctx.unreadPushes.mapIndexed { i, push ->
            val id = push.str("pushId") ?: "push$i"
            // The notifications route opens the message of pushId when its flow (pushFlow) is the inbox's ("ibm").
            card("push_$id", "Hai un nuovo messaggio", "latest_push",
                action("Leggi", "myvfit://view/native/notifications?pushId=$id&pushFlow=${push.str("pushFlow") ?: "ibm"}&overlayType=full"))
        }.toMutableList()
        Lines.invoicesOf(ctx.customerId ?: customerOf(line.msisdn)).firstOrNull()?.takeIf { it.openCents > 0 && !line.prepaid }?.let { invoice ->
            cards += card("invoice_${invoice.number}", "Nuova fattura da ${Lines.euro(invoice.totalCents / 100.0)} €", "latest_invoice", action("Vedi", invoicesUrl(line.msisdn)))
        }
        if (line.addOns.isNotEmpty())
            cards += card("addons_${line.msisdn}", "Hai ${line.addOns.size} opzioni attive", "latest_addons", action("Gestisci", "myvfit://view/native/iservice/active-offers?x-m=${line.msisdn}"))
        return cards
    }

    /** The overlay for the preferred (first) line, if it was not already shown OVERLAY_MAX_VIEWS times. */
    private fun overlayFor(line: Lines.Line, ctx: BannerContext): Pair<String, Map<String, Any?>>? {
        val name = listOf(
            "overlay_giga" to (!line.isLandline && line.totalDataGb > 0 && line.dataUsedShare > 0.9),
            "overlay_topup" to (line.prepaid && line.credit < 2.0),
            "overlay_happy" to (!line.rewardSubscribed && !line.isLandline)
        ).firstOrNull { (campaign, meets) -> meets && campaign in overlayCampaigns }?.first ?: return null
        if (views(ctx.storage, name) >= OVERLAY_MAX_VIEWS) return null
        val (title, text, url) = when (name) {
            "overlay_giga" -> Triple("Giga quasi finiti", "Hai usato il ${(line.dataUsedShare * 100).toInt()}% dei Giga del mese.", offersUrl(line.msisdn))
            "overlay_topup" -> Triple("Credito quasi esaurito", "Il credito residuo è ${Lines.euro(line.credit)} €.", topUpUrl(line.msisdn))
            else -> Triple("Vodafone Happy", "Ogni mese premi e sconti per te.", happyUrl(line.msisdn))
        }
        return name to mapOf(
            "item" to line.msisdn, "name" to name, "tag" to "OVL_$name", "icmp" to "overlay_$name", "nameStorage" to name,
            "header" to mapOf("backgroundColor" to "#E60000", "backgroundImage" to image("${name}_header"), "lottieUrl" to null),
            // The overlay list shows an item with images as a picture carousel, one without as its texts.
            "items" to listOf(mapOf("images" to listOf(image("${name}_1"))), mapOf("title" to title, "shortDescription" to text, "longDescription" to text, "itemType" to "text")),
            "actions" to listOf(action("Scopri", url))
        )
    }

    /**
     * The home sections of a line's profile (api/v3/{sim|landline}/{msisdn}), each with the content path the app sends
     * back: the counters; the bottom cards (a line always has the offers card); the overlay when a running campaign has
     * one for the line; for a SIM the reward (HAPPY) and, once subscribed, the happy carousel.
     */
    fun homeSections(line: Lines.Line, kind: String): List<Map<String, Any?>> {
        fun section(id: String, path: String) = mapOf("id" to id, "contentPath" to path, "version" to "1")
        val sections = mutableListOf(section("COUNTERS", "counters/$kind"), section("BOTTOM-CARDS", "bottomcards/$kind"))
        if (overlayFor(line, BannerContext(listOf(line.msisdn), "ACTIVE", JsonObject(), emptyList(), null, null)) != null) sections += section("OVERLAY", "overlay/$kind")
        if (!line.isLandline) {
            sections += section("HAPPY", "happy/$kind")
            if (line.rewardSubscribed) sections += section("HAPPY_CAROUSEL", "happycarousel/$kind")
        }
        return sections
    }

    private fun storageAfter(ctx: BannerContext, shown: String?): JsonObject {
        val storage = ctx.storage.deepCopy()
        if (shown != null) storage.add(shown, JsonObject().apply { addProperty("views", views(ctx.storage, shown) + 1) })
        return storage
    }

    private fun tagging(ctx: BannerContext, line: Lines.Line?) = mapOf(
        "pe" to "status=${ctx.status.lowercase()};items=${ctx.items.size}",
        "tnta" to (line?.let { "plan=${it.planName.replace(' ', '_')};prepaid=${it.prepaid}" } ?: "anonymous")
    )

    private fun tobi(line: Lines.Line?) = mapOf(
        "item" to line?.msisdn, "icon" to image("tobi"),
        "action" to action("Chiedi a TOBi", "myvfit://view/cortana" + (line?.let { "?x-m=${it.msisdn}" } ?: ""))
    )

    private fun retrieveBanners(body: JsonObject, allInOne: Boolean): StubServer.Response {
        val all = bannerContext(body)
        val lines = all.items.map { Lines.line(it) }
        val preferred = body.str("preferredItem")?.let { p -> lines.firstOrNull { it.msisdn == Lines.normalize(p) } } ?: lines.firstOrNull()
        // The app files this storage per line, under the number it sent in items.
        val item = all.items.firstOrNull { Lines.normalize(it) == preferred?.msisdn } ?: "none"
        val ctx = BannerContext(all.items, all.status, all.storage.getAsJsonObject(item) ?: JsonObject(), all.unreadPushes, all.drawOnScreen, all.customerId)
        val overlay = preferred?.let { overlayFor(it, ctx) }
        val perItem = lines.associate { line ->
            line.msisdn to mutableMapOf<String, Any?>("discoveryCards" to discoveryCards(line, ctx), "latests4you" to latestForYou(line, ctx))
        }
        val deepLink = preferred?.takeIf { it.prepaid && it.credit < 1.0 }?.let {
            mapOf("item" to it.msisdn, "name" to "deeplink_topup", "action" to action("Ricarica", topUpUrl(it.msisdn)), "icmp" to "deeplink_topup", "nameStorage" to "deeplink_topup")
        }
        val storage = storageAfter(ctx, overlay?.first)
        return if (allInOne) {
            StubServer.Response.json(mapOf(
                "banners" to perItem, "storage" to mapOf(item to storage),
                "overlay" to overlay?.second, "overlayDeepLink" to deepLink,
                "tagging" to tagging(ctx, preferred), "tobi" to tobi(preferred)
            ))
        } else {
            // v1: everything per line; overlay, deep link, tagging and tobi on the preferred line.
            preferred?.let { p ->
                perItem[p.msisdn]?.putAll(mapOf("overlay" to overlay?.second, "overlayDeepLink" to deepLink, "tagging" to tagging(ctx, p), "tobi" to tobi(p)))
            }
            StubServer.Response.json(mapOf("banners" to perItem, "storage" to mapOf(item to storage)))
        }
    }

    private fun legacyBody(body: String): JsonObject = runCatching { StubServer.gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()

    private fun legacyContext(req: StubServer.Request): Pair<Lines.Line, BannerContext> {
        val line = Lines.line(req.params.getValue("msisdn"), if (req.params.getValue("home_type").contains("landline")) "landline" else "sim")
        val body = legacyBody(req.body)
        val ctx = bannerContext(body).let { BannerContext(listOf(line.msisdn), it.status, it.storage, it.unreadPushes,
            body.getAsJsonObject("permissions")?.get("drawOnScreen")?.takeIf { p -> p.isJsonPrimitive }?.asBoolean ?: it.drawOnScreen, null) }
        return line to ctx
    }

    private fun legacyBanner(card: Map<String, Any?>, subtitle: String): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val action = card["action"] as Map<String, Any?>
        return mapOf(
            "name" to card["name"], "tag" to card["tag"], "taggingId" to card["tag"], "displayTime" to 5,
            "title" to card["title"], "titleColor" to "#FFFFFF", "subtitle" to subtitle, "subtitleColor" to "#FFFFFF",
            "backgroundColor" to "#E60000", "backgroundImage" to card["backgroundImage"],
            "actions" to listOf(action)
        )
    }

    // ---------------------------------------------------------------- sticky feed

    /** A message about the line; it keeps the asked id, which the app files the message under. */
    private fun lineMessage(line: Lines.Line, id: String): Message? = when (id) {
        "threshold", "data" -> if (line.isLandline || line.totalDataGb == 0) null else Message(
            id, "Giga del mese", "Hai usato ${Lines.euro(line.dataUsedMb / 1024.0)} GB su ${line.totalDataGb} GB.",
            if (line.dataUsedShare > 0.8) "warning" else "neutral", image("ic_data"), 8,
            listOf(mapOf("type" to "primary", "label" to "Aggiungi Giga", "actionURL" to offersUrl(line.msisdn)))
        )
        "credit" -> if (!line.prepaid) null else Message(
            id, "Credito residuo", "Il tuo credito è ${Lines.euro(line.credit)} €.",
            if (line.credit < 5.0) "warning" else "neutral", image("ic_credit"), 8,
            listOf(mapOf("type" to "primary", "label" to "Ricarica", "actionURL" to topUpUrl(line.msisdn)))
        )
        "renewal" -> Message(
            id, "Rinnovo offerta", "La tua offerta ${line.planName} si rinnova il ${line.renewal.plusDays(1).format(Lines.itDate)}.",
            "neutral", image("ic_calendar"), 6, emptyList()
        )
        else -> messages[id]
    }

    private fun messageResponse(message: Message?) = if (message == null) StubServer.Response.error(404, "message not found") else
        StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf(
            "id" to message.id, "title" to message.title, "text" to message.text, "type" to message.type,
            "icon" to message.icon, "duration" to message.duration, "actions" to message.actions
        )))

    // ---------------------------------------------------------------- registration

    fun register() {
        StubServer.route("POST", "/prod/productselector/v1/retrieveProductSelector") { req ->
            val body = req.json().asJsonObject
            val customerId = body.str("customerId") ?: return@route StubServer.Response.error(400, "customerId is required")
            body.str("contactId") ?: return@route StubServer.Response.error(400, "contactId is required")
            val sims = body.strings("sims").map { Lines.line(it, "sim") }
            val landlines = body.strings("landlines").map { Lines.line(it, "landline") }
            if (sims.isEmpty() && landlines.isEmpty()) return@route StubServer.Response.error(400, "no line in the request")
            customerLines.getOrPut(customerId) { ConcurrentHashMap.newKeySet() }.addAll((sims + landlines).map { it.msisdn })
            val status = body.str("status") ?: "ACTIVE"
            val entries = (sims + landlines).map { productSelectorEntry(it, customerId, status) }.toMutableList()
            if (body.get("retrieveFamily")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
                familyOf(customerId).takeIf { it.isNotEmpty() }?.let { entries += familyEntry(customerId, it) }
            }
            StubServer.Response.json(entries)
        }

        StubServer.route("GET", "/prod/family/v1/retrieveFamilyInfo") { req ->
            val customerId = req.query["customerId"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "customerId is required")
            req.query["contactId"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "contactId is required")
            val members = familyOf(customerId)
            if (members.isEmpty()) return@route StubServer.Response.error(404, "the customer has no family group")
            val owner = members.minByOrNull { it.activationDate }!!
            val created = members.maxOf { it.activationDate }
            StubServer.Response.json(mapOf(
                "actionUrl" to if (req.query["retrieveActionUrl"] != "false") "myvfit://view/native/iservice/family" else null,
                "creationDate" to created.format(Lines.isoDate),
                "expirationDate" to created.plusYears(2).format(Lines.isoDate),
                "landlineInfo" to customerLines[customerId].orEmpty().firstOrNull { Lines.kindOf(it) == "landline" }?.let { mapOf("item" to it) },
                "members" to members.map { member ->
                    mapOf(
                        "customerId" to customerId, "item" to member.msisdn,
                        "fullName" to if (member == owner) "Titolare" else "Membro " + member.msisdn.takeLast(4),
                        "invitationId" to "INV-" + member.msisdn.takeLast(6), "invitationStatus" to "ACCEPTED",
                        "joinStartDate" to maxOf(member.activationDate, created).format(Lines.isoDate),
                        "expirationDate" to created.plusYears(2).format(Lines.isoDate),
                        "membershipType" to if (member == owner) "OWNER" else "MEMBER"
                    )
                },
                "status" to "ACTIVE", "totalMembers" to members.size, "type" to "INFINITO_FAMILY", "typeId" to "FAM-$customerId"
            ))
        }

        StubServer.route("POST", "/prod/banners/v1/retrieveBanners") { req -> retrieveBanners(req.json().asJsonObject, allInOne = false) }
        StubServer.route("POST", "/prod/banners/v2/retrieveBanners") { req -> retrieveBanners(req.json().asJsonObject, allInOne = true) }

        // v4 (home): home_type is a path of its own, e.g. "sim" or "consumer/sim".
        for (kind in listOf("overlay", "bottomcards", "middleCards", "happyCarousel")) {
            for (prefix in listOf("{home_type}", "{home_group}/{home_type}")) {
                StubServer.route("POST", "/prod/api/v4/$prefix/{msisdn}/banners/$kind") { req ->
                    val (line, ctx) = legacyContext(req)
                    when (kind) {
                        "overlay" -> {
                            val overlay = overlayFor(line, ctx)
                            StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf(
                                "overlay" to overlay?.second?.let { o ->
                                    @Suppress("UNCHECKED_CAST") val items = o["items"] as List<Map<String, Any?>>
                                    mapOf("name" to o["name"], "tag" to o["tag"], "header" to o["header"], "actions" to o["actions"],
                                        "items" to items.map { it + mapOf("titleColor" to "#333333", "shortDescriptionColor" to "#333333", "longDescriptionColor" to "#666666") })
                                },
                                "storage" to StubServer.gson.toJson(storageAfter(ctx, overlay?.first))
                            )))
                        }
                        "bottomcards" -> StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf(
                            "bottomCards" to (discoveryCards(line, ctx) + latestForYou(line, ctx)).map { legacyBanner(it, line.planName) },
                            "storage" to StubServer.gson.toJson(ctx.storage)
                        )))
                        "middleCards" -> StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf("middle-card" to middleCards(line))))
                        else -> {
                            if (!line.rewardSubscribed || line.isLandline) {
                                StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf("happyCarousels" to emptyList<Any>(), "storage" to StubServer.gson.toJson(ctx.storage))))
                            } else {
                                val shown = happyPrizes(line)
                                StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf(
                                    "iconUrl" to image("happy"), "label" to "Vodafone Happy", "labelColor" to "#E60000",
                                    "storage" to StubServer.gson.toJson(ctx.storage),
                                    "happyCarousels" to shown.mapIndexed { i, prize ->
                                        mapOf("name" to "happy_$i", "tag" to "HAPPY_${prize.replace(' ', '_')}", "backgroundImage" to image("happy_$i"),
                                            "displayTimeSeconds" to 5, "actions" to listOf(prize),
                                            "action" to mapOf("actionURL" to NavigationRoutes.hybridAnchor("happy", mapOf("prize" to "$i", "x-m" to line.msisdn)), "destination" to "native"))
                                    }
                                )))
                            }
                        }
                    }
                }
            }
        }

        // The messages the app opens by their own ids (UINotificationsReceiver: a file downloaded or not, a text copied or
        // not, the reminder to turn the notifications on); tests may add others to [messages].
        messages.putIfAbsent("save_qr_code_success", Message("save_qr_code_success", "File salvato", "Il file è nella cartella Download.", "POSITIVE", image("ic_download"), 3, emptyList()))
        messages.putIfAbsent("save_qr_code_failed", Message("save_qr_code_failed", "File non salvato", "Non è stato possibile scaricare il file.", "NEGATIVE", image("ic_download"), 3, emptyList()))
        messages.putIfAbsent("copy_message_success", Message("copy_message_success", "Testo copiato", "Il testo è negli appunti.", "POSITIVE", image("ic_copy"), 3, emptyList()))
        messages.putIfAbsent("copy_message_failed", Message("copy_message_failed", "Testo non copiato", "Non è stato possibile copiare il testo.", "NEGATIVE", image("ic_copy"), 3, emptyList()))
        messages.putIfAbsent("enable_notifications_reminder", Message("enable_notifications_reminder", "Attiva le notifiche",
            "Ricevi gli avvisi su consumi, offerte e fatture.", "NEUTRAL", image("ic_notification"), 10,
            listOf(mapOf("type" to "primary", "label" to "Attiva", "actionURL" to "myvfit://view/native/device_settings"))))
        StubServer.route("GET", "/api/v3/messages/{message_id}") { req -> messageResponse(messages[req.params.getValue("message_id")]) }
        StubServer.route("GET", "/prod/api/v3/messages/{message_id}") { req -> messageResponse(messages[req.params.getValue("message_id")]) }
        StubServer.route("GET", "/prod/api/v3/{item_type}/{number}/messages/{message_id}") { req ->
            val kind = if (req.params.getValue("item_type").contains("landline", true)) "landline" else "sim"
            messageResponse(lineMessage(Lines.line(req.params.getValue("number"), kind), req.params.getValue("message_id")))
        }

        // The images the answers above name (content/images/{name}.png): a PNG of one colour taken from the name, with
        // the Last-Modified time (when the server's data was made) that the app's image loader asks for with HEAD first.
        for (method in listOf("GET", "HEAD")) {
            StubServer.route(method, "/content/images/{name}.png") { req ->
                val since = StubServer.state.getOrPut("dashboard.imagesSince") { System.currentTimeMillis() / 1000 * 1000 } as Long
                val modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(since).atZone(ZoneOffset.UTC))
                StubServer.Response(200, "", "image/png", mapOf("Last-Modified" to modified), if (method == "GET") CoreRoutes.png(req.params.getValue("name")) else null)
            }
        }

        StubServer.route("GET", "/content/tutorial/{name}") { req ->
            val name = req.params.getValue("name").removeSuffix(".json")
            val topics = mapOf(
                "esim" to listOf("Cos'è l'eSIM" to "Una SIM digitale, già dentro il telefono.", "Attivala in pochi minuti" to "Scansiona il codice QR che ti inviamo.", "Tutto pronto" to "Il numero resta lo stesso."),
                "app" to listOf("La tua linea a colpo d'occhio" to "Giga, minuti e credito in home.", "Offerte per te" to "Trova l'opzione giusta.", "Assistenza" to "Chiedi a TOBi quando vuoi."),
                "smartbackup" to listOf("Backup automatico" to "Foto e contatti sempre al sicuro.", "Spazio per tutti" to "Condividi lo spazio con la famiglia.")
            )
            val pages = topics[name] ?: return@route StubServer.Response.error(404, "no tutorial $name")
            StubServer.Response.json(mapOf(
                "cards" to pages.mapIndexed { i, (title, text) ->
                    mapOf("header" to mapOf("title" to title, "subTitle" to "${i + 1}/${pages.size}", "description" to text, "image" to image("tutorial_${name}_$i"),
                        "downloadCta" to if (i == pages.lastIndex) mapOf("label" to "Inizia", "actionURL" to "myvfit://view/native/home", "backgroundColor" to "#E60000", "fontColor" to "#FFFFFF") else null))
                },
                "button" to mapOf("label" to "Chiudi", "actionURL" to "", "backgroundColor" to "#E60000", "fontColor" to "#FFFFFF")
            ))
        }

        // The home-screen widget's client (older generation: its host is rewritten to legacy/ on the
        // REST host) asks for the chosen line's counters and, for a SIM, its balance box.
        for (kind in listOf("sim", "landline")) {
            StubServer.route("GET", "/legacy/api/v3/$kind/{msisdn}/counters") { req ->
                val number = req.params.getValue("msisdn")
                if (Lines.normalize(number).length < 6) return@route StubServer.Response.error(400, "invalid line number")
                StubServer.Response.json(CountersRoutes.counters(Lines.line(number, kind)))
            }
        }
        StubServer.route("GET", "/legacy/api/v3/sim/{msisdn}/balance/box") { req ->
            val line = Lines.line(req.params.getValue("msisdn"), "sim")
            if (!line.prepaid) return@route StubServer.Response.error(404, "a subscription has no balance box")
            StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf(
                "balance" to Lines.plain(line.credit), "currency" to "€", "actionUrl" to topUpUrl(line.msisdn)
            )))
        }

        // Zero rating (host zero_rating_host): start opens the device's session, keep renews it, end closes it.
        fun device(req: StubServer.Request) = req.header("clientId") ?: req.header("X-Device-UserAgent") ?: req.header("User-Agent") ?: "default"
        StubServer.route("GET", "/zr/session/start") { req ->
            val now = LocalDateTime.now()
            val session = zeroRatingSessions.compute(device(req)) { key, old ->
                if (old != null && old.endedAt == null && old.lastKeep.plusSeconds(ZERO_RATING_TTL_SECONDS).isAfter(now)) old
                else ZeroRatingSession(UUID.randomUUID().toString(), key, now, now)
            }!!
            StubServer.Response(204, "", headers = mapOf("X-ZR-Session" to session.id))
        }
        StubServer.route("GET", "/zr/session/keep") { req ->
            val now = LocalDateTime.now()
            val session = zeroRatingSessions[device(req)]
            when {
                session == null || session.endedAt != null -> StubServer.Response.error(404, "no open zero-rating session")
                session.lastKeep.plusSeconds(ZERO_RATING_TTL_SECONDS).isBefore(now) -> {
                    session.endedAt = session.lastKeep.plusSeconds(ZERO_RATING_TTL_SECONDS)
                    StubServer.Response.error(410, "the zero-rating session expired")
                }
                else -> {
                    session.lastKeep = now
                    session.keeps++
                    StubServer.Response(204, "", headers = mapOf("X-ZR-Session" to session.id))
                }
            }
        }
        StubServer.route("GET", "/zr/session/end") { req ->
            val session = zeroRatingSessions[device(req)]
            if (session == null || session.endedAt != null) return@route StubServer.Response.error(404, "no open zero-rating session")
            session.endedAt = LocalDateTime.now()
            StubServer.Response(204, "")
        }
    }

    private fun middleCards(line: Lines.Line): Map<String, Any?> {
        fun cardData(name: String, title: String, icon: String, value: String, unit: String, description: String, url: String, label: String, subtitle: String = description) = mapOf(
            "name" to name, "tag" to "MC_$name", "title" to title, "titleColor" to "#333333", "icon" to image(icon),
            "subtitle" to subtitle, "subtitleColor" to "#666666", "backgroundImages" to listOf(image("mc_$name")), "displayTime" to 5,
            "action" to mapOf("label" to label, "destination" to url, "url" to url),
            "info" to mapOf("value" to value, "valueColor" to "#E60000", "valueUnit" to unit, "valueDescription" to description, "valueDescriptionColor" to "#666666")
        )
        // The left card shows its subtitle and its value's description both.
        val left = if (line.prepaid) cardData("credit", "Credito", "ic_credit", Lines.euro(line.credit), "€",
            "Valida fino al " + line.simExpiration.format(Lines.itDate), topUpUrl(line.msisdn), "Ricarica", "Credito residuo")
        else Lines.invoicesOf(customerOf(line.msisdn)).first().let { invoice ->
            cardData("invoice", "Fattura", "ic_invoice", Lines.euro(invoice.totalCents / 100.0), "€",
                if (invoice.openCents > 0) "Scade il " + invoice.expirationDate.format(Lines.itDate) else "Pagata", invoicesUrl(line.msisdn), "Vedi", "Ultima fattura")
        }
        val topRight = if (line.isLandline || line.totalDataGb == 0)
            cardData("data", "Internet", "ic_data", "∞", "GB", "Giga illimitati", countersUrl(line.msisdn), "Dettagli")
        else cardData("data", "Giga", "ic_data", Lines.euro(line.dataLeftMb / 1024.0).removeSuffix(",00"), "GB", "rimasti su ${line.totalDataGb} GB", countersUrl(line.msisdn), "Dettagli")
        val bottomRight = cardData("offers", "Offerte", "ic_offers", line.addOns.size.toString(), "", "opzioni attive", offersUrl(line.msisdn), "Scopri")
        return mapOf("left" to left, "right-top" to topRight, "right-bottom" to bottomRight)
    }
}
