/*
 * Assembles a HybridSession object from the current user, the selected line, the sim profile live
 * data, storage, the tracker, the hybrid use case and the network config. It gathers the same
 * fields as the JSON builder in the hybrid view model, with three differences. It takes the app
 * version and user agent from DeviceInfo, reads user data through getter methods, and adds an
 * environment URL. Callers invoke the instance directly, as getHybridSession(true); each call
 * rebuilds the session from current state and returns the object unserialized.
 */
package it.vodafone.my190.hybrid

import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.common.DeviceInfo
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.datamodels.SimProfileDataModel
import it.vodafone.my190.domain.user.User
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.hybrid.model.HybridSession
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker

@StabilityInferred(parameters = 0)
class GetHybridSessionUseCase(
    private val userUseCase: UserUseCase,
    private val storageManager: StorageManager,
    private val hybridUseCase: HybridUseCase,
    private val tealiumTracker: TealiumTracker,
    private val netConfigInfoProvider: NetConfigInfoProvider,
    private val deviceInfo: DeviceInfo
    ) {

        /**
         * viene sostituito il valore dello stato LOGGED con `authenticated`
         *
         * @return stringa dello stato di autenticazione
         */
        private val authenticationStatus
            get() = userUseCase.user.currentStatusValue.let {
                // Only the LOGGED value is rewritten to "authenticated"; any other status string
                // passes through as is.
                if (it == User.AuthenticationState.LOGGED.value) "authenticated" else it
            }

        /**
         * Reads every value at call time and caches nothing, so the result reflects the user and
         * sim profile state at the moment of invoke.
         */
        private fun buildSession(isOverlayActive:Boolean): HybridSession {
            val user = userUseCase.user
            // The live data value must be null or a SimProfileMenuNotificationResponse, or the
            // cast throws; null leaves payment mode, account type and role null.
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
            val appVersion = deviceInfo.appVersion
            val platform = "Android"
            // Both are null when the use case has no current user item.
            val alias = userUseCase.currentUserItem?.msisdn
            val lobFromAdditionalEnrichment = userUseCase.currentUserItem?.type
            val requestHeader = hybridUseCase.requestHeader
            val adobeMcid = tealiumTracker.getAdobeMcid()
            val authHeader = hybridUseCase.authHeader
            // DeviceInfo builds the user agent from the two labels given here rather than from an
            // Application context.
            val userAgent = deviceInfo.buildUserAgent("MyVodafone", "Android")
            val persistentBo = tealiumTracker.getPersistentBo()
            val isAuthenticatedMyvodafoneFlow = user.isAuthenticated()
            val subscriptionId = user.getSubscriptionId()
            val msisdnIstant = user.getMsisdn()
            // Each user item is copied field by field into an API model, keeping list order; no
            // items gives an empty list.
            val availableListItem: List<AuthenticationResponseApiModel.ItemApiModel> =
                user.getUserItemList().map {
                    AuthenticationResponseApiModel.ItemApiModel(
                        it.type,
                        it.msisdn,
                        it.encryptedMsisdn,
                        it.instantMsisdn,
                        it.planType
                    )
                }
            val notificationFlag = user.getNotificationFlag()
            val extraUrl = netConfigInfoProvider.extraUrl
            // Null when there is no MFA info or no status, otherwise the status enum's name.
            val enrollmentStatusMFA = userUseCase.getMfaUserInfo()?.status?.name
            // Only this builder sets environment; its value comes from getEnvironmentUrl and is
            // typed as a non-null String.
            val environmentUrl: String = netConfigInfoProvider.getEnvironmentUrl()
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
                enrollmentStatusMFA = enrollmentStatusMFA,
                environment = environmentUrl
            )
        }

        /**
         * Lets callers use the instance as a function; isOverlayActive is copied into the session
         * unchanged.
         */
        operator fun invoke(isOverlayActive:Boolean) = buildSession(isOverlayActive)
    }
