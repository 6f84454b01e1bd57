/*
 * Stub-server routes of the counters, credit and invoices part (L): a line's usage counters (SIM and
 * fixed line), its convergence group and reward status, the residual credit and the balance box, the
 * customer's invoices and the invoice file, and the deactivation of a product (an add-on of the line).
 *
 * The lines live in [Lines]: each one is made on first use from its number (so the same number always
 * starts with the same plan), and from then on kept in the server state, which requests change (a
 * deactivated add-on lowers the allowance, a new month starts the usage from zero) and which tests may
 * change too (use some Giga, lower the credit). The dashboard and settings routes read the same lines.
 */
package stubserver

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** The lines (SIM and fixed), shared by the counters, dashboard and settings routes. */
object Lines {

    /** An add-on of a line: extra Giga, or (passion) a pass whose apps' traffic is not counted. */
    class AddOn(val productId: String, val name: String, val dataGb: Int, val monthlyCost: Double, val passion: Boolean = false)

    class Line(
        val msisdn: String,
        /** "sim" or "landline" */
        val kind: String,
        val planName: String,
        val prepaid: Boolean,
        @Volatile var dataGb: Int,
        @Volatile var voiceMinutes: Int,
        @Volatile var smsCount: Int,
        @Volatile var dataUsedMb: Double,
        @Volatile var voiceUsedMinutes: Int,
        @Volatile var smsUsed: Int,
        /** euro cents */
        @Volatile var creditCents: Long,
        @Volatile var roaming: Boolean,
        /** Giga used abroad while roaming: no bundle covers them, they are paid by use. */
        @Volatile var roamingDataUsedMb: Double = 0.0,
        @Volatile var rewardSubscribed: Boolean,
        @Volatile var activationDate: LocalDate,
        val addOns: MutableList<AddOn> = CopyOnWriteArrayList(),
        @Volatile var period: YearMonth = YearMonth.now()
    ) {
        /** A token plan's Giga come in tokens of this many GB, used one after another (0: not a token plan). */
        @Volatile var tokenGb: Int = 0
        val isLandline get() = kind == "landline"
        val voiceUnlimited get() = isLandline || voiceMinutes <= 0
        val smsUnlimited get() = smsCount <= 0
        /** The extra-Giga add-ons (passes aside). */
        val gigaAddOns get() = addOns.filter { !it.passion }
        val totalDataGb get() = dataGb + gigaAddOns.sumOf { it.dataGb }
        /** A line activated in the last week has no counters yet (the dashboard shows it as onboarding). */
        val onboarding get() = activationDate.isAfter(LocalDate.now().minusDays(7))
        /** A top-up SIM stays valid for a year from its last anniversary: the day it expires. */
        val simExpiration: LocalDate get() = generateSequence(activationDate) { it.plusYears(1) }.first { it.isAfter(LocalDate.now()) }
        val dataLeftMb get() = (totalDataGb * 1024.0 - dataUsedMb).coerceAtLeast(0.0)
        val dataUsedShare get() = if (totalDataGb == 0) 0.0 else dataUsedMb / (totalDataGb * 1024.0)
        val credit get() = creditCents / 100.0
        val renewal: LocalDate get() = period.atEndOfMonth()

        /** Usage counts per month: when a new month has begun since the last look, it starts from zero. */
        fun rollPeriod() {
            val now = YearMonth.now()
            if (now != period) {
                period = now
                dataUsedMb = 0.0
                voiceUsedMinutes = 0
                smsUsed = 0
                roamingDataUsedMb = 0.0
            }
        }
    }

    class Invoice(
        val number: String,
        val documentId: String,
        val issueDate: LocalDate,
        val expirationDate: LocalDate,
        val totalCents: Long,
        @Volatile var openCents: Long
    )

    @Suppress("UNCHECKED_CAST")
    private fun <V> table(name: String): MutableMap<String, V> =
        StubServer.state.getOrPut("lines.$name") { ConcurrentHashMap<String, V>() } as MutableMap<String, V>

    val lines: MutableMap<String, Line> get() = table("lines")

    /** customerId -> invoices, newest first */
    val invoices: MutableMap<String, MutableList<Invoice>> get() = table("invoices")

