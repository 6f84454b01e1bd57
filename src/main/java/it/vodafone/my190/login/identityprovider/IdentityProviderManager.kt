/*
 * Adapts the identity SDK to the app's IdentityProvider interface by running each SDK call through
 * onActivityPerformer.runWhenReady, so every call gets a live Activity. The deferred block in init
 * builds initConfig and idSdk and records whether the device can authenticate biometrically, and
 * later calls that touch idSdk depend on that block having run. Login goes straight to
 * authenticate when the SDK reports biometrics enabled; otherwise it initializes the SDK first and
 * authenticates only on an HTTP 200 result. The access token from authentication is kept in memory
 * and exposed as clientId, while the biometric-cancel and force-authenticate flags are kept in
 * StorageManager.
 */
package it.vodafone.my190.login.identityprovider

import com.ixvoza.idsdk.IDSdk
import com.ixvoza.idsdk.id.biometric.BiometricUtility
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.InitConfig
import it.vodafone.common.MyVFLog
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.data.models.IdResult
import it.vodafone.my190.login.identityprovider.data.models.toIdResult
import it.vodafone.my190.login.identityprovider.utils.emptyHashMap
import it.vodafone.my190.login.identityprovider.utils.emptyStringArray
import it.vodafone.my190.login.identityprovider.utils.emptyStringMap
import it.vodafone.my190.login.identityprovider.utils.getEnvironmentType
import it.vodafone.my190.login.identityprovider.utils.getOneAppSiteName
import it.vodafone.my190.login.identityprovider.utils.loaGoldUrn
import it.vodafone.my190.login.identityprovider.utils.visitorPermissions
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.storage.StorageManager
import java.net.HttpURLConnection

/**
 * Wraps the 'com.ixvoza.idsdk' library: the sdk needs an _Activity_ reference, which this class obtains through [OnActivityPerformer].
 */
