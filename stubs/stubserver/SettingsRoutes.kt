/*
 * Stub-server routes of the settings part (N): the privacy consents and oppositions of a contact's
 * lines (read and update), the payment methods of a line, the smart-backup landing content and the
 * deletion of the user's account.
 *
 * The consents are kept per contact and line in the server state: each starts from a value made from
 * the line number and then holds whatever the app last sent. Payment methods are made once per line
 * from [Lines] (a SIM on subscription pays by card or by direct debit; a top-up SIM has none). A
 * deleted account stays deleted for the life of the server.
 */
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps its tables in StubServer.state under names starting "settings.", each made on first use,
 * so StubServer.reset empties them and later requests build them again. register first puts
 * defaults into CoreRoutes.remoteConfig with putIfAbsent, which leaves values already set there
 * unchanged, and then adds the routes. Consents are read through agreementsOf, which fills a
 * line's table from Lines.pick the first time the line is asked about. The retrieve route answers
 * every line recorded for the contact in contactItems, in sorted order. The update route adds the
 * lines it changed to contactItems, so later reads include them. A deleted account is matched by
 * its username, e-mail or number in lower case, and any one match blocks a second deletion.
 */
object SettingsRoutes {

    class AgreementType(val id: String, val name: String, val description: String, val longDescription: String, val opposition: Boolean)

    /** The agreements every line has: consents first, then oppositions. */
    val agreementTypes = listOf(
        AgreementType("MKT", "Comunicazioni commerciali", "Offerte e promozioni Vodafone",
            "Acconsento a ricevere comunicazioni commerciali su prodotti e servizi Vodafone via SMS, e-mail, notifiche e telefono.", false),
        AgreementType("PRF", "Profilazione", "Offerte su misura per te",
            "Acconsento all'analisi dei miei dati di traffico e di utilizzo per ricevere offerte personalizzate.", false),
        AgreementType("TRD", "Comunicazione a terzi", "Offerte dei partner Vodafone",
            "Acconsento alla comunicazione dei miei dati ai partner commerciali di Vodafone per loro iniziative.", false),
        AgreementType("GEO", "Geolocalizzazione", "Servizi basati sulla posizione",
            "Acconsento all'uso dei dati di localizzazione della rete per servizi e offerte legati al luogo.", false),
        AgreementType("OPP_CALL", "Opposizione alle chiamate commerciali", "Nessuna chiamata con operatore",
            "Mi oppongo al trattamento dei miei dati per chiamate commerciali con operatore.", true),
        AgreementType("OPP_MAIL", "Opposizione alla posta cartacea", "Nessuna comunicazione cartacea",
            "Mi oppongo all'invio di comunicazioni commerciali tramite posta cartacea.", true)
    )

    class PaymentMethod(val type: String, val brand: String, val nameOnCard: String, val expirationDate: String, val lastFourDigit: String, val owner: String, val iban: String)

    class DeletedAccount(val username: String?, val email: String?, val focusNumber: String?, val deletedAt: LocalDateTime)

    @Suppress("UNCHECKED_CAST")
    private fun <V> table(name: String): MutableMap<String, V> =
        StubServer.state.getOrPut("settings.$name") { ConcurrentHashMap<String, V>() } as MutableMap<String, V>

    /** "contactId|item" -> agreement id -> given */
    val agreements: MutableMap<String, MutableMap<String, Boolean>> get() = table("agreements")

    /** contactId -> lines it has asked about */
    val contactItems: MutableMap<String, MutableSet<String>> get() = table("contactItems")

    val paymentMethods: MutableMap<String, List<PaymentMethod>> get() = table("paymentMethods")

    /** key: username, e-mail or number (lower case) -> the deletion */
    val deletedAccounts: MutableMap<String, DeletedAccount> get() = table("deletedAccounts")

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    fun agreementsOf(contactId: String, item: String): MutableMap<String, Boolean> =
        agreements.getOrPut("$contactId|$item") {
            ConcurrentHashMap(agreementTypes.associate { type ->
                // Consents start given for about half the lines, oppositions start not made.
                type.id to (!type.opposition && Lines.pick("$item#${type.id}", 2) == 0)
            })
        }

    private fun itemAnswer(contactId: String, item: String): Map<String, Any?> {
        val values = agreementsOf(contactId, item)
        fun list(opposition: Boolean) = agreementTypes.filter { it.opposition == opposition }.map { type ->
            mapOf("id" to type.id, "name" to type.name, "description" to type.description, "longDescription" to type.longDescription, "status" to (values[type.id] == true))
        }
        return mapOf("item" to item, "consents" to list(false), "oppositions" to list(true))
    }