    private val orderCounter = AtomicLong(7000)

    fun digest(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    /** A number 0 until [bound] made from a text, always the same for the same text. */
    fun pick(seed: String, bound: Int): Int = ((digest(seed).take(4).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xff) }) and 0x7fffffff) % bound

    fun normalize(msisdn: String) = msisdn.trim().removePrefix("+").removePrefix("0039").let {
        if (it.length > 10 && it.startsWith("39")) it.substring(2) else it
    }

    /** Fixed-line numbers start with 0 (Italian geographic numbers). */
    fun kindOf(msisdn: String) = if (normalize(msisdn).startsWith("0")) "landline" else "sim"

    fun line(msisdn: String, kind: String = kindOf(msisdn)): Line {
        val number = normalize(msisdn)
        return lines.getOrPut(number) {
            val landline = kind == "landline"
            // A line of a stored account is prepaid or not as its account says; any other line as its number gives.
            val planType = LoginRoutes.accountOf(number)?.lines?.first { normalize(it.msisdn) == number }?.planType
            val prepaid = !landline && if (planType != null) planType != "postpaid" else pick("$number#prepaid", 3) != 0
            val plans = if (landline) listOf("Internet Unlimited", "Vodafone Fibra", "FWA Casa 5G")
            else listOf("Vodafone Special 100 Giga", "Vodafone Infinito", "Vodafone Silver", "Vodafone Red 50 Giga")
            val planName = plans[pick("$number#plan", plans.size)]
            val dataGb = when {
                landline -> 0
                planName.contains("Infinito") -> 0
                else -> listOf(50, 70, 100, 150)[pick("$number#data", 4)]
            }
            Line(
                msisdn = number,
                kind = kind,
                planName = planName,
                prepaid = prepaid,
                dataGb = dataGb,
                voiceMinutes = if (landline) 0 else listOf(0, 1000, 2000)[pick("$number#voice", 3)],
                smsCount = if (landline) 0 else listOf(100, 200, 0)[pick("$number#sms", 3)],
                dataUsedMb = if (dataGb == 0) pick("$number#used", 30000).toDouble() else dataGb * 1024.0 * pick("$number#used", 90) / 100.0,
                voiceUsedMinutes = pick("$number#min", 400),
                smsUsed = pick("$number#smsu", 60),
                creditCents = if (prepaid) 150L + pick("$number#credit", 3000) else 0L,
                roaming = false,
                rewardSubscribed = !landline && pick("$number#reward", 2) == 0,
                activationDate = LocalDate.now().minusDays(200L + pick("$number#act", 2000))
            ).also { line ->
                if (!landline && dataGb > 0 && pick("$number#addon", 2) == 0) {
                    line.addOns.add(AddOn("ADDON-" + number.takeLast(4) + "-1", "Giga Extra 10", 10, 2.99))
                }
            }
        }.also { it.rollPeriod() }
    }

    fun invoicesOf(customerId: String): MutableList<Invoice> = invoices.getOrPut(customerId) {
        // Twelve monthly invoices, the last one not yet paid.
        val now = YearMonth.now()
        CopyOnWriteArrayList((0 until 12).map { i ->
            val month = now.minusMonths(i.toLong())
            val issue = month.atDay(1).plusDays(4)
            val total = 2490L + pick("$customerId#${month}", 2500)
            Invoice(
                number = "AM" + month.year % 100 + "%02d".format(month.monthValue) + pick("$customerId#n", 900000).toString().padStart(6, '0'),
                documentId = "DOC" + pick("$customerId#$month#doc", 99999999).toString().padStart(8, '0'),
                issueDate = issue,
                expirationDate = issue.plusDays(25),
                totalCents = total,
                openCents = if (i == 0) total else 0L
            )
        })
    }

    fun nextOrderId() = "ORD" + orderCounter.incrementAndGet()

    val isoDate: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    val itDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun euro(value: Double): String = String.format(Locale.ITALY, "%.2f", value)
    fun plain(value: Double): String = String.format(Locale.ROOT, "%.2f", value)
}

object CountersRoutes {

