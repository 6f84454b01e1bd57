/*
 * Holds the helpers the SDK uses around its network and biometric flows. They check connectivity
 * and Google Play or Huawei services, compare stored epoch-millisecond deadlines with the clock,
 * and build encrypted request bodies and headers by passing a ServerKeys key to JwtHelper. The
 * builders catch Exception inside their try blocks, log it through Printer and return null, so
 * callers must treat null as failure. The reset helpers wipe stored tokens and biometric state,
 * clear Const flags, delete the keystore key and start cookie removal in the background.
 */
package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.logout.RemoveCookiesThread
import com.ixvoza.idsdk.id.network.reqbody.SdkError
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.setupsdk.MetaData
import com.ixvoza.idsdk.id.storage.Aes
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.utils.Printer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer

object Utility {

    /**
     * Written by most body builders before they read the SDK or transaction id, so its value is
     * whatever preference instance the latest builder call fetched.
     */
    private var appPreference: AppSharedPreference? = null

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // A null service or a null active network yields false; true needs the network to be both
        // available and connected.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return (cm != null && cm.activeNetworkInfo != null
                && cm.activeNetworkInfo!!.isAvailable
                && cm.activeNetworkInfo!!.isConnected)
    }

    // Copies at most the first 16 UTF-8 bytes of the string into a zero-padded 16-byte array
    private fun toKeyBytes(paramString: String?): ByteArray {
        val arrayOfByte = ByteArray(16)
        val arrayOfByte2 = paramString!!.toByteArray(StandardCharsets.UTF_8)
        // A 20-byte key keeps bytes 0 to 15, while a 5-byte key leaves bytes 5 to 15 as zero; a
        // null string throws through the !! above.
        System.arraycopy(arrayOfByte2, 0, arrayOfByte, 0, min(arrayOfByte2.size.toDouble(), 16.0).toInt())

        return arrayOfByte
    }

    /**
     * The stored value is an epoch-millisecond deadline; unlike the refresh-state checks there is
     * no zero guard, so a stored 0 reads as expired.
     */
    fun isBioSymmKeyExpired(context: Context): Boolean {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)

        // Throws NullPointerException if the preference instance or the stored expiry is null.
        val expiry = appSharedPreference!!.getSymmetricKeyExpiryValue()!!
        printer!!.logDebug("bioSymmKeyExpiry:: $expiry")
        printer.logDebug("System.currentTimeMillis():: " + System.currentTimeMillis())
        return System.currentTimeMillis() > expiry
    }

    /**
     * Order matters: clearAll runs first so that the biometric flags written after it survive,
     * leaving biometrics marked disabled and not onboarded.
     */
    fun resetSdkOnKeyRefreshFailure(context: Context) {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)
        printer!!.log("calling keyRefreshFailResetSdk")
        appSharedPreference?.clearAll()
        appSharedPreference!!.setStatusFlag(false)
        appSharedPreference.putValue(Prefs.biometricDisabledKey, true)
        appSharedPreference.putValue(Prefs.biometricOnboardedKey, false)
        appSharedPreference.setBiometricEnabled(false)
        Const.isRootCheckDone = false
        Const.isDeepLink = false
        // A keystore failure is only logged, so the rest of the reset still runs even if the key
        // cannot be deleted.
        try {
            AndroidKeyStore.deleteKey(Keys.fingerprintAuthSymmetricKey)

        } catch (e: KeyStoreException) {
            printer.logError("KeyStoreException in keyRefreshFailResetSdk " + Log.getStackTraceString(e))

        }
        appSharedPreference.removeKeys(Prefs.sdkConfigResponseKey, Prefs.etagKey)
        appSharedPreference.setResetFlag(true)

        // Cookie removal runs on its own thread, so this method returns before the cookies are
        // gone.
        RemoveCookiesThread(context).start()

    }

    /**
     * Reads the whole response stream, so the body cannot be read again afterwards; a null body
     * does nothing.
     */
    fun printErrorResponse(context: Context?, responseBody: ResponseBody?) {
        val printer = Printer.getInstance(context)

        if (responseBody != null) {
            val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
            val sb = StringBuilder()
            var line: String?
            try {
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
                // The full error text, one newline after each line, is kept in Const.currentFlow
                // only when reading succeeds; on IOException the partial text is still logged.
                Const.currentFlow = sb.toString()

            } catch (e: IOException) {
                printer!!.logError("Exception:printResult:  " + Log.getStackTraceString(e))
            }

            printer!!.log("ErrorResult: $sb")

        }

    }

    /**
     * For the input {"a":"{\"b\":1}"}, removing backslashes gives {"a":"{"b":1}"}, the second
     * replace gives {"a":"{"b":1}}, and the third gives {"a":{"b":1}}. Every backslash is dropped,
     * not only those before quotes, and null input throws.
     */
    fun removeJsonEscapes(jsonMessage: String?): String {
        return jsonMessage!!
                .replace("\\", "")
                .replace("}\"", "}")
                .replace("\"{", "{")
    }

    /**
     * A null body yields an empty string, and an IOException yields the literal "did not work"
     * rather than an exception.
     */
    fun requestBodyToString(request: RequestBody?): String {
        val buffer = Buffer()
        try {
            if (request == null)
                return ""
            request.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        } finally {
            // Runs on the early null return as well as after a normal read or a caught failure.
            buffer.close()
        }

    }

    /**
     * Unlike resetSdkOnKeyRefreshFailure, this clears only tokens and biometric data, and it keeps
     * the stored SDK config and etag.
     */
    fun clearBiometricAndTokens(context: Context) {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)
        printer!!.log("calling clearBiometricAndTokensData. reset biometric flags")

        appSharedPreference!!.removeKeys(Prefs.accessTokenKey, Prefs.accessTokenTypeKey, Prefs.refreshTokenKey, Prefs.accessTokenExpireTimeKey, Prefs.refreshTokenGeneratedAtKey)
        // The access-token sub entry takes the pending state when one exists and otherwise the
        // stored date; a null stored date throws through the !!.
        if (TextUtils.isEmpty(appSharedPreference.getPendingState())) {
            appSharedPreference.putValue(Prefs.accessTokenSubKey, appSharedPreference.getStoredDate()!!)
        } else {
            appSharedPreference.putValue(Prefs.accessTokenSubKey, appSharedPreference.getPendingState()!!)
        }
        appSharedPreference.removeKeys(Prefs.encryptedBiometricStringKey, Prefs.biometricSymmetricKeyKey, Prefs.biometricKeyChallengeKey)
        appSharedPreference.putValue(Prefs.biometricDisabledKey, true)
        appSharedPreference.putValue(Prefs.biometricOnboardedKey, false)
        appSharedPreference.setBiometricEnabled(false)
        Const.isRootCheckDone = false
        Const.isDeepLink = false
        try {
            AndroidKeyStore.deleteKey(Keys.fingerprintAuthSymmetricKey)

        } catch (e: KeyStoreException) {
            printer.logError("KeyStoreException in keyRefreshFailResetSdk " + Log.getStackTraceString(e))

        }
        appSharedPreference.setResetFlag(true)

        RemoveCookiesThread(context).start()

    }

    /**
     * Any cipher or key failure propagates to the caller instead of being logged here.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun decryptAes(value: String?, key: String?): String {
        val arrayOfByteEncrypt = Base64.decode(value, Base64.DEFAULT)
        val arrayOfByteKey = toKeyBytes(key)
        // The same 16 bytes serve as both key and IV, so the sender must have encrypted with that
        // exact pairing.
        val localIvParameterSpec = IvParameterSpec(arrayOfByteKey)
        val localSecretKeySpec = SecretKeySpec(arrayOfByteKey, Aes.algorithm)
        val localCipher = Cipher.getInstance(Aes.transformation)

        localCipher.init(Cipher.DECRYPT_MODE, localSecretKeySpec, localIvParameterSpec)
        return String(localCipher.doFinal(arrayOfByteEncrypt), StandardCharsets.UTF_8)
    }

    /**
     * Drops the pending SDK result held in Const so that a later flow does not deliver a stale
     * one.
     */
    fun flushResult(tag: String?, context: Context?) {
        val printer = Printer.getInstance(context)
        printer!!.log(tag, "ISdkResult is flushed")
        Const.sdkResult = null

    }

    /**
     * Signs with the primary server key, as generateBioRefreshKeyBody does, while the other
     * builders use the secondary key.
     */
    fun generateApproveAuthBody(context: Context, authChallenge: String?, authType: String?): String? {

        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        // This call sits outside the try, so a null Printer throws to the caller instead of
        // returning null.
        printer!!.logDebug("authChallenge: ", authChallenge)
        printer.logDebug("authType: ", authType)
        var body: String? = null

        try {
            val secretKey = ServerKeys(context).primaryKey
            body = JwtHelper.encryptBiometricAuthChallenge(secretKey, authChallenge, authType)

            printer.log("generateApproveAuthBody: $body")
        } catch (e: Exception) {
            printer.logError("Exception: generateApproveAuthBody :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateAuthHeader(context: Context): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null
        try {
            val secretKey = ServerKeys(context).secondaryKey

            // A fresh random nonce in the range 0 up to but not including Const.defaultCode makes
            // each header differ even for the same SDK id.
            val nonce = randomInt(Const.defaultCode)
            // Passes the stored SDK id as is, even when null; generateAuthHeaderFallback differs
            // only in turning null into an empty string.
            body = JwtHelper.encryptMsgWithNonce(secretKey, appPreference!!.getSdkId(), nonce)
            printer!!.log("AuthHeader: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: AuthHeader :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateAuthHeaderFallback(context: Context): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null
        try {
            val secretKey = ServerKeys(context).secondaryKey

            val nonce = randomInt(Const.defaultCode)
            val sdkId = appPreference!!.getSdkId().orEmpty()
            body = JwtHelper.encryptMsgWithNonce(secretKey, sdkId, nonce)
            printer!!.log("AuthHeader: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: AuthHeader :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateBioRefreshKeyBody(context: Context, refreshState: String?): String? {

        val printer = Printer.getInstance(context)

        var body: String? = null

        try {
            val secretKey = ServerKeys(context).primaryKey
            body = JwtHelper.encryptRefreshState(secretKey, refreshState)

            printer!!.log("generateBioRefreshSymmetricKeyBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBioRefreshSymmetricKeyBody :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateBiometricSymKeyBody(context: Context, biometricKeyChallenge: String?): String? {

        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null

        try {
            val secretKey = ServerKeys(context).secondaryKey
            body = JwtHelper.encryptBiometricKeyChallenge(secretKey, biometricKeyChallenge)

            printer!!.log("generateBiometricSymKeyBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBiometricSymKeyBody :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateUriBody(context: Context, uriCode: String?): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null
        var sdkId = ""
        try {
            val secretKey = ServerKeys(context).secondaryKey
            printer!!.log("generateBody uriCode: $uriCode")
            // The value sent in the local named sdkId is the stored transaction id, with null
            // turned into an empty string.
            sdkId = appPreference!!.getTrxId().orEmpty()
            body = JwtHelper.encryptSdkIdAuthCode(secretKey, sdkId, uriCode)
            printer.log("generateBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody :  " + Log.getStackTraceString(e))
        }
        return body
    }

    fun generateMetaDataBody(context: Context, metadata: MetaData): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null
        try {
            val secretKey = ServerKeys(context).secondaryKey
            body = JwtHelper.encryptMetaData(secretKey, metadata)
            printer!!.log("MetaData enc body: $body")

        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody :  " + Log.getStackTraceString(e))
        }
        return body
    }

    fun generatePreRegisterBody(context: Context, preRegisteredDataMap: Map<*, *>?): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null

        try {
            val secretKey = ServerKeys(context).secondaryKey
            printer!!.log("preRegister Map: $preRegisteredDataMap")
            // A null map throws at the !!, which the catch turns into a logged error and a null
            // result.
            body = JwtHelper.encryptPreRegisteredData(secretKey, preRegisteredDataMap!!)

            printer.log("generateBody: preRegister: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody preRegister:  " + Log.getStackTraceString(e))
        }

        return body
    }

    /**
     * upperLimit must be positive or SecureRandom throws IllegalArgumentException; the result lies
     * between 0 and upperLimit minus 1.
     */
    fun randomInt(upperLimit: Int): Int {
        val seed = SecureRandom()
        return seed.nextInt(upperLimit)

    }

    fun generateRefreshTokenBody(context: Context, refreshToken: String?): String? {
        val printer = Printer.getInstance(context)

        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null
        var sdkId = ""
        try {
            val secretKey = ServerKeys(context).secondaryKey
            sdkId = appPreference!!.getSdkId().orEmpty()
            body = JwtHelper.encryptRefreshTokenSdkId(secretKey, refreshToken, sdkId)
            printer!!.log("generateBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody :  " + Log.getStackTraceString(e))
        }
        return body
    }

    fun generateRefreshKeyBody(context: Context, refreshState: String?): String? {

        val printer = Printer.getInstance(context)

        var body: String? = null

        try {
            val secretKey = ServerKeys(context).secondaryKey
            body = JwtHelper.encryptRefreshStateAndNonce(secretKey, refreshState)

            printer!!.log("generateRefreshSymmetricKeyBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateRefreshSymmetricKeyBody :  " + Log.getStackTraceString(e))
        }

        return body
    }

    fun generateReportErrorBody(context: Context, sdkError: SdkError): String? {
        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null

        try {
            val secretKey = ServerKeys(context).secondaryKey

            body = JwtHelper.encryptSdkError(context, secretKey, sdkError)
            printer!!.log("reportError enc body: $body")

        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody :  " + Log.getStackTraceString(e))
        }
        return body
    }

    fun generateTokenSharedCodeBody(context: Context, access_token: String?, exchange_type: String?, market: String?, target_client_id: String?): String? {

        val printer = Printer.getInstance(context)
        appPreference = AppSharedPreference.getInstance(context)
        var body: String? = null

        try {
            val secretKey = ServerKeys(context).secondaryKey

            body = JwtHelper.encryptAccessTokenExchange(secretKey, access_token, exchange_type, market, target_client_id)

            printer!!.log("generateBody: $body")
        } catch (e: Exception) {
            printer!!.logError("Exception: generateBody :  " + Log.getStackTraceString(e))
        }

        return body
    }

    /**
     * Formats in the US locale using the pattern order year, day, month.
     */
    fun formatDate(millis: Long): String {
        val d = Date(millis)
        val sdf = SimpleDateFormat("yyyy-dd-MM", Locale.US)
        return sdf.format(d)
    }

    /**
     * Uses the device's default locale and time zone, so the same input can render differently on
     * different devices.
     */
    fun formatDateTime(epochSec: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(epochSec))
    }

    fun isBioRefreshStateExpired(context: Context): Boolean {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)

        val expiry = appSharedPreference!!.getBioRefreshStateExpiry()!!
        printer!!.logDebug("bioRefreshStateExpiry:: $expiry")
        printer.logDebug("System.currentTimeMillis():: " + System.currentTimeMillis())

        // Zero means no expiry was stored, and that case counts as not expired. For example, 0
        // gives false, while a deadline of 1000 against any current clock gives true.
        if (expiry == 0L) {
            printer.logDebug("Utility", "bioRefreshStateExpiry not found, returning false")
            return false
        }

        return System.currentTimeMillis() > expiry

    }

    /**
     * Reads a different stored deadline from isBioSymmKeyExpired and has no zero guard, so a
     * stored 0 reads as expired.
     */
    fun isBioSymmKeyExpiredNow(context: Context): Boolean {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)

        val expiry = appSharedPreference!!.getBiometricSymmetricKeyExpiry()!!
        printer!!.logDebug("bioSymmKeyExpiry:: $expiry")
        printer.logDebug("System.currentTimeMillis():: " + System.currentTimeMillis())

        return System.currentTimeMillis() > expiry
    }

    /**
     * A null context returns false without querying; only SUCCESS counts, so states such as update
     * required or disabled also count as unavailable.
     */
    fun isGmsAvailable(context: Context?): Boolean {
        val gmsAvl =
                if (context == null) false else GoogleApiAvailabilityLight.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        return gmsAvl
    }

    /**
     * Mirrors the Play services check using the Huawei result code, again returning false for a
     * null context or any non-success status.
     */
    fun isHmsAvailable(context: Context?): Boolean {
        val hmsAvl =
                if (context == null) false else HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
        return hmsAvl
    }

    fun isRefreshStateExpired(context: Context): Boolean {
        val appSharedPreference = AppSharedPreference.getInstance(context)
        val printer = Printer.getInstance(context)

        val expiry = appSharedPreference!!.getRefreshStateExpiry()!!
        printer!!.logDebug("refreshStateExpiry:: $expiry")
        printer.logDebug("System.currentTimeMillis():: " + System.currentTimeMillis())

        // As in isBioRefreshStateExpired, a stored 0 means no deadline and returns false rather
        // than expired.
        if (expiry == 0L) {
            printer.logDebug("Utility", "refreshStateExpiry not found, returning false")
            return false
        }

        return System.currentTimeMillis() > expiry

    }

}
