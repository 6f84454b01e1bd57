/*
 * Stand-in for the identity server that the in-house identity SDK (com.ixvoza.idsdk) signs in
 * against. It is no copy of that server: it speaks the SDK's protocol as the SDK's code reads it
 * (JWE sealed with the keys the SDK holds) so that setup, login, token refresh, biometrics, shared
 * codes and logout can run; the login page is a plain form. State per device (sdkId): the keys,
 * the issued codes and tokens. Also the Tealium collect endpoint and the Adobe visitor id service
 * the SDK calls.
 */
package stubserver

import com.google.gson.JsonObject
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.DirectDecrypter
import com.nimbusds.jose.crypto.DirectEncrypter
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.EncryptedJWT
import com.nimbusds.jwt.JWTClaimsSet
import java.net.URLEncoder
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object IdentityRoutes {

    private class Device(val clientKey: RSAPublicKey, val serverKey: RSAKey) {
        var channelKey: ByteArray? = null
        var refreshState: String? = null
        var biometricKey: ByteArray? = null
        var biometricRefreshState: String? = null
        var keyChallenge: String? = null
        var authChallenge: String? = null
        var sub: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        val trxIds = mutableSetOf<String>()
        val codes = ConcurrentHashMap<String, String>() // code -> "trxId|username"
    }

    private val random = SecureRandom()
    private val devices: ConcurrentHashMap<String, Device>
        @Suppress("UNCHECKED_CAST")
        get() = StubServer.state.getOrPut("identity.devices") { ConcurrentHashMap<String, Device>() } as ConcurrentHashMap<String, Device>

    private val rsaHeader = JWEHeader(JWEAlgorithm.RSA_OAEP, EncryptionMethod.A128CBC_HS256)
    private val dirHeader = JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)

    private fun newKey(): ByteArray = ByteArray(32).also { random.nextBytes(it) }
    private fun token(prefix: String) = prefix + "-" + UUID.randomUUID().toString().replace("-", "")
    private fun now() = System.currentTimeMillis()

    private fun sealRsa(key: RSAPublicKey, claims: Map<String, Any?>): String {
        val builder = JWTClaimsSet.Builder()
        claims.forEach { (k, v) -> builder.claim(k, v) }
        return EncryptedJWT(rsaHeader, builder.build()).apply { encrypt(RSAEncrypter(key)) }.serialize()
    }

    private fun seal(key: ByteArray, json: String): String =
        JWEObject(dirHeader, Payload(json)).apply { encrypt(DirectEncrypter(key)) }.serialize()

    private fun open(key: ByteArray?, jwe: String?): JsonObject? = try {
        val obj = JWEObject.parse(jwe)
        obj.decrypt(DirectDecrypter(key))
        StubServer.gson.fromJson(obj.payload.toString(), JsonObject::class.java)
    } catch (e: Exception) {
        null
    }

    private fun data(key: ByteArray, body: Any) = StubServer.Response.json(mapOf("data" to seal(key, StubServer.gson.toJson(body))))

    private fun device(req: StubServer.Request): Device? = devices[req.params["sdkId"]]

    /** The device whose channel key opens the Authorization header, which carries its sdkId. */
    private fun authorized(req: StubServer.Request): Device? {
        val device = device(req) ?: return null
        val header = open(device.channelKey, req.header("Authorization")) ?: return null
        return if (header.get("msg")?.asString == req.params["sdkId"]) device else null
    }

    private fun bodyData(req: StubServer.Request, key: ByteArray?): JsonObject? =
        open(key, req.json().asJsonObject.get("data")?.takeIf { !it.isJsonNull }?.asString)

    private fun keyPayload(device: Device): Map<String, Any?> {
        val key = newKey().also { device.channelKey = it }
        device.refreshState = UUID.randomUUID().toString()
        return mapOf(
            "channelKey" to mapOf("kty" to "oct", "kid" to "channel", "k" to Base64URL.encode(key).toString()),
            "keyExpDate" to now() + TimeUnit.DAYS.toMillis(30),
            "refreshState" to device.refreshState,
            "refreshStateExpDate" to now() + TimeUnit.DAYS.toMillis(90),
            "certificates" to emptyList<Any>()
        )
    }

    /** Seconds an access token lives: the state's "identity.tokenLifetime", an hour when unset. */
    private val tokenLifetime: Int get() = StubServer.state["identity.tokenLifetime"] as? Int ?: 3600

    private fun tokens(device: Device, challenge: Boolean): Map<String, Any?> {
        device.accessToken = token("at")
        device.refreshToken = token("rt")
        if (challenge) device.keyChallenge = token("kc")
        return mapOf(
            "oauthToken" to mapOf(
                "access_token" to device.accessToken,
                "token_type" to "Bearer",
                "refresh_token" to device.refreshToken,
                "expires_in" to tokenLifetime,
                "sub" to device.sub,
                "acr" to "urn:vodafone:loa:gold",
                "id_token" to token("id")
            ),
            "biometric_key_challenge" to device.keyChallenge
        )
    }

    private fun biometricKeys(device: Device): Map<String, Any?> {
        val key = newKey().also { device.biometricKey = it }
        device.biometricRefreshState = UUID.randomUUID().toString()
        return mapOf(
            "loaKeys" to listOf(mapOf("loaName" to "gold", "jwk" to mapOf("k" to Base64URL.encode(key).toString(), "kid" to "gold", "kty" to "oct"))),
            "keyExpDate" to now() + TimeUnit.DAYS.toMillis(30),
            "refreshState" to device.biometricRefreshState,
            "refreshStateExpDate" to now() + TimeUnit.DAYS.toMillis(90)
        )
    }

    private val unauthorized get() = StubServer.Response.json(mapOf("code" to "401", "reason" to "unauthorized", "message" to "unauthorized"), 401)

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    fun register() {
        // Device setup: the client's RSA key in, the sdkId and the server's RSA key out.
        StubServer.route("POST", "/v1/sdk/setup/") { req ->
            val publicKey = req.json().asJsonObject.getAsJsonObject("publicKey")
                ?: return@route StubServer.Response.error(400, "publicKey missing")
            val clientKey = RSAKey.Builder(Base64URL(publicKey.get("n").asString), Base64URL(publicKey.get("e").asString))
                .build().toRSAPublicKey()
            val sdkId = UUID.randomUUID().toString()
            val device = Device(clientKey, RSAKeyGenerator(2048).keyID(sdkId).generate())
            devices[sdkId] = device
            val serverPublic = device.serverKey.toPublicJWK().toJSONObject()
            StubServer.Response.json(mapOf("data" to sealRsa(clientKey, mapOf("sdkId" to sdkId, "serverPublicKey" to serverPublic))))
        }
        // Setup completion: the sdkId sealed to the server key proves the device; the channel key out.
        StubServer.route("GET", "/v1/sdk/{sdkId}/complete/") { req ->
            val device = device(req) ?: return@route unauthorized
            val proof = try {
                EncryptedJWT.parse(req.header("Authorization")).apply { decrypt(RSADecrypter(device.serverKey)) }.jwtClaimsSet
            } catch (e: Exception) {
                null
            }
            if (proof?.getStringClaim("msg") != req.params["sdkId"]) return@route unauthorized
            StubServer.Response.json(mapOf("data" to sealRsa(device.clientKey, keyPayload(device))))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/channelKey/refresh") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.channelKey)
            if (body?.get("refreshState")?.asString != device.refreshState) return@route unauthorized
            val oldKey = device.channelKey!!
            data(oldKey, keyPayload(device))
        }
        // The SDK asks for its configuration under the app's client id: the device is the one
        // whose channel key opens the Authorization header.
        StubServer.route("GET", "/v1/sdk/{clientId}/config") { req ->
            val device = devices.entries.firstOrNull { (sdkId, d) ->
                open(d.channelKey, req.header("Authorization"))?.get("msg")?.asString == sdkId
            }?.value ?: return@route unauthorized
            data(device.channelKey!!, mapOf(
                "pin" to mapOf("enabled" to true, "pinExpiration" to now() / 1000 + TimeUnit.DAYS.toSeconds(90),
                    "pinRegEx" to "^[0-9]{6}$", "pinMaxValidationAttempts" to 5),
                "analytics" to mapOf("tealium" to mapOf("enabled" to false)),
                "version" to req.params["clientId"]
            ))
        }
        // The login page's address: a transaction id and the state, nonce and redirect of the request.
        val authorizeUrl: (StubServer.Request) -> StubServer.Response = handler@{ req ->
            val device = authorized(req) ?: return@handler unauthorized
            val trxId = token("trx")
            device.trxIds.add(trxId)
            val host = req.header("Host") ?: "127.0.0.1:${StubServer.port}"
            val url = "http://$host/idgw/login?sdkId=${enc(req.params["sdkId"]!!)}&trx=${enc(trxId)}" +
                "&state=${token("st")}&nonce=${token("nc")}&redirect_uri=${enc("http://$host/idgw/redirect")}"
            data(device.channelKey!!, mapOf("sdkId-auth-trx-id" to trxId, "url" to url))
        }
        StubServer.route("GET", "/v1/sdk/{sdkId}/authorize-url", authorizeUrl)
        StubServer.route("POST", "/v1/sdk/{sdkId}/authorize-url", authorizeUrl)
        // The login form; sending it leads on to the redirect address with a code for the transaction.
        StubServer.route("GET", "/idgw/login") { req ->
            val q = req.query
            val fields = listOf("sdkId", "trx", "state", "redirect_uri").joinToString("") {
                "<input type=\"hidden\" name=\"$it\" value=\"${q[it].orEmpty()}\">"
            }
            StubServer.Response(200, "<html><body><form action=\"/idgw/login\" method=\"post\">$fields" +
                "<input name=\"username\" value=\"user\"><button type=\"submit\">Login</button></form></body></html>", "text/html")
        }
        StubServer.route("POST", "/idgw/login") { req ->
            val form = req.body.split('&').filter { it.contains('=') }.associate {
                java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val device = devices[form["sdkId"]] ?: return@route StubServer.Response.error(400, "unknown device")
            val trxId = form["trx"].orEmpty()
            if (trxId !in device.trxIds) return@route StubServer.Response.error(400, "unknown transaction")
            val code = token("code")
            device.codes[code] = trxId + "|" + form["username"].orEmpty().ifEmpty { "user" }
            val redirect = form["redirect_uri"].orEmpty() + "?code=" + enc(code) + "&state=" + enc(form["state"].orEmpty())
            StubServer.Response(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$redirect\"></head></html>", "text/html")
        }
        // The code of the login page for the tokens.
        StubServer.route("POST", "/v1/sdk/{sdkId}/code") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.channelKey) ?: return@route unauthorized
            val issued = device.codes.remove(body.get("code")?.asString) ?: return@route unauthorized
            if (issued.substringBefore('|') != body.get("sdkId-auth-trx-id")?.asString) return@route unauthorized
            device.sub = "sub-" + issued.substringAfter('|')
            data(device.channelKey!!, tokens(device, true))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/refresh") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val refreshToken = bodyData(req, device.channelKey)?.get("refreshToken")?.takeIf { !it.isJsonNull }?.asString
            // The SDK registers the device again at every start: a refresh token issued to an
            // earlier registration carries its session over to this one.
            val holder = devices.values.firstOrNull { refreshToken != null && it.refreshToken == refreshToken } ?: return@route unauthorized
            device.sub = holder.sub
            holder.accessToken = null
            holder.refreshToken = null
            data(device.channelKey!!, tokens(device, false))
        }
        // Biometric enrolment: the key challenge of the last login for the biometric key.
        StubServer.route("POST", "/v1/sdk/{sdkId}/biometricKey") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.channelKey)
            if (device.keyChallenge == null || body?.get("biometric_key_challenge")?.asString != device.keyChallenge) return@route unauthorized
            device.keyChallenge = null
            data(device.channelKey!!, biometricKeys(device))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/biometricKey/refresh") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.biometricKey)
            if (body?.get("refreshState")?.asString != device.biometricRefreshState) return@route unauthorized
            data(device.channelKey!!, biometricKeys(device))
        }
        StubServer.route("DELETE", "/v1/sdk/{sdkId}/biometricKey") { req ->
            val device = authorized(req) ?: return@route unauthorized
            device.biometricKey = null
            StubServer.Response(204, "")
        }
        // Biometric login: a challenge, answered sealed with the biometric key.
        StubServer.route("GET", "/v1/sdk/{sdkId}/auth/details") { req ->
            val device = authorized(req) ?: return@route unauthorized
            device.authChallenge = token("ac")
            data(device.channelKey!!, mapOf("biometric_auth_challenge" to device.authChallenge, "loaRequired" to "gold",
                "id" to UUID.randomUUID().toString(), "created" to now(), "expires_at" to now() + TimeUnit.MINUTES.toMillis(5)))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/auth/challenge") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.biometricKey)
            if (device.authChallenge == null || body?.get("biometric_auth_challenge")?.asString != device.authChallenge) return@route unauthorized
            device.authChallenge = null
            data(device.channelKey!!, tokens(device, false))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/token/share-code") { req ->
            val device = authorized(req) ?: return@route unauthorized
            val body = bodyData(req, device.channelKey) ?: return@route unauthorized
            if (device.accessToken == null || body.get("access_token")?.asString != device.accessToken) return@route unauthorized
            data(device.channelKey!!, mapOf(
                "market" to body.get("market")?.takeIf { !it.isJsonNull }?.asString,
                "exchangeType" to body.get("exchange_type")?.takeIf { !it.isJsonNull }?.asString,
                "targetClientId" to body.get("target_client_id")?.takeIf { !it.isJsonNull }?.asString,
                "shareCode" to mapOf("shareCode" to token("sc"), "tokenType" to "share_code", "expiresIn" to 300, "issuedAt" to now() / 1000)
            ))
        }
        StubServer.route("GET", "/v1/sdk/{sdkId}/logout") { req ->
            val device = authorized(req) ?: return@route unauthorized
            device.accessToken = null
            device.refreshToken = null
            StubServer.Response.json(mapOf("status" to "logged out"))
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/report") { req ->
            authorized(req) ?: return@route unauthorized
            StubServer.state.merge("identity.reports", 1) { a, b -> (a as Int) + (b as Int) }
            StubServer.Response(204, "")
        }
        StubServer.route("POST", "/v1/sdk/{sdkId}/metadata") { req ->
            authorized(req) ?: return@route unauthorized
            StubServer.Response(204, "")
        }
        // The visitor id service the SDK asks for the Adobe id of an organisation: one id per
        // organisation, kept for the life of the server.
        StubServer.route("GET", "/adobe/id") { req ->
            val orgId = req.query["d_orgid"] ?: return@route StubServer.Response.error(400, "d_orgid missing")
            // Every request naming the same organisation gets the same id back from the server
            // state. The Adobe visitor id service differs: it gives each new visitor an id of its
            // own, and its answer carries further fields beside d_mid.
            val id = StubServer.state.getOrPut("identity.adobe.$orgId") { UUID.randomUUID().toString().replace("-", "") }
            StubServer.Response.json(mapOf("d_mid" to id))
        }
        // The Tealium collect endpoint of the SDK's analytics.
        StubServer.route("POST", "/tealium/event") { req ->
            StubServer.state.merge("identity.tealiumEvents", 1) { a, b -> (a as Int) + (b as Int) }
            StubServer.Response.json(mapOf("received" to req.json().isJsonObject))
        }
    }
}
