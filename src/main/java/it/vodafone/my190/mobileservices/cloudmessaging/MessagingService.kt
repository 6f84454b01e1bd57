/*
 * Receives push messages and token refreshes. A message that the isMceMessage check accepts goes
 * whole to the superclass. Any other message posts at most one system notification, taken from its
 * notification block if it has one, else from the data payload's title and body, and any data is
 * also passed to two further handlers. Tapping the notification opens the message's deep link when
 * that yields a Uri, otherwise the main activity.
 */
package it.vodafone.my190.mobileservices.cloudmessaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService

import com.google.firebase.messaging.RemoteMessage

import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.main.MainActivity

import java.net.URISyntaxException

class MessagingService : FcmMessagingService() {

    /**
     * Data-payload key for the link opened on tap, read in both the notification-block path and
     * the data-only path.
     */
    private val deepLinkKey = "deeplink"

    /**
     * Returns null instead of throwing, so a malformed link makes the notification fall back to
     * the main activity rather than being dropped.
     */
    private fun parseDeepLink(deepLink: String): Uri? {
        return try {
            Uri.parse(deepLink)
        } catch (e: URISyntaxException) {
            MyVFLog.warn("FCM", "Invalid URI syntax: $deepLink")
            null
        } catch (e: Exception) {
            MyVFLog.warn("FCM", "Unexpected error parsing deep link: $e")
            null
        }
    }

    /**
     * The link's hash is the request code, so links with different hashes get separate
     * PendingIntents and do not replace one another; FLAG_ONE_SHOT lets each be sent only once.
     */
    private fun buildDeepLinkIntent(deepLink: String): PendingIntent {
        val uri = parseDeepLink(deepLink) ?: Uri.EMPTY
        if (uri == Uri.EMPTY) {
            return buildMainIntent()
        }
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return PendingIntent.getActivity(
            this,
            deepLink.hashCode(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Request code 0 and an equal intent on every call mean all notifications without a usable
     * link share one PendingIntent to the main activity.
     */
    private fun buildMainIntent(): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun postNotification(title: String, message: String, pendingIntent: PendingIntent) {
        // The current time truncated to Int gives each notification a fresh id in the normal case,
        // so a new one does not replace an earlier one.
        val notificationId = System.currentTimeMillis().toInt()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = NotificationCompat.Builder(this, "My Vodafone")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        com.mirenix.sdk.AppFeatures.onNewToken(this)
        MyVFLog.debug("FCM", "Refreshed token: $token")
    }

    /**
     * The pending intent is built even when nothing is posted; posting needs both title and
     * message, so, for example, a data payload with a title but no body shows nothing.
     */
    private fun showNotificationFor(title: String?, message: String?, deepLink: String?) {
        val pendingIntent = if (deepLink != null) {
            buildDeepLinkIntent(deepLink)
        } else {
            buildMainIntent()
        }
        if (title != null && message != null) {
            postNotification(title, message, pendingIntent)
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MyVFLog.debug("FCM", "From: ${remoteMessage.from}")

        // Acoustic MCE messages are handled by the push SDK
        if (isMceMessage(remoteMessage)) {
            super.onMessageReceived(remoteMessage)
            // Returning here keeps such messages away from the notification and data handling
            // below.
            return
        }

        val remoteMessageNotification = remoteMessage.notification

        if (remoteMessageNotification != null) {
            // Title and body come from the notification block, but the deep link still comes from
            // the data payload.
            showNotificationFor(
                remoteMessage.notification?.title,
                remoteMessage.notification?.body,
                remoteMessage.data[deepLinkKey])
        }

        // The handlers below run whether or not the notification branch above ran; the data's
        // own notification is posted only when the message had no notification block.
        if (remoteMessage.data.isNotEmpty()) {
            MyVFLog.debug("FCM", "Message data payload: ${remoteMessage.data}")
            // This is the app's only FCM service: PicUp pushes ("pushType") and the residential
            // pushes ("x-url") are handed on to their handlers, which ignore any other data.
            com.mirenix.sdk.AppFeatures.handleMessage(this, remoteMessage)
            it.vodafone.my190.PushResidentialMessagingService.handleDataMessage(remoteMessage.data)
            if (remoteMessageNotification == null) {
                showNotificationFor(
                    remoteMessage.data["title"],
                    remoteMessage.data["body"],
                    remoteMessage.data[deepLinkKey])
            }
        }
    }
}