    private fun baseError(code: Int, message: String) = StubServer.Response.json(mapOf("code" to code, "status" to code, "message" to message), code)

    private fun threshold(
        id: String, label: String, unit: String, consumed: Double, total: Double, line: Lines.Line, icon: String, residual: Boolean = true
    ): Map<String, Any?> {
        val unlimited = total <= 0
        val shownTotal = if (unlimited) 1_000_000.0 else total
        val left = if (unlimited) shownTotal else (total - consumed).coerceAtLeast(0.0)
        return mapOf(
            "ghiera_label" to label,
            "widget_label" to label,
            "value" to Lines.plain(consumed),
            "threshold" to Lines.plain(shownTotal),
            "residual_value" to Lines.plain(left),
            "is_residual" to residual,
            "unit" to unit,
            "unitExtended" to unit,
            "period_start" to line.period.atDay(1).format(Lines.isoDate),
            "period_end" to line.renewal.format(Lines.isoDate),
            "dynamic_reset_label" to "Si rinnova il " + line.renewal.plusDays(1).format(Lines.itDate),
            "icon" to icon,
            "icon_selected" to icon,
            "show_threshold" to !unlimited,
            "thresholdMessage" to if (!unlimited && left / total < 0.1) "Stai per esaurire i tuoi $label" else null,
            "ghiera_url" to "myvfit://view/native/counters_detail?id=$id"
        )
    }

