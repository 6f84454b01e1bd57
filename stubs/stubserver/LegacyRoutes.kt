/*
 * Stub-server routes of the older generation (part Q): the older screens the app still opens (menu,
 * password reset) call the older backend, whose hosts the app moves to this server under
 * "/legacy/" (see it.vodafone.my190.model.net.LegacyHosts). Answers are computed from the request
 * and the accounts kept by LoginRoutes.
 */
package stubserver

import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher

object LegacyRoutes {

    /**
     * Private half of the key whose public half the app embeds (com.lorvozo.locker.Locker): the
     * older password service receives each password RSA-encrypted (PKCS#1 v1.5) and Base64-encoded.
     * A test key of this stand-in only.
     */
    private const val PASSWORD_KEY =
        "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCx22wG7cu/6/w3CErLjP7X9zpHLAZ22WVrdmbHP6HUUYXP" +
        "qgEaXgwYlxjKQQKsbG1cuk6M/SFDhT51Z/VzAklsD8sgmIsNsQ4lBvJDlkbVLJGUjlNO8s6WIKbe6x6vKxBzaO+x9+fku/tn" +
        "CJ6oj2gW7UPkk/SvfMqB1QQett2kT1BpMFCX1XzWOlRYmfM8KpFvJHZScgHUrZCUIo8nEY3MLpiZUYJKkKj+wfLSCEQ51HFE" +
        "8q6wXMOgz9s3dcLYXbkyZlVN6dtkbKAIv/MrQD64x8NsjGlfDOVxZbJLuU54HNMSp9ZHzx6nNYt2AYyPxU6X7+NUFFHOibPU" +
        "aKEtlF+5AgMBAAECgf9nn3+q99ANYegIOSJDgIAAgnUNYaj61TGbxsSkb3oemg47egtW5pZessEayX3GVMlWNd8/6qkpgDnP" +
        "jvglRhEh2PIO5JHka20jveUm5W62NxG6Y34Gdbrz7aqEt3gXMTPNNlmD7CQEEp1/HyqB3C+ds2PZ+NCLGUqjw/pREwLg9dkT" +
        "Fok0HDWZM2ohtLSwQhUVjrfxKPmeSWvXBaBpRye3/LqhAV/CD6mQ9l6C/o9KkJfyd3FI6bDEdGhkE58GxzCObe2g3aciTZm3" +
        "pvD+1p8VzvpGxCo2ilQvQPp7yvdxBwcyqpUdCzfkVLOL8EHQ34JHysmIilPxahD5KdeqmPcCgYEA2rnvyE/usingxBW2Imo9" +
        "0wr2vzjGvQO9YWBClPdzgn2jpy2f381MCJBajABLvpgFwaMDKsdUbS5QQvax0kBHJwwj+QZxyOhIIxJc4kvD1K8XQ7FMP2f7" +
        "V8DQcrKhUslcPoqSh7fZLfEVGY16dklIXFX1sxnBMi6krwgl5xFyEccCgYEA0CqK7SF3GeYfYi+P4vsCUmzEwMZtpLeJpxSl" +
        "LpmV5P/bQw97BKZdviDVQpmxQ6wBVs0TI2XsLHESY+2FM3KD61Rlg/m08/AzMxo8+DqceETMEp48R1lUNsMmnjbotnohPrPi" +
        "rOELR3vT8w0cgYs1to2Im6wSEa5dpPWygA9WAn8CgYEAsdNtsSvbYppNlN4aAAzkSsqlJX5hhZaex6ZdO4ObM8I15VtgmbHt" +
        "WSETnLM44bHzLCT+FC+O4l0+/9JVbBy6PHLQZEvrAm5nB6yMO6dhhW78uRpSZVKCtCuczUORiR8QkgBTdWfxeDqC7w1pPPYD" +
        "kJ6KbZxIyCXH2k4DksNKPE0CgYEArPGrWjdja/D0Qe6h7EH+O9yB2mcA0MhrZJSSZ5TSI98tmxlRaxuM5lkA1MQ7sa1Fr4fR" +
        "Tqdu/70xOjQrZgLN9sW3UV40KDZ3Uw2JefG37XO61/z+t4hPnu+jNe8IiBIPbLimqlqNtGX8QQGznSy7A1+zDyJ2IJps0pAO" +
        "LLaRDqECgYEAvsbcGUyyEjjmttuSFvycx+20jQJL0ehveczJ5Zuhm6RSxct72GZgVCkmJ03DQBsX0zD5yIGz3t5Ue0MxqvaI" +
        "r0jhvioVwISzOlwPThGC+SQ9KKYedZXBVZeksW97shR/0kxBREslOoAAmvYPfAaGVKiYIZTlhc0k+CsvvB9yXAI="

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull }?.asString

    /** Decrypts one password field; null when it is missing or not decryptable. */
    private fun decrypt(field: String?): String? {
        if (field.isNullOrEmpty()) return null
        return try {
            val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(PASSWORD_KEY)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            String(cipher.doFinal(Base64.getMimeDecoder().decode(field)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /** Numbers whose reward (Vodafone Happy) subscription is active; a number starts unsubscribed. */
    @Suppress("UNCHECKED_CAST")
    private val rewardSubscribed: ConcurrentHashMap<String, Boolean>
        get() = StubServer.state.getOrPut("legacy.rewardSubscribed") { ConcurrentHashMap<String, Boolean>() } as ConcurrentHashMap<String, Boolean>

    /** Numbers whose reward page the user has already seen. */
    @Suppress("UNCHECKED_CAST")
    private val rewardViewed: ConcurrentHashMap<String, Boolean>
        get() = StubServer.state.getOrPut("legacy.rewardViewed") { ConcurrentHashMap<String, Boolean>() } as ConcurrentHashMap<String, Boolean>

    /**
     * The menu the older backend serves (GET api/v3/menu): its entries, kept in state so that a
     * change to them shows in the next answer. Each opens one of the app's own routes.
     */
    @Suppress("UNCHECKED_CAST")
    val menuEntries: MutableList<MutableMap<String, Any>>
        get() = StubServer.state.getOrPut("legacy.menuEntries") {
            java.util.concurrent.CopyOnWriteArrayList(
                listOf(
                    "NOTIFICATIONS" to "Notifiche" to "myvfit://view/native/notifications?overlayType=none",
                    "USER_SELECTOR" to "Le tue linee" to "myvfit://view/native/user_selector",
                    "PREFERENCE" to "Impostazioni" to "myvfit://view/native/preference",
                    "T_AND_C" to "Termini e condizioni" to "myvfit://view/native/terms-and-conditions",
                    "LOGOUT" to "Esci" to "myvfit://view/native/logout",
                ).map { (idTitle, url) -> mutableMapOf<String, Any>("id" to idTitle.first, "title" to idTitle.second, "actionURL" to url, "enabled" to "true") }
            )
        } as MutableList<MutableMap<String, Any>>

    private fun lineOf(msisdn: String): LoginRoutes.Line? =
        LoginRoutes.accounts.values.asSequence().flatMap { it.lines.asSequence() }.firstOrNull { it.msisdn == msisdn }

    fun register() {
        // Password reset (presentation/otp/OtpFragment): username plus three RSA-encrypted passwords.
        StubServer.route("POST", "/legacy/api/v3/user/password") { req ->
            val body = req.json().asJsonObject
            val account = body.str("username")?.let { LoginRoutes.accounts[it.lowercase()] }
            val oldPassword = decrypt(body.str("oldPassword"))
            val newPassword = decrypt(body.str("newPassword"))
            val confirmation = decrypt(body.str("newPasswordConfirmation"))
            when {
                account == null -> StubServer.Response.json(mapOf("code" to 1, "status" to 404, "message" to "Utente sconosciuto"))
                oldPassword == null || newPassword == null || confirmation == null ->
                    StubServer.Response.json(mapOf("code" to 4, "status" to 400, "message" to "Richiesta non valida"))
                oldPassword != account.password -> StubServer.Response.json(mapOf("code" to 2, "status" to 400, "message" to "Password errata"))
                newPassword.isEmpty() || newPassword != confirmation ->
                    StubServer.Response.json(mapOf("code" to 3, "status" to 400, "message" to "Le password non coincidono"))
                newPassword == account.password ->
                    StubServer.Response.json(mapOf("code" to 5, "status" to 400, "message" to "La nuova password deve essere diversa"))
                else -> {
                    account.password = newPassword
                    account.temporaryPassword = false
                    StubServer.Response.json(mapOf("code" to 0, "status" to 200, "message" to "OK"))
                }
            }
        }

        // The older menu (presentation/menu/MenuFragment through model/configuration/ConfigurationRepositoryImpl):
        // the kept entries, plus the reward (HAPPY) entry among the extra ones.
        StubServer.route("GET", "/legacy/api/v3/menu") { _ ->
            val happy = mapOf("id" to "HAPPY", "title" to "Vodafone Happy", "enabled" to "true", "icon" to StubServer.baseUrl + "content/icons/happy.png")
            StubServer.Response.json(
                mapOf(
                    "code" to 0,
                    "status" to 200,
                    "result" to mapOf("menu" to mapOf("sections" to mapOf("TERTIARY" to menuEntries, "EXTRA" to listOf(happy)))),
                )
            )
        }

        // The reward page the menu entry opens: shows the line's state; a POST subscribes the line.
        StubServer.route("GET", "/legacy/happy/{msisdn}") { req ->
            val msisdn = req.params.getValue("msisdn")
            val state = if (rewardSubscribed[msisdn] == true) "Sei iscritto a Vodafone Happy." else "Non sei ancora iscritto a Vodafone Happy."
            val form = if (rewardSubscribed[msisdn] == true) "" else
                "<form method=\"post\" action=\"/legacy/happy/$msisdn\"><button type=\"submit\">Iscriviti</button></form>"
            StubServer.Response(200, "<html><body><h1>Vodafone Happy</h1><p>$state</p>$form</body></html>", "text/html; charset=utf-8")
        }
        StubServer.route("POST", "/legacy/happy/{msisdn}") { req ->
            val msisdn = req.params.getValue("msisdn")
            if (lineOf(msisdn) == null) {
                StubServer.Response.json(mapOf("code" to 404, "status" to 404, "message" to "Linea non trovata"), 404)
            } else {
                rewardSubscribed[msisdn] = true
                StubServer.Response(200, "<html><body><h1>Vodafone Happy</h1><p>Iscrizione completata.</p></body></html>", "text/html; charset=utf-8")
            }
        }

        // Reward state of a line (presentation/menu/MenuViewModel through domain/config2/ConfigFetcher).
        StubServer.route("GET", "/legacy/api/v3/sim/{msisdn}/reward") { req ->
            val msisdn = req.params.getValue("msisdn")
            val line = lineOf(msisdn)
            if (line == null) {
                StubServer.Response.json(mapOf("code" to 404, "status" to 404, "message" to "Linea non trovata"))
            } else {
                val eligible = line.type.equals("sim", ignoreCase = true)
                val subscribed = rewardSubscribed[msisdn] == true
                val viewed = rewardViewed.put(msisdn, true) == true
                val entry = mapOf(
                    "id" to "HAPPY",
                    "title" to "Vodafone Happy",
                    "subtitle" to if (subscribed) "Sei iscritto" else "Scopri i vantaggi",
                    "actionURL" to "myvfit://view/hybrid?pageURL=" + java.net.URLEncoder.encode(StubServer.baseUrl + "legacy/happy/" + msisdn, "UTF-8"),
                    "enabled" to eligible.toString(),
                    "subItems" to emptyList<Any>(),
                )
                StubServer.Response.json(
                    mapOf(
                        "code" to 0,
                        "status" to 200,
                        "result" to mapOf(
                            "type" to when {
                                !eligible -> "NOT_ELIGIBLE"
                                subscribed -> "SUB"
                                else -> "NOT_SUB"
                            },
                            "menuEntry" to entry,
                            "viewed" to viewed,
                            "active" to subscribed,
                            "enabled" to eligible,
                        ),
                        "data" to mapOf("happySection" to mapOf("items" to if (subscribed) listOf(entry) else emptyList())),
                    )
                )
            }
        }
    }
}