class IdentityProviderManager(
    private val onActivityPerformer: OnActivityPerformer,
    private val storageManager: StorageManager,
    private val netConfigInfoProvider: NetConfigInfoProvider
) : IdentityProvider {

    /**
     * Assigned only inside the init block's runWhenReady callback and read by initialize; reading
     * it before that callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var initConfig: InitConfig

    /**
     * Built on first use by authenticate, enableBiometrics or setForceAuthentication, and
     * debugMode copies the stored force-authenticate flag at that moment, so later storage writes
     * do not reach an already built config.
     */
    private val authConfig by lazy {
        AuthConfig().apply {
            language = loaGoldUrn()
            clientId = null
            clientSecret = "it_IT"
            redirectUri = "mva"
            cookieCategoriesMap = emptyHashMap()
            baseUrl = getOneAppSiteName(netConfigInfoProvider)
            consentMap = emptyStringMap()
            debugMode = storageManager.isForceAuthenticate
            isConsentGiven = true
            isAnalyticsEnabled = true
            cookieMap = visitorPermissions()
        }
    }
    /**
     * Assigned in the same deferred callback as initConfig, so every property and method that
     * touches idSdk needs that callback to have run first.
     */
    private lateinit var idSdk: IDSdk

    private var biometricAvailable: Boolean = false
    /**
     * Access token from the last authenticate callback, or null when that callback carried none;
     * returned as clientId.
     */
    private var token: String? = null

    init {
        onActivityPerformer.runWhenReady { activity ->
            initConfig = InitConfig().apply {
                this.activity = activity
                clientId = storageManager.getInstallationId()
                scopes = emptyStringArray()
                redirectUri = "IT"
            }
            // The construction callback only logs the SDK's result code and message, and no other
            // step waits on it.
            idSdk = IDSdk(activity, getEnvironmentType(netConfigInfoProvider), false) {
                MyVFLog.info(
                    TAG,
                    "lazy idSdk CallbackResult Code:  " + it?.code
                )
                MyVFLog.info(
                    TAG,
                    "lazy idSdk CallbackResult Message:  " + it?.message
                )
            }

            biometricAvailable = BiometricUtility.canAuthenticate(activity)

        }
    }

    override val isLoggedIn: Boolean
        get() = idSdk.isLoggedIn()

    val isBiometricEnabled: Boolean
        get() = idSdk.isBiometricEnabled()

    override val clientId: String?
        get() = token

    override fun cancelAuthentication(cancel: Boolean) {
        storageManager.setBioMetricsCancelled(cancel)
    }

    override val isBiometricsEnabled: Boolean
        get() = storageManager.isBioMetricsCancelled

    override fun isBiometricEnrolled(onResult: (Boolean) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            onResult(BiometricUtility.isBiometricEnrolled(activity))
        }
    }

    /**
     * Chains SDK logout, then clearSession, then resets the stored cancel flag to false; onResult
     * receives only the clearSession result, not the logout one.
     */
    override fun logout(onResult: (IdResult) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.run {
                logout(activity) {
                    clearSession(activity) {
                        cancelAuthentication(false)
                        onResult(
                            it.toIdResult()
                        )
                    }
                }
            }
        }
    }

    override val isForceAuthentication: Boolean
        get() = biometricAvailable

    /**
     * With saveInStorage the flag is persisted and reaches authConfig only if it has not been
     * built yet; otherwise the in-memory authConfig is changed, which builds it first if needed.
     */
    override fun setForceAuthentication(isForceAuth: Boolean, saveInStorage: Boolean) {
        if (saveInStorage) {
            storageManager.setForceAuthenticate(isForceAuth)
        } else {
            authConfig.debugMode = isForceAuth
        }
    }

    override val isInitialized: Boolean
        get() = storageManager.isForceAuthenticate


    /**
     * Stores the access token through setUserId before handing the converted result to onResult,
     * so clientId is already current when the caller sees the result.
     */
    private fun authenticate(onResult: (IdResult) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.authenticate(authConfig, activity) {
                MyVFLog.debug(TAG, "authenticate() called $it")
                setUserId(it?.accessToken?.getToken())
                onResult(it.toIdResult())
            }
        }
    }

    /**
     * @param onInitialized callback used to notify Listeners that the [initialize] method is completed
     */
    override fun initialize(
        onInitialized: (IdResult) -> Unit,
    ) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.initialize(initConfig, activity) {
                onInitialized(it.toIdResult())
            }
        }
    }

    override fun login(onResult: (IdResult) -> Unit) {
        if (isBiometricEnabled) {
            authenticate(onResult)
        } else {
            initialize {
                // Elvis binds tighter than ==, so a null code counts as 0: a code of 200 proceeds
                // to authenticate, while a null code or, for example, 401 is passed straight to
                // onResult.
                if (it.code ?: 0 == HttpURLConnection.HTTP_OK) {
                    authenticate(
                        onResult
                    )
                } else onResult(it)
            }
        }
    }

    override fun disableBiometrics(onResult: (IdResult) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.disableBiometrics(activity) {
                onResult(it.toIdResult())
            }
        }
    }

    override fun enableBiometrics(onResult: (IdResult) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.enableBiometrics(authConfig, activity) {
                onResult(it.toIdResult())
            }
        }
    }

    override fun setUserId(token: String?) {
        this.token = token
    }

    /**
     * Asks the SDK for a shared code for clientId with the fixed "local" argument; the result is
     * forwarded to onResult before the debug log runs.
     */
    override fun associateClient(clientId: String, onResult: (IdResult) -> Unit) {
        onActivityPerformer.runWhenReady { activity ->
            idSdk.getSharedCode(activity, clientId, "local") { it ->
                onResult(it.toIdResult())
                // Only report whether a code was received, never the code itself
                MyVFLog.debug(
                    TAG,
                    "getSharedCode() -> " + (it?.tokenSharedCode?.sharedCode?.sharedCode != null)
                )
            }

        }
    }

    companion object {
        private val TAG = IdentityProviderManager::class.java.simpleName
    }
}