    /** The counters of a line in the shape the counters list and the home donut read. */
    fun counters(line: Lines.Line): Map<String, Any?> {
        val values = mutableListOf<Map<String, Any?>>()
        if (line.isLandline) {
            values += threshold("internet", "Internet", "GB", line.dataUsedMb / 1024.0, 0.0, line, "ic_internet")
            values += threshold("voice", "Minuti", "Min", line.voiceUsedMinutes.toDouble(), 0.0, line, "ic_call")
        } else {
            values += threshold("data", "Giga", "GB", line.dataUsedMb / 1024.0, line.totalDataGb.toDouble(), line, "ic_data").let {
                if (line.tokenGb <= 0 || line.totalDataGb <= 0) it
                else ((line.totalDataGb + line.tokenGb - 1) / line.tokenGb).let { total ->
                    // the tokens the Giga make and the number of the one in use, shown instead of a threshold
                    it + mapOf("total_tokens" to total, "used_tokens" to ((line.dataUsedMb / 1024.0 / line.tokenGb).toInt() + 1).coerceAtMost(total),
                        "show_threshold" to false)
                }
            }
            values += threshold("voice", "Minuti", "Min", line.voiceUsedMinutes.toDouble(), if (line.voiceUnlimited) 0.0 else line.voiceMinutes.toDouble(), line, "ic_call")
            values += threshold("sms", "SMS", "SMS", line.smsUsed.toDouble(), if (line.smsUnlimited) 0.0 else line.smsCount.toDouble(), line, "ic_sms")
        }
        // A pass's traffic is not counted: an unlimited passion value of the plan's counter.
        val passes = line.addOns.filter { it.passion }
        passes.forEach { values += threshold(it.productId, it.name, "GB", 0.0, 0.0, line, "ic_pass").plus("isPassion" to true) }
        if (line.onboarding) {
            return mapOf("code" to 0, "status" to 200, "message" to "OK", "result" to mapOf("counters" to emptyList<Any>(), "countersNext" to emptyList<Any>()))
        }
        val main = mapOf(
            "id" to "main-${line.msisdn}",
            "name" to line.planName,
            "type" to "threshold",
            "class_id" to if (line.isLandline) "fixed" else "mobile",
            "period_start" to line.period.atDay(1).format(Lines.isoDate),
            "period_end" to line.renewal.format(Lines.isoDate),
            "last_update" to LocalDateTime.now().withNano(0).toString(),
            "reset_label" to "Rinnovo il " + line.renewal.plusDays(1).format(Lines.itDate),
            "homeVisible" to true,
            "error_code" to 0,
            "threshold" to mapOf("size" to values.size, "show_threshold" to true, "values" to values),
            "countdown" to mapOf(
                "day" to line.renewal.plusDays(1).dayOfMonth,
                "month" to line.renewal.plusDays(1).monthValue,
                "remaining_hours" to java.time.Duration.between(LocalDateTime.now(), line.renewal.plusDays(1).atStartOfDay()).toHours().coerceAtLeast(0),
                "remaining_minutes" to (java.time.Duration.between(LocalDateTime.now(), line.renewal.plusDays(1).atStartOfDay()).toMinutes() % 60).coerceAtLeast(0)
            ),
            "counterMessage" to if (line.dataUsedShare > 0.9 && !line.isLandline) "Hai quasi esaurito i Giga del mese" else null,
            "banner" to if (line.dataUsedShare > 0.8 && !line.isLandline)
                mapOf("text" to "Aggiungi Giga Extra", "anchorUrl" to DashboardRoutes.offersUrl(line.msisdn), "anchorText" to "Scopri") else null
        )
        val addOns = line.gigaAddOns.map { addOn ->
            mapOf(
                "id" to addOn.productId,
                "name" to addOn.name,
                "type" to "threshold",
                "homeVisible" to false,
                "threshold" to mapOf(
                    "size" to 1, "show_threshold" to true,
                    "values" to listOf(threshold(addOn.productId, addOn.name, "GB", 0.0, addOn.dataGb.toDouble(), line, "ic_data").plus("isPassion" to false))
                )
            )
        }
        val next = values.mapIndexed { i, v ->
            val total = (v["threshold"] as String).toDouble()
            val pass = passes.firstOrNull { it.name == v["ghiera_label"] }
            // The bundles making up the counter: the plan, and for the Giga each extra-Giga add-on.
            val bundles = when {
                pass != null -> listOf(Triple(pass.productId, pass.name, total))
                v["ghiera_label"] == "Giga" -> listOf(Triple("plan-${line.msisdn}", line.planName, line.dataGb.toDouble())) +
                    line.gigaAddOns.map { Triple(it.productId, it.name, it.dataGb.toDouble()) }
                else -> listOf(Triple("plan-${line.msisdn}", line.planName, total))
            }
            // The plan's bundle is used first; figures with two decimals, as the counters' own.
            fun round(x: Double) = Lines.plain(x).toDouble()
            var toConsume = (v["value"] as String).toDouble()
            val components = bundles.map { (id, name, quota) ->
                val used = if (total >= 1_000_000) toConsume else minOf(toConsume, quota)
                toConsume -= used
                mapOf(
                    "product" to mapOf("id" to id, "name" to name), "startDate" to v["period_start"], "endDate" to v["period_end"],
                    "consumedQuota" to round(used), "remainingQuota" to round(if (total >= 1_000_000) quota else quota - used),
                    "totalQuota" to round(quota), "unlimited" to (total >= 1_000_000)
                )
            }
            mapOf(
                "label" to v["ghiera_label"], "labelDesc" to v["ghiera_label"], "priority" to i,
                "unit" to v["unit"], "unitLabel" to v["unit"], "icon" to v["icon"],
                "startDate" to v["period_start"], "endDate" to v["period_end"],
                "consumedQuota" to (v["value"] as String).toDouble(),
                "remainingQuota" to (v["residual_value"] as String).toDouble(),
                "totalQuota" to total, "unlimited" to (total >= 1_000_000), "passion" to (pass != null),
                "components" to components
            )
        } + if (line.roaming && !line.isLandline) listOf(
            // Giga used abroad: no bundle (no total); the app reads the used amount as the quota shown.
            mapOf(
                "label" to "Roaming", "labelDesc" to "Traffico all'estero", "priority" to values.size,
                "unit" to "GB", "unitLabel" to "GB", "icon" to "ic_roaming",
                "startDate" to line.period.atDay(1).format(Lines.isoDate), "endDate" to LocalDate.now().format(Lines.isoDate),
                "consumedQuota" to Lines.plain(line.roamingDataUsedMb / 1024.0).toDouble(), "remainingQuota" to Lines.plain(line.roamingDataUsedMb / 1024.0).toDouble(),
                "totalQuota" to -1.0, "unlimited" to false, "passion" to false
            )
        ) else emptyList()
        return mapOf(
            "code" to 0, "status" to 200, "message" to "OK",
            "result" to mapOf("counters" to listOf(main) + addOns, "countersNext" to next)
        )
    }