    fun paymentMethodsOf(msisdn: String): List<PaymentMethod> = paymentMethods.getOrPut(Lines.normalize(msisdn)) {
        val line = Lines.line(msisdn)
        if (line.prepaid) return@getOrPut emptyList()
        val number = line.msisdn
        val owner = listOf("Mario Rossi", "Giulia Bianchi", "Luca Verdi", "Anna Esposito")[Lines.pick("$number#owner", 4)]
        if (Lines.pick("$number#pay", 2) == 0) {
            val brands = listOf("VISA", "MASTERCARD", "AMEX")
            val expiry = LocalDate.now().plusMonths(6L + Lines.pick("$number#exp", 36))
            listOf(PaymentMethod("bankCard", brands[Lines.pick("$number#brand", 3)], owner.uppercase(),
                "%02d--%04d".format(expiry.monthValue, expiry.year), Lines.pick("$number#card", 10000).toString().padStart(4, '0'), owner, ""))
        } else {
            val account = Lines.pick("$number#iban", 1_000_000_000).toString().padStart(12, '0')
            listOf(PaymentMethod("bankAccountDebit", "", "", "", "", owner, "IT60X0542811101000$account"))
        }
    }

    fun register() {
        CoreRoutes.remoteConfig().putIfAbsent("smart_backup_landing_content_url", StubServer.baseUrl + "content/smartbackup/landing")
        // The consents page's "other info" link (an in-app browser page) and NetPerform's switch in the app settings.
        CoreRoutes.remoteConfig().putIfAbsent("consents_opposition_other_info_url", NavigationRoutes.pageUrl("privacy-other-info"))
        CoreRoutes.remoteConfig().putIfAbsent("netperform_enabled", DeviceFeaturesRoutes.netperformActive.toString())
        // The settings page (route netperform_settings) lists these sections of links.
        CoreRoutes.remoteConfig().putIfAbsent("preferences", StubServer.gson.toJson(listOf(
            mapOf("groupLabel" to "Applicazione", "actionList" to listOf(
                mapOf("title" to "Impostazioni app", "actionURL" to "myvfit://view/native/preference"),
                mapOf("title" to "Permessi del dispositivo", "actionURL" to "myvfit://view/native/settings_permissions_list?overlayType=full")
            )),
            mapOf("groupLabel" to "Privacy", "actionList" to listOf(
                mapOf("title" to "Consensi privacy", "actionURL" to "myvfit://view/native/privacy_pref?overlayType=full"),
                mapOf("title" to "Informativa privacy", "actionURL" to "myvfit://view/native/privacy")
            ))
        )))

        // The privacy page of an app version (dots of the version as dashes, e.g. 16-2-0).
        StubServer.route("GET", "/content/myvf/pages/pre-hp/privacy/privacy-page.prehp.{version}.json") { req ->
            val version = req.params.getValue("version")
            if (!version.matches(Regex("\\d+(-\\d+)*"))) return@route StubServer.Response.error(404, "no privacy page for version $version")
            StubServer.Response.json(mapOf(
                "title" to "Privacy e permessi (versione ${version.replace('-', '.')})",
                "sections" to listOf(mapOf(
                    "groupLabel" to "Come usiamo i tuoi dati",
                    "actionList" to agreementTypes.map { mapOf("title" to it.name, "description" to it.longDescription) }
                ))
            ))
        }

        StubServer.route("GET", "/prod/privacy/v1/retrieveAgreements") { req ->
            val contactId = req.query["contactId"]?.takeIf { it.isNotBlank() } ?: return@route StubServer.Response.error(400, "contactId is required")
            val known = contactItems.getOrPut(contactId) { ConcurrentHashMap.newKeySet() }
            // items may come more than once (items=a&items=b); the lines asked before are answered too.
            req.query["items"]?.split(',')?.map { Lines.normalize(it) }?.filter { it.isNotBlank() }?.let { known.addAll(it) }
            if (known.isEmpty()) return@route StubServer.Response.error(400, "items is required")
            StubServer.Response.json(known.sorted().map { itemAnswer(contactId, it) })
        }

        StubServer.route("POST", "/prod/privacy/v1/updateAgreements") { req ->
            val body = req.json().asJsonObject
            val contactId = body.str("contactId") ?: return@route StubServer.Response.error(400, "contactId is required")
            val updates = body.getAsJsonArray("updateAgreementItems") ?: return@route StubServer.Response.error(400, "updateAgreementItems is required")
            val ids = agreementTypes.map { it.id }.toSet()
            // Checked first, applied after: an invalid request changes nothing.
            val changes = mutableListOf<Triple<String, String, Boolean>>()
            for (element in updates) {
                val update = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@route StubServer.Response.error(400, "invalid update item")
                val item = update.str("item")?.let { Lines.normalize(it) } ?: return@route StubServer.Response.error(400, "item is required")
                for (agreement in update.getAsJsonArray("agreements") ?: return@route StubServer.Response.error(400, "agreements is required")) {
                    val a = agreement.asJsonObject
                    val id = a.str("id") ?: return@route StubServer.Response.error(400, "agreement id is required")
                    if (id !in ids) return@route StubServer.Response.error(422, "unknown agreement $id")
                    val value = a.get("value")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: return@route StubServer.Response.error(400, "value is required for $id")
                    changes += Triple(item, id, value)
                }
            }
            changes.forEach { (item, id, value) -> agreementsOf(contactId, item)[id] = value }
            contactItems.getOrPut(contactId) { ConcurrentHashMap.newKeySet() }.addAll(changes.map { it.first })
            // The answer has the request's shape, with the values now held.
            StubServer.Response.json(mapOf(
                "contactId" to contactId,
                "updateAgreementItems" to changes.groupBy { it.first }.map { (item, list) ->
                    mapOf("item" to item, "agreements" to list.map { mapOf("id" to it.second, "value" to agreementsOf(contactId, item)[it.second]) })
                }
            ))
        }

        StubServer.route("GET", "/prod/api/v4/sim/{msisdn}/billing/info") { req ->
            val msisdn = req.params.getValue("msisdn")
            if (Lines.normalize(msisdn).length < 6) return@route StubServer.Response.error(400, "invalid line number")
            StubServer.Response.json(mapOf(
                "code" to 0, "status" to 200,
                "result" to mapOf("paymentMethods" to paymentMethodsOf(msisdn).map { m ->
                    mapOf("type" to m.type, "brand" to m.brand, "nameOnCard" to m.nameOnCard, "expirationDate" to m.expirationDate,
                        "lastFourDigit" to m.lastFourDigit, "owner" to m.owner, "iban" to m.iban)
                })
            ))
        }

        StubServer.route("GET", "/content/smartbackup/landing") { _ ->
            // The offers the landing lists: space, price and what the plan adds. A button's type and icon are
            // its text and background (or border) colours, as the app reads them.
            val plans = listOf(Triple("50 GB", 1.99, "Foto e video dei tuoi dispositivi"), Triple("200 GB", 3.99, "Condivisibile con 3 persone"), Triple("1 TB", 7.99, "Per tutta la famiglia"))
            StubServer.Response.json(mapOf(
                "header" to mapOf("title" to "Vodafone Smart Backup", "description" to "Salva foto, video e contatti in modo automatico e sicuro.", "image" to StubServer.baseUrl + "content/images/smartbackup_header.png"),
                "primaryCta" to mapOf("text" to "Attiva ora", "url" to "myvfit://view/native/iservice/offers?category=smartbackup", "type" to "#FFFFFF", "icon" to "#E60000"),
                "secondaryCta" to mapOf("text" to "Scopri di più", "url" to NavigationRoutes.hybridAnchor("smartbackup-info"), "type" to "#E60000", "icon" to "#FFFFFF"),
                "cards" to plans.map { (space, price, text) ->
                    mapOf(
                        "header" to mapOf("title" to space, "description" to "$text - ${Lines.euro(price)} €/mese", "image" to StubServer.baseUrl + "content/images/smartbackup_${space.replace(" ", "").lowercase()}.png"),
                        "action" to mapOf("text" to "Scegli $space", "url" to "myvfit://view/native/iservice/offers?category=smartbackup&plan=${space.replace(" ", "")}", "type" to "#E60000", "icon" to "#E60000")
                    )
                }
            ))
        }

        StubServer.route("POST", "/prod/api/v3/user/deleteAccount") { req ->
            val body = req.json().asJsonObject
            val username = body.str("username")
            val email = body.str("email")
            val number = body.str("focusNumber")
            val keys = listOfNotNull(username, email, number).map { it.lowercase() }
            if (username == null && email == null) return@route StubServer.Response.error(400, "username or email is required")
            if (keys.any { it in deletedAccounts }) {
                return@route StubServer.Response.json(mapOf("code" to 404, "message" to "account not found", "description" to "the account was already deleted"), 404)
            }
            val deletion = DeletedAccount(username, email, number, LocalDateTime.now())
            keys.forEach { deletedAccounts[it] = deletion }
            StubServer.Response.json(mapOf("code" to 0, "message" to "OK",
                "description" to "Account ${username ?: email} eliminato il ${deletion.deletedAt.toLocalDate().format(Lines.itDate)}"))
        }
    }
}
