/*
 * Stand-in for the backend calls of the login and onboarding part (authorization, MFA, device, items,
 * the terms page of the content host): it is no sign-in service, only a stand-in that keeps accounts, devices, sessions and MFA
 * challenges in StubServer.state and computes each answer from the request and that state. The
 * session is bound to the device's installation id (header X-Bwb-InstallationId). One account is
 * known from the start (stub.user / stub.password system properties, "stubuser" / "Stub1234!" if
 * unset), and one with a temporary password ("stubtemp" / "Temp1234!"); an OTP "sent by SMS" is kept
 * in the challenge, readable through [lastOtp].
 */
package stubserver

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {

    class Line(val msisdn: String, val type: String, val planType: String, val isESim: Boolean)

    class Factor(val id: String, val msisdn: String, var verified: Boolean)

    class Account(
        val username: String,
        var password: String,
        val customerId: String,
        val contactId: String,
        val firstname: String,
        val lastname: String,
        val email: String,
        val fiscalCode: String,
        val lines: MutableList<Line>,
    ) {
        /** NO_ENROLLED until an enrollment is validated, then VALIDATED. */
        var mfaStatus = "NO_ENROLLED"
        val factors = mutableListOf<Factor>()
        var defaultFactorId: String? = null
        /** A Next account (the default); false makes it a legacy one, which the app signs in on its legacy path. */
        var isNext = true
        /** A password handed out by the service: its sign-in is refused ("temporary-password") until it is changed. */
        var temporaryPassword = false
    }

    class Challenge(val id: String, val username: String?, val factorId: String?, val otp: String) {
        var attempts = 0
        var validated = false
    }

    private const val MAX_ATTEMPTS = 3
    /** Authorised numbers an account may hold (also served as remote config mfa_max_factors). */
    private const val MAX_FACTORS = 5
    private const val INSTALLATION_HEADER = "X-Bwb-InstallationId"

    @Suppress("UNCHECKED_CAST")
    private fun <T> table(name: String): ConcurrentHashMap<String, T> =
        StubServer.state.getOrPut("login.$name") { ConcurrentHashMap<String, T>() } as ConcurrentHashMap<String, T>

    val accounts get() = table<Account>("accounts")

    /** The stored account holding a line (its number in any form), if any. */
    fun accountOf(msisdn: String): Account? =
        accounts.values.firstOrNull { a -> a.lines.any { Lines.normalize(it.msisdn) == Lines.normalize(msisdn) } }
    private val devices get() = table<JsonObject>("devices")
    private val sessions get() = table<String>("sessions")
    private val challenges get() = table<Challenge>("challenges")
    private val idTokens get() = table<String>("idTokens")

    /** The OTP of the most recent challenge, as the SMS would carry it. */
    val lastOtp: String? get() = StubServer.state["login.lastOtp"] as String?

    /** Binds an identity-provider access token to an account, as the identity service would. */
    fun bindIdToken(token: String, username: String) {
        idTokens[token] = username
    }

    fun addAccount(account: Account) {
        accounts[account.username.lowercase()] = account
    }

    private fun seed() {
        if (accounts.isNotEmpty()) return
        val username = System.getProperty("stub.user", "stubuser")
        addAccount(
            Account(
                username = username,
                password = System.getProperty("stub.password", "Stub1234!"),
                customerId = "C" + digits(username, 9),
                contactId = "K" + digits(username + "contact", 9),
                firstname = "Mario",
                lastname = "Rossi",
                email = "$username@mail.example",
                fiscalCode = "RSSMRA80A01H501U",
                lines = mutableListOf(Line("34" + digits(username, 8), "sim", "prepaid", false)),
            )
        )
        addAccount(
            Account(
                username = "stubtemp",
                password = "Temp1234!",
                customerId = "C" + digits("stubtemp", 9),
                contactId = "K" + digits("stubtempcontact", 9),
                firstname = "Anna",
                lastname = "Bianchi",
                email = "stubtemp@mail.example",
                fiscalCode = "BNCNNA80A41H501X",
                lines = mutableListOf(Line("34" + digits("stubtemp", 8), "sim", "prepaid", false)),
            ).apply { temporaryPassword = true }
        )
    }

    /** Digits derived from a text, so a value is the same on every run for the same input. */
    private fun digits(text: String, count: Int): String {
        var h = text.hashCode().toLong() and 0xffffffffL
        val sb = StringBuilder()
        while (sb.length < count) {
            sb.append(h % 10)
            h = h / 10 + (h % 7 + 1) * 1_000_003L
        }
        return sb.toString()
    }

    private fun newOtp(): String = (100000 + (Math.random() * 900000).toInt()).toString()

    private fun session(req: StubServer.Request): Account? =
        req.header(INSTALLATION_HEADER)?.let { sessions[it] }?.let { accounts[it] }

    /** A stored account, unless it was deleted (api/v3/user/deleteAccount). */
    private fun account(username: String?): Account? = username?.lowercase()?.takeIf { it !in SettingsRoutes.deletedAccounts }?.let { accounts[it] }

    /**
     * The line the device's mobile data runs on, as the network's header would tell it: none unless set (system property
     * stub.networkLine). An installation that never signed in to its account is asked the Enrichment+ OTP challenge.
     */
    var networkLine: String?
        get() = StubServer.state["login.networkLine"] as String?
        set(value) { if (value == null) StubServer.state.remove("login.networkLine") else StubServer.state["login.networkLine"] = value }

    private fun networkAccount(): Account? = networkLine?.let { accountOf(it) }?.let { account(it.username) }

    private fun error(code: Int, errorCode: String, message: String) =
        StubServer.Response.json(mapOf("code" to errorCode, "message" to message), code)

    private fun authentication(account: Account, req: StubServer.Request): StubServer.Response {
        req.header(INSTALLATION_HEADER)?.let {
            sessions[it] = account.username.lowercase()
            // A device that logged in once stands for the account's line, which lets network
            // enrichment recognise it later.
            devices[it]?.addProperty("boundUser", account.username.lowercase())
        }
        return StubServer.Response.json(
            mapOf(
                "isNext" to account.isNext,
                "customerId" to account.customerId,
                "contactId" to account.contactId,
                "customer" to mapOf(
                    "username" to account.username,
                    "firstname" to account.firstname,
                    "lastname" to account.lastname,
                    "email" to account.email,
                    "fiscalCode" to account.fiscalCode,
                    "isJunior" to false,
                ),
                "items" to account.lines.map {
                    mapOf(
                        "type" to it.type,
                        "value" to it.msisdn,
                        "encryptedValue" to digits(it.msisdn + account.customerId, 16),
                        "instantMsisdn" to it.msisdn,
                        "planType" to it.planType,
                    )
                },
            )
        )
    }

    private fun factorJson(f: Factor) = mapOf(
        "id" to f.id,
        "kind" to "sms",
        "label" to "Personal number",
        "profileSms" to mapOf("language" to "it-IT", "msisdn" to f.msisdn),
        "verified" to f.verified,
    )

    private fun openChallenge(account: Account?, factorId: String?): Challenge {
        val challenge = Challenge(UUID.randomUUID().toString(), account?.username?.lowercase(), factorId, newOtp())
        challenges[challenge.id] = challenge
        StubServer.state["login.lastOtp"] = challenge.otp
        return challenge
    }

    private fun challengeJson(c: Challenge, factor: Factor?) = mapOf(
        "id" to c.id,
        "status" to if (c.validated) "VALIDATED" else "PENDING",
        "factor" to factor?.let { factorJson(it) },
        "createResultSms" to mapOf("provider" to "sms"),
    )

    /** Checks an OTP against a challenge; null when it matches, else the error to answer. */
    private fun checkOtp(c: Challenge?, otp: String?): StubServer.Response? {
        if (c == null) return error(404, "challenge-not-found", "Challenge not found")
        if (c.attempts >= MAX_ATTEMPTS) return error(400, "limiter-bl", "Too many attempts")
        if (otp != c.otp) {
            c.attempts++
            return error(400, if (c.attempts >= MAX_ATTEMPTS) "limiter-bl" else "wrong-otp", "Wrong code")
        }
        c.validated = true
        return null
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    fun register() {
        seed()
        System.getProperty("stub.networkLine")?.let { networkLine = it }
        CoreRoutes.remoteConfig().putIfAbsent("mfa_max_factors", MAX_FACTORS.toString())
        // network enrichment's OTP challenge (Enrichment+, AbstractMainViewModel) is on
        CoreRoutes.remoteConfig().putIfAbsent("enrichment_plus", "true")
        // The 2FA landing page's texts and buttons (remote config twofa_landing_page_cards).
        CoreRoutes.remoteConfig().putIfAbsent("twofa_landing_page_cards", StubServer.gson.toJson(mapOf(
            "header" to mapOf("title" to "Proteggi il tuo account", "subtitle" to "Con la verifica in due passaggi",
                "primaryCTA" to "Configura", "secondaryCTA" to "Non ora"),
            "sections" to listOf(mapOf("title" to "Come funziona", "subtitle" to "Un codice via SMS a ogni accesso", "cards" to listOf(
                mapOf("title" to "Scegli un numero", "subtitle" to "Lì riceverai il codice", "icon_url" to null)))),
        )))

        // ---- authorization ---------------------------------------------------------------------
        for (version in listOf("v1", "v2")) {
            StubServer.route("POST", "/prod/authorization/$version/loginByUsernameAndPassword") { req ->
                val body = req.json().asJsonObject
                val account = account(body.str("username"))
                when {
                    account == null || account.password != body.str("password") ->
                        error(401, "wrong-credentials", "Username o password errati")
                    account.temporaryPassword -> error(403, "temporary-password", "Password temporanea: scegli una nuova password")
                    account.lines.isEmpty() -> error(403, "user-no-items", "No lines on this account")
                    account.mfaStatus == "VALIDATED" -> error(403, "login-mfa-required", "Second factor required")
                    else -> authentication(account, req)
                }
            }
            // The network would tell the line; here the device's earlier session stands for it, or else [networkLine],
            // whose account a new installation reaches only through the OTP challenge.
            StubServer.route("POST", "/prod/authorization/$version/loginByNetworkEnrichment") { req ->
                val account = req.header(INSTALLATION_HEADER)?.let { devices[it]?.str("boundUser") }?.let { account(it) }
                when {
                    account != null -> authentication(account, req)
                    networkAccount() != null -> error(403, "network-enrichment-challenge-required", "Challenge required")
                    else -> error(403, "network-enrichment-unidentified-customer", "Customer not identified")
                }
            }
        }
        StubServer.route("POST", "/prod/authorization/v1/loginByIdentityProvider") { req ->
            val token = req.json().asJsonObject.str("accessToken")
            val account = token?.let { idTokens[it] }?.let { account(it) }
            when {
                token.isNullOrEmpty() -> error(400, "invalid-token", "Missing access token")
                account == null -> error(404, "identity-not-found", "No account associated with this identity")
                account.lines.isEmpty() -> error(403, "user-no-items", "No lines on this account")
                else -> authentication(account, req)
            }
        }
        StubServer.route("GET", "/prod/authorization/v1/retrieveNetworkEnrichmentChallenge") { req ->
            val account = req.header(INSTALLATION_HEADER)?.let { devices[it]?.str("boundUser") }?.let { account(it) } ?: networkAccount()
            if (account == null) error(403, "network-enrichment-unidentified-customer", "Customer not identified")
            else StubServer.Response.json(mapOf("challengeId" to openChallenge(account, null).id))
        }
        StubServer.route("POST", "/prod/authorization/v1/validateNetworkEnrichmentChallenge") { req ->
            val body = req.json().asJsonObject
            val c = body.str("challengeId")?.let { challenges[it] }
            checkOtp(c, body.str("otp"))
                ?.let { if (c != null && c.attempts >= MAX_ATTEMPTS) error(400, "network-enrichment-challenge-max-attempts", "Too many attempts") else it }
                ?: authentication(account(c!!.username)!!, req)
        }
        StubServer.route("POST", "/prod/authorization/v1/logout") { req ->
            val removed = req.header(INSTALLATION_HEADER)?.let { sessions.remove(it) }
            if (removed == null) error(401, "no-session", "No active session") else StubServer.Response.json(emptyMap<String, Any>())
        }

        // ---- multi-factor authentication -------------------------------------------------------
        fun recommended(account: Account?, consistency: Boolean) = StubServer.Response.json(
            mapOf("numbers" to (account?.lines.orEmpty().map { line ->
                val factor = account!!.factors.firstOrNull { it.msisdn.endsWith(line.msisdn) }
                mapOf(
                    "factorId" to factor?.id,
                    "type" to if (consistency) "CONSISTENCY" else "MANUAL",
                    "value" to line.msisdn,
                )
            }))
        )
        StubServer.route("GET", "/prod/authorization/v2/retrieveRecommendedLoginMFASmsFactorSimNumbers") { req ->
            val account = account(req.query["userName"])
            if (account == null) error(404, "user-not-found", "Unknown user") else recommended(account, true)
        }
        StubServer.route("GET", "/prod/authorization/v1/retrieveRecommendedMFASmsFactorSimNumbers") { req ->
            val account = account(req.query["username"])
            if (account == null) error(404, "user-not-found", "Unknown user") else recommended(account, true)
        }
        StubServer.route("GET", "/prod/authorization/v1/user/{username}") { req ->
            val account = account(req.params["username"])
            if (account == null || account.mfaStatus == "NO_ENROLLED") error(404, "user-not-found", "User not enrolled")
            else StubServer.Response.json(
                mapOf(
                    "status" to account.mfaStatus,
                    "username" to account.username,
                    "name" to account.firstname,
                    "surname" to account.lastname,
                    "defaultFactor" to account.factors.firstOrNull { it.id == account.defaultFactorId }?.let { factorJson(it) },
                    "factors" to account.factors.map { factorJson(it) },
                )
            )
        }
        StubServer.route("POST", "/prod/authorization/v1/enrollment") { req ->
            val body = req.json().asJsonObject
            val account = account(body.obj("user")?.str("username"))
            val msisdn = body.obj("factor")?.obj("profileSms")?.str("msisdn")
            when {
                account == null -> error(404, "user-not-found", "Unknown user")
                msisdn.isNullOrEmpty() -> error(400, "invalid-number", "Missing number")
                else -> {
                    val factor = Factor(UUID.randomUUID().toString(), msisdn, false)
                    account.factors.add(factor)
                    account.defaultFactorId = account.defaultFactorId ?: factor.id
                    account.mfaStatus = "PENDING"
                    StubServer.Response.json(mapOf("challenge" to challengeJson(openChallenge(account, factor.id), factor)))
                }
            }
        }
        StubServer.route("POST", "/prod/authorization/v1/user/{username}/factor") { req ->
            val account = account(req.params["username"])
            val msisdn = req.json().asJsonObject.obj("profileSms")?.str("msisdn")
            when {
                account == null -> error(404, "user-not-found", "Unknown user")
                msisdn.isNullOrEmpty() -> error(400, "invalid-number", "Missing number")
                account.factors.any { it.msisdn == msisdn } -> error(409, "duplicated-factor", "Number already authorized")
                account.factors.size >= MAX_FACTORS -> error(409, "too-many-factors", "Too many numbers")
                else -> {
                    val factor = Factor(UUID.randomUUID().toString(), msisdn, false)
                    account.factors.add(factor)
                    StubServer.Response.json(challengeJson(openChallenge(account, factor.id), factor))
                }
            }
        }
        StubServer.route("POST", "/prod/authorization/v1/user/{username}/factor/default") { req ->
            val account = account(req.params["username"])
            val factor = req.json().asJsonObject.str("id")?.let { id -> account?.factors?.firstOrNull { it.id == id } }
            when {
                account == null -> error(404, "user-not-found", "Unknown user")
                factor == null || !factor.verified -> error(400, "factor-not-verified", "Factor not verified")
                else -> {
                    account.defaultFactorId = factor.id
                    StubServer.Response.json(
                        mapOf(
                            "status" to account.mfaStatus,
                            "username" to account.username,
                            "defaultFactor" to factorJson(factor),
                            "factors" to account.factors.map { factorJson(it) },
                        )
                    )
                }
            }
        }
        StubServer.route("POST", "/prod/authorization/v1/user/{username}/challenge") { req ->
            val account = account(req.params["username"])
            val factorId = req.json().asJsonObject.obj("factor")?.str("id")
            val factor = account?.factors?.firstOrNull { it.id == factorId }
            if (account == null || factor == null) error(404, "factor-not-found", "Unknown factor")
            else StubServer.Response.json(challengeJson(openChallenge(account, factor.id), factor))
        }
        StubServer.route("POST", "/prod/authorization/v1/challenge/{challengeId}/validate") { req ->
            val body = req.json().asJsonObject
            val c = challenges[req.params["challengeId"]]
            checkOtp(c, body.obj("factorSmsParams")?.str("otp")) ?: run {
                val account = account(c!!.username)
                val factor = account?.factors?.firstOrNull { it.id == c.factorId }
                factor?.verified = true
                if (account != null && account.factors.any { it.verified }) account.mfaStatus = "VALIDATED"
                StubServer.Response.json(challengeJson(c, factor))
            }
        }
        StubServer.route("POST", "/prod/authorization/v2/validateMfaChallengeAndLogin") { req ->
            val body = req.json().asJsonObject
            val credential = body.obj("userCredential")
            val account = account(credential?.str("username"))
            val c = body.str("challengeId")?.let { challenges[it] }
            when {
                account == null || account.password != credential?.str("password") ->
                    error(401, "wrong-credentials", "Username o password errati")
                c == null || c.username != account.username.lowercase() -> error(404, "challenge-not-found", "Challenge not found")
                else -> checkOtp(c, body.obj("appChallengeValidate")?.obj("factorSmsParams")?.str("otp"))
                    ?: authentication(account, req)
            }
        }

        // ---- device ----------------------------------------------------------------------------
        StubServer.route("POST", "/prod/device/v1/registerDevice") { req ->
            val installationId = UUID.randomUUID().toString()
            val device = req.json().asJsonObject.deepCopy()
            devices[installationId] = device
            device.addProperty("installationId", installationId)
            StubServer.Response.json(device.toString())
        }
        StubServer.route("POST", "/prod/device/v1/updateDevice") { req ->
            val installationId = req.query["installationId"]
            val old = installationId?.let { devices[it] }
            if (old == null) error(404, "device-not-found", "Unknown installation id")
            else {
                val device = req.json().asJsonObject.deepCopy()
                old.str("boundUser")?.let { device.addProperty("boundUser", it) }
                device.addProperty("installationId", installationId)
                devices[installationId] = device
                StubServer.Response.json(device.toString())
            }
        }

        // ---- items -----------------------------------------------------------------------------
        StubServer.route("GET", "/prod/items/v2/retrieveItems") { req ->
            val account = session(req) ?: return@route error(401, "no-session", "Not logged in")
            val wanted = req.query["items"]?.split(',')?.filter { it.isNotBlank() }
            val lines = account.lines.filter { wanted.isNullOrEmpty() || it.msisdn in wanted }
            StubServer.Response.json(
                mapOf(
                    "simItems" to lines.filter { it.type != "landline" }.map { line ->
                        val sim = Lines.line(line.msisdn, "sim")
                        mapOf(
                            "item" to line.msisdn,
                            "subscriptionId" to "S" + digits(line.msisdn, 8),
                            "mainLineItemId" to "M" + digits(line.msisdn + "main", 8),
                            "serialNumber" to "8939" + digits(line.msisdn + "iccid", 15),
                            "postpaid" to (line.planType == "postpaid"),
                            "voice" to true,
                            "isESim" to line.isESim,
                            // an eSIM order sent for the line and not yet active
                            "warnings" to if (IServicesRoutes.orders.values.any { it.sim == line.msisdn && it.submitted }) listOf("ESIM_PENDING") else emptyList<String>(),
                            "family" to IServicesRoutes.family(account, line.msisdn),
                            "expirationDate" to sim.simExpiration.format(Lines.isoDate),
                            "sections" to listOf(
                                mapOf(
                                    "type" to "BasePlan",
                                    "label" to "Il tuo piano",
                                    "subtitle" to line.planType,
                                    "products" to listOf(
                                        mapOf(
                                            "type" to "BasePlan",
                                            "id" to "P" + digits(line.msisdn + "plan", 6),
                                            // the line's plan, as its profile and home name it, and its dates
                                            "name" to sim.planName,
                                            "description" to "Piano della linea ${line.msisdn}",
                                            "activationDate" to sim.activationDate.format(Lines.isoDate),
                                            "expirationDate" to sim.renewal.format(Lines.isoDate),
                                            "isRenewal" to (line.planType != "postpaid"),
                                        )
                                    ),
                                )
                            ) + listOfNotNull(IServicesRoutes.addOnSection(line.msisdn)),
                        )
                    },
                    "landlineItems" to lines.filter { it.type == "landline" }.map { line ->
                        mapOf("item" to line.msisdn, "subscriptionId" to "S" + digits(line.msisdn, 8), "connectionType" to "FTTH", "sections" to emptyList<Any>())
                    },
                )
            )
        }
        StubServer.route("GET", "/prod/items/v1/retrieveSimDetails") { req ->
            val account = session(req) ?: return@route error(401, "no-session", "Not logged in")
            val msisdn = req.query["sim"]
            if (account.lines.none { it.msisdn == msisdn }) error(404, "sim-not-found", "Not a line of this account")
            else StubServer.Response.json(
                mapOf(
                    "pin" to digits(msisdn + "pin", 4),
                    "puk" to digits(msisdn + "puk", 8),
                    "activationCode" to "1\$smdp.example\$" + digits(msisdn + "lpa", 12),
                    "magnoliaConfirmationCode" to digits(msisdn + "conf", 6),
                )
            )
        }

        // ---- terms and conditions (content host) ------------------------------------------------
        // The page of an app version ("terms-page.prehp.25-12-1.json") holds the clauses in force,
        // kept in the server state (login.terms: title -> text); the app adds the version to its title.
        val terms = table<String>("terms")
        if (terms.isEmpty()) {
            terms["Oggetto"] = "Le presenti condizioni regolano l'uso dell'app e dei servizi collegati alle tue linee."
            terms["Account"] = "Le credenziali sono personali; l'accesso con esse vale come accesso del titolare."
            terms["Dati personali"] = "I dati sono trattati secondo l'informativa privacy consultabile nell'app."
        }
        StubServer.route("GET", "/content/myvf/pages/pre-hp/terms/{page}") { req ->
            val version = Regex("^terms-page\\.prehp\\.([0-9-]+)\\.json$").find(req.params["page"].orEmpty())?.groupValues?.get(1)
            if (version == null) error(404, "page-not-found", "No such page")
            else StubServer.Response.json(
                mapOf(
                    "code" to 0,
                    "status" to 200,
                    "title" to "Termini e condizioni",
                    "sections" to listOf(
                        mapOf(
                            "groupLabel" to "Condizioni generali",
                            "actionList" to terms.entries.sortedBy { it.key }.map { mapOf("title" to it.key, "description" to it.value) },
                        )
                    ),
                )
            )
        }
    }
}
