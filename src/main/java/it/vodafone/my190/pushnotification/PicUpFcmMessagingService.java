/*
 * Forwards each incoming Firebase message and each token refresh first to the inherited push
 * service, then to AppFeatures.
 */
package it.vodafone.my190.pushnotification;

import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class PicUpFcmMessagingService extends FcmMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        com.mirenix.sdk.AppFeatures.handleMessage(this, remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only this service is passed here, not the new token string.
        com.mirenix.sdk.AppFeatures.onNewToken(this);
    }
}
