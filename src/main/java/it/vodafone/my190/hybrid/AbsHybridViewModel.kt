/*
 * Builds the session data that hybrid screens receive, and exposes the collaborators that
 * subclasses and Java callers need. The init block selects the user line matching
 * userItemMsisdnArg, and onCleared clears it again, so that selection lasts only while the view
 * model lives. getHybridSessionJson reads the user, the sim profile live data, storage, the
 * tracker, the hybrid use case and the net config afresh on every call. It wraps them in a
 * HybridSession and serializes it with toJson2, so nothing is cached between calls.
 */
package it.vodafone.my190.hybrid

import android.app.Application
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import it.vodafone.common.containsIgnoreCase
import it.vodafone.common.getVersionName
import it.vodafone.common.toJson2
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.datamodels.SimProfileDataModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.User
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.hybrid.model.HybridSession
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.utils.buildUserAgent

/**
 * classe base per ViewModel degli HybridFragment
 *
 * @param application application da passare ad [AndroidViewModel]
 * @param userUseCase user use case
 * @param hybridUseCase hybrid use case
 * @param deepLinkExecutor deep link executor
 * @param userItemMsisdnArg msisdn associato al ViewModel per esporre all'esterno i dati dell'hybrid session
 */
@StabilityInferred(parameters = 0)
abstract class AbsHybridViewModel(
    application: Application,
    private val userUseCase: UserUseCase,
    private val storageManager: StorageManager,
    private val hybridUseCase: HybridUseCase,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val userItemMsisdnArg: String?,
    private val netConfigInfoProvider: NetConfigInfoProvider
) : AndroidViewModel(application) {

    /**
     * Runs only when a msisdn argument was given and leaves the current selection untouched
     * otherwise; onCleared undoes it.
     */
    init {
        userUseCase.user.let { user ->
            userItemMsisdnArg?.let {
                // setto la msisdn nell'utente per esporre all'esterno i dati dell'subscription
                user.updateUserItem(user.findUserItem(it))
            }
        }
    }

    /**
     * viene sostituito il valore dello stato LOGGED con `authenticated`
     *
     * @return stringa dello stato di autenticazione
     */
    private val authenticationStatus
        get() = userUseCase.user.currentStatusValue.let {
            // Only the LOGGED value is rewritten: a current status equal to LOGGED.value becomes
            // "authenticated", and any other status string is returned unchanged.
            if (it == User.AuthenticationState.LOGGED.value) "authenticated" else it
        }

    override fun onCleared() {
        super.onCleared()
        // Cleared under the same condition as in init, so a view model created without a msisdn
        // never resets a selection made elsewhere.
        userItemMsisdnArg?.let {
            // resetto la msisdn dell'utente
            userUseCase.user.updateUserItem(null)
        }
    }

    /**
     * Java callers see this as getDeepLinkExecutor(), while Kotlin code uses deepLinkExecutorArg.
     */
    @get:JvmName("getDeepLinkExecutor")
    val deepLinkExecutorArg: DeepLinkExecutor
        get() = deepLinkExecutor

    /**
     * Every value is read at call time, so two calls can differ if the user, the selected line or
     * the sim profile changed in between; isOverlayActive is copied into the session as given.
     */
    fun getHybridSessionJson(isOverlayActive: Boolean): String {
        val user = userUseCase.user
        // The live data value must be null or a SimProfileMenuNotificationResponse, otherwise the
        // cast throws; when it is null, paymentMode, accountType and accountRole all become null.
        val simProfileResponse =
            SimProfileDataModel.instance.simProfileLiveData.value as SimProfileMenuNotificationResponse?
        val paymentMode = simProfileResponse?.result?.info?.paymentType
        val accountType = simProfileResponse?.result?.info?.profile?.code
        val accountRole = simProfileResponse?.result?.info?.role
        val mVLocalUser = user.loginName
        val phone = user.customerPhone
        val userName = user.userName
        val customerId = user.secret
        val accountId = user.accountHolder
        val authenticationStatus = authenticationStatus
        val osInstallationId = storageManager.getInstallationId()
        val osVersion = Build.VERSION.RELEASE
        val appVersion = getVersionName(getApplication())
        val platform = "Android"
        // Both alias and the line type are null when the use case has no current user item.
        val alias = userUseCase.currentUserItem?.msisdn
        val lobFromAdditionalEnrichment = userUseCase.currentUserItem?.type
        val requestHeader = hybridUseCase.requestHeader
        val adobeMcid = tealiumTracker.getAdobeMcid()
        val authHeader = hybridUseCase.authHeader
        val userAgent = getApplication<Application>().buildUserAgent("MyVodafone")
        val persistentBo = tealiumTracker.getPersistentBo()
        val isAuthenticatedMyvodafoneFlow = user.isAuthenticated()
        val subscriptionId = user.subscriptionId
        val msisdnIstant = user.msisdn
        // Copies type, msisdn, encryptedMsisdn, instantMsisdn and planType of each user item into
        // the API model in list order; an empty item list gives an empty availableLine.
        val availableListItem: List<AuthenticationResponseApiModel.ItemApiModel> =
            user.userItemList.map {
                AuthenticationResponseApiModel.ItemApiModel(
                    it.type,
                    it.msisdn,
                    it.encryptedMsisdn,
                    it.instantMsisdn,
                    it.planType
                )
            }
        val notificationFlag = user.notificationFlag
        val extraUrl = netConfigInfoProvider.extraUrl
        // Null when there is no MFA info or it has no status; otherwise the status enum constant's
        // name.
        val enrollmentStatusMFA = userUseCase.getMfaUserInfo()?.status?.name
        return HybridSession(
            mVLocalUser = mVLocalUser,
            phone = phone,
            userName = userName,
            customerId = customerId,
            accountId = accountId,
            authenticationStatus = authenticationStatus,
            osInstallationId = osInstallationId,
            paymentMode = paymentMode,
            osVersion = osVersion,
            accountType = accountType,
            appVersion = appVersion,
            platform = platform,
            alias = alias,
            lobFromAdditionalEnrichment = lobFromAdditionalEnrichment,
            requestHeader = requestHeader,
            adobeMcid = adobeMcid,
            authHeader = authHeader,
            userAgent = userAgent,
            persistentBo = persistentBo,
            isOverlayActive = isOverlayActive,
            accountRole = accountRole,
            isAuthenticatedMyvodafoneFlow = isAuthenticatedMyvodafoneFlow,
            subscriptionId = subscriptionId,
            msisdnIstant = msisdnIstant,
            availableLine = availableListItem,
            notificationFlag = notificationFlag,
            extraUrl = extraUrl,
            enrollmentStatusMFA = enrollmentStatusMFA
        ).toJson2
    }

    /**
     * Protected, so only subclasses reach the hybrid use case; Java sees it as getHybridUseCase().
     */
    @get:JvmName("getHybridUseCase")
    protected val hybridUseCaseArg: HybridUseCase
        get() = hybridUseCase

    @get:JvmName("getStorageManager")
    protected val storageManagerArg: StorageManager
        get() = storageManager

    fun getTealiumTracker(): TealiumTracker {
        return tealiumTracker
    }

    /**
     * Looks only at the x-a query parameter: a missing parameter yields false, otherwise the
     * result of containsIgnoreCase with "mfa" is returned.
     */
    fun isMfaDeepLink(data: Uri): Boolean =
        data.getQueryParameter("x-a")?.containsIgnoreCase("mfa") ?: false

}
