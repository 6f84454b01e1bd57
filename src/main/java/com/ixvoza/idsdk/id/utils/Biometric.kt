/*
 * Wraps AndroidX BiometricPrompt around an AES cipher built from a keystore key. enroll encrypts
 * the stored SDK ID and saves the result; the authenticate methods later decrypt that saved value,
 * and processResult compares it with the SDK ID. The encrypting flag set by the last start call
 * tells processResult which of the two to do, so a result must be processed on the instance that
 * started its prompt.
 */
package com.ixvoza.idsdk.id.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.exceptions.AesException
import com.ixvoza.idsdk.id.storage.Aes
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference

/**
 * The context, title and negativeButtonText must be non-null, or the init block throws; the same
 * prompt texts serve every flow.
 */
class Biometric(
    context: Context?, title: String?, description: String?,
    negativeButtonText: String?
) {
    private val prefs: AppSharedPreference?
    private val promptInfo: BiometricPrompt.PromptInfo
    private var prompt: BiometricPrompt? = null
    private var encrypting = false

    init {
        prefs = AppSharedPreference.getInstance(context!!)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setConfirmationRequired(true)
            .setTitle(title!!)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText!!)
            .build()
    }

    @Throws(AesException::class)
    fun authenticateContext(context: Context?, authCallback: BiometricPrompt.AuthenticationCallback?) {
        encrypting = false
        // Authentication needs a prior enrollment: without a saved encrypted string it throws
        // before any prompt is shown.
        if (prefs!!.getEncryptedStr() == null) throw AesException(
            ErrorMessage.missingEncryptedBiometricMessage
        )
        val key = AndroidKeyStore.getKey(Keys.fingerprintAuthSymmetricKey)
        // The cipher is wrapped in a CryptoObject and handed back in the success result, where
        // processResult uses it.
        val cipher = Aes.initDecryptCipher(prefs.getEncryptedStr(), key)
        val mainExecutor = ContextCompat.getMainExecutor(context!!)
        // The context must be a FragmentActivity, or this cast throws.
        prompt = BiometricPrompt(context as FragmentActivity, mainExecutor, authCallback!!)
        prompt!!.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher!!))
    }

    @Throws(AesException::class)
    fun authenticateActivity(activity: FragmentActivity?, authCallback: BiometricPrompt.AuthenticationCallback?) {
        encrypting = false
        if (prefs!!.getEncryptedStr() == null) throw AesException(
            ErrorMessage.missingEncryptedBiometricMessage
        )
        val key = AndroidKeyStore.getKey(Keys.fingerprintAuthSymmetricKey)
        val cipher = Aes.initDecryptCipher(prefs.getEncryptedStr(), key)
        val mainExecutor = ContextCompat.getMainExecutor(activity!!)
        prompt = BiometricPrompt(activity, mainExecutor, authCallback!!)
        prompt!!.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher!!))
    }

    @Throws(AesException::class)
    fun enroll(activity: Activity?, authCallback: BiometricPrompt.AuthenticationCallback?) {
        encrypting = true
        // Creates the keystore key on first enrollment; later enrollments reuse it.
        var key = AndroidKeyStore.getKey(Keys.fingerprintAuthSymmetricKey)
        if (key == null) {
            AndroidKeyStore.createKey(Keys.fingerprintAuthSymmetricKey, true)
            key = AndroidKeyStore.getKey(Keys.fingerprintAuthSymmetricKey)
        }
        val cipher = Aes.initEncryptCipher(key)
        val mainExecutor = ContextCompat.getMainExecutor(activity!!)
        prompt = BiometricPrompt(activity as FragmentActivity, mainExecutor, authCallback!!)
        prompt!!.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher!!))
    }

    /**
     * Returns false when the result carries no cipher, or when any encryption, decryption or
     * storage step throws.
     */
    fun processResult(result: BiometricPrompt.AuthenticationResult): Boolean {
        val cryptoObject = result.cryptoObject ?: return false
        val cipher = cryptoObject.cipher ?: return false
        return try {
            if (encrypting) {
                // Enrollment overwrites any previously saved encrypted string and reports success
                // once it is stored.
                val encrypted = Aes.encrypt(prefs!!.getSdkId(), cipher)
                prefs.setEncryptedStr(encrypted)
                true
            } else {
                // Succeeds only if the decrypted value equals the current SDK ID, so a changed SDK
                // ID fails until re-enrollment.
                TextUtils.equals(Aes.decrypt(prefs!!.getEncryptedStr(), cipher), prefs.getSdkId())
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Cancels the running biometric prompt, if any.
     */
    fun cancel() {
        Log.i(TAG, "cancel()")
        if (prompt != null) {
            Log.i(TAG, "cancelAuthentication()")
            prompt!!.cancelAuthentication()
        }
    }

    companion object {
        private val TAG = "Biometric"
    }
}
