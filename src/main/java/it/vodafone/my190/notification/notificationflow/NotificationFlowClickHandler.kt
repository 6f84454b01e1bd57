/*
 * Turns a tap on an inbox notification into tracking and navigation: it tags the line the message
 * targets as the active asset, then opens the push deep link for that message id.
 */
package it.vodafone.my190.notification.notificationflow

import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.notification.model.AcousticNotification
import it.vodafone.my190.notification.model.Notification
import it.vodafone.my190.tealium.TealiumTracker

class NotificationFlowClickHandler(
    private val tealiumTracker: TealiumTracker,
    private val userUseCase: UserUseCase,
    private val deepLinkExecutor: DeepLinkExecutor,
) {
    fun handleNotificationClick(notification: Notification?) {
        // Plain Notification objects and null are ignored; only Acoustic ones carry an inbox id.
        val acousticNotification = notification as? AcousticNotification ?: return
        val inboxMessageId = acousticNotification.inboxMessageId

        // Without an id there is nothing to open, so no tracking happens either.
        if (inboxMessageId.isNullOrBlank()) return

        val userAsset = userUseCase.user.findByMsisdn(acousticNotification.msisdn)
        if (userAsset != null) {
            tealiumTracker.setActiveAsset(
                userAsset.msisdn,
                when {
                    // Landline is tested first, so a line flagged both ways is reported as Fixed;
                    // any other line gets an empty type.
                    userAsset.isLandline -> "Fixed"
                    userAsset.isPrepaid -> "Mobile"
                    else -> ""
                }
            )
        }

        val pushDeeplink = buildUri(
            nativeId = AnchorURIManager.NativeId.PUSH_IBM,
            params = mapOf(
                "messageId" to inboxMessageId,
                "overlayType" to "full"
            )
        )
        deepLinkExecutor.execute(pushDeeplink)
    }
}