    fun register() {
        for (kind in listOf("sim", "landline")) {
            StubServer.route("GET", "/prod/api/v3/$kind/{msisdn}/counters") { req ->
                val number = req.params.getValue("msisdn")
                if (Lines.normalize(number).length < 6) return@route baseError(400, "invalid line number")
                StubServer.Response.json(counters(Lines.line(number, kind)))
            }
        }

        StubServer.route("GET", "/prod/api/v3/landline/{msisdn}/convergence/info") { req ->
            val landline = Lines.line(req.params.getValue("msisdn"), "landline")
            // The convergence group joins the fixed line with the SIMs of its account whose
            // plan gives the convergence bonus (Giga unlimited at home).
            val account = LoginRoutes.accountOf(landline.msisdn)
            val sims = account?.lines.orEmpty().filter { it.type == "sim" }.map { Lines.line(it.msisdn, "sim") }
                .filter { it.activationDate <= LocalDate.now() && Lines.pick(it.msisdn + "#conv", 2) == 0 }
            if (sims.isEmpty()) return@route baseError(404, "no convergence group for this line")
            val first = sims.minByOrNull { it.activationDate }!!
            StubServer.Response.json(mapOf(
                "code" to 0, "status" to 200,
                "result" to mapOf(
                    "msisdn" to first.msisdn,
                    "title" to "Vodafone Casa + Mobile",
                    "description" to "Giga illimitati sulle SIM collegate alla linea di casa " + landline.msisdn,
                    "statusDescription" to "Attiva",
                    "activationDate" to maxOf(first.activationDate, landline.activationDate).format(Lines.itDate),
                    "groupName" to "Gruppo " + landline.msisdn.takeLast(4),
                    "convergenceUrl" to NavigationRoutes.hybridAnchor("convergence", mapOf("x-m" to landline.msisdn))
                )
            ))
        }

        StubServer.route("GET", "/prod/api/v3/sim/{msisdn}/reward") { req ->
            val line = Lines.line(req.params.getValue("msisdn"), "sim")
            val type = when {
                line.prepaid && line.credit < 1.0 -> "NOT_ELIGIBLE"
                line.rewardSubscribed -> "SUB"
                else -> "NOT_SUB"
            }
            // A subscribed line's entry lists the month's prizes (its sub-items, and the menu's Happy section).
            val prizes = if (type == "SUB") DashboardRoutes.happyPrizes(line).mapIndexed { i, prize ->
                mapOf("id" to "happy_$i", "icon" to StubServer.baseUrl + "content/icons/happy_$i.png", "title" to prize,
                    "actionURL" to NavigationRoutes.hybridAnchor("happy", mapOf("prize" to "$i", "x-m" to line.msisdn)), "enabled" to "true")
            } else emptyList()
            val entry = if (type == "NOT_ELIGIBLE") null else mapOf(
                "id" to "reward",
                "icon" to StubServer.baseUrl + "content/icons/reward.png",
                "title" to if (type == "SUB") "Vodafone Happy" else "Iscriviti a Vodafone Happy",
                "subtitle" to if (type == "SUB") "Scopri i premi del mese" else "Premi e sconti ogni mese",
                "actionURL" to DashboardRoutes.happyUrl(line.msisdn),
                "subItems" to prizes,
                "enabled" to "true"
            )
            StubServer.Response.json(mapOf("code" to 0, "status" to 200, "result" to mapOf("type" to type, "menuEntry" to entry),
                "data" to mapOf("happySection" to mapOf("items" to prizes))))
        }

        StubServer.route("GET", "/prod/costs/v1/retrieveResidualCredit") { req ->
            val sim = req.query["sim"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "sim is required")
            val line = Lines.line(sim, "sim")
            if (line.isLandline) return@route StubServer.Response.error(422, "a fixed line has no residual credit")
            StubServer.Response.json(mapOf("amount" to line.creditCents / 100.0, "units" to "€"))
        }

        StubServer.route("GET", "/prod/api/v3/sim/{msisdn}/balance/box") { req ->
            val line = Lines.line(req.params.getValue("msisdn"), "sim")
            StubServer.Response.json(mapOf(
                "code" to 0, "status" to 200,
                "result" to mapOf(
                    "balance" to Lines.plain(line.credit),
                    "currency" to "€",
                    "expirationDate" to line.simExpiration.format(Lines.itDate),
                    "actionUrl" to DashboardRoutes.topUpUrl(line.msisdn),
                    "payment" to if (line.prepaid) "Ricaricabile" else "Abbonamento",
                    "lastUpdate" to LocalDateTime.now().withNano(0).toString()
                )
            ))
        }

        StubServer.route("GET", "/prod/invoices/v1/retrieveCustomerInvoices") { req ->
            val customerId = req.query["customerId"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "customerId is required")
            val withDocuments = req.query["loadDocumentIds"].toBoolean()
            StubServer.Response.json(Lines.invoicesOf(customerId).map { invoice ->
                mapOf(
                    "number" to invoice.number,
                    "documentId" to if (withDocuments) invoice.documentId else null,
                    "issueDate" to invoice.issueDate.format(Lines.isoDate),
                    "expirationDate" to invoice.expirationDate.format(Lines.isoDate),
                    "totalAmount" to Lines.plain(invoice.totalCents / 100.0),
                    "openAmount" to Lines.plain(invoice.openCents / 100.0),
                    // the app shows its symbol for "euro" (it.vodafone.common.CurrencyUtils)
                    "currency" to "euro",
                    "state" to if (invoice.openCents > 0) (if (invoice.expirationDate < LocalDate.now()) "EXPIRED" else "OPEN") else "PAID"
                )
            })
        }

        // The invoice file: a form POST (invoiceId, custCode) made by the download service for the
        // address the invoices web page hands over.
        StubServer.route("POST", "/prod/invoices/v1/downloadInvoice") { req ->
            val form = req.body.split('&').filter { it.contains('=') }.associate {
                java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val customerId = form["custCode"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "custCode is required")
            val id = form["invoiceId"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "invoiceId is required")
            val invoice = Lines.invoicesOf(customerId).firstOrNull { it.number == id || it.documentId == id }
                ?: return@route StubServer.Response.error(404, "no invoice $id for customer $customerId")
            StubServer.Response(
                200, invoicePdf(customerId, invoice), "application/pdf",
                mapOf("Content-Disposition" to "attachment; filename=Fattura_${invoice.number}.pdf")
            )
        }

        StubServer.route("POST", "/prod/catalog/v2/deactivateProduct") { req ->
            val body = req.json().asJsonObject
            fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            val item = body.str("item") ?: return@route StubServer.Response.error(400, "item is required")
            val productId = body.str("productId") ?: return@route StubServer.Response.error(400, "productId is required")
            body.str("customerId") ?: return@route StubServer.Response.error(400, "customerId is required")
            val line = Lines.line(item)
            val addOn = line.addOns.firstOrNull { it.productId == productId }
                ?: return@route StubServer.Response.error(404, "product $productId is not active on $item")
            line.addOns.remove(addOn)
            // Giga already used beyond the new allowance stay counted.
            StubServer.Response.json(mapOf("id" to Lines.nextOrderId(), "orderDate" to LocalDateTime.now().withNano(0).toString()))
        }
    }

    /** A one-page PDF (text only) listing the invoice's figures. */
    private fun invoicePdf(customerId: String, invoice: Lines.Invoice): String {
        val lines = listOf(
            "Vodafone Italia - Fattura ${invoice.number}",
            "Cliente: $customerId",
            "Emessa il ${invoice.issueDate.format(Lines.itDate)}, scadenza ${invoice.expirationDate.format(Lines.itDate)}",
            "Totale: ${Lines.euro(invoice.totalCents / 100.0)} EUR, da pagare: ${Lines.euro(invoice.openCents / 100.0)} EUR"
        )
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - i * 20} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o ->
            val offset = sb.length
            sb.append("${i + 1} 0 obj\n$o\nendobj\n")
            offset
        }
        val xref = sb.length
        sb.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString()
    }
}
