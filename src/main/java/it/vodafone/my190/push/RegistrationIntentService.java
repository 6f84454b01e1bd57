/*
 * Fetches an InstanceID push token on the IntentService worker thread and stores it in
 * PushTokenStore. Any failure, including Errors since Throwable is caught, is only logged, and the
 * store is then left without an update.
 */
package it.vodafone.my190.push;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import it.vodafone.my190.model.store.PushTokenStore;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken blocks on the network, which is acceptable here because onHandleIntent runs
            // off the main thread.
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            PushTokenStore.getInstance().setPushToken( token );
            Log.d(TAG, "GCM Registration Token received");

        } catch (Throwable e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }
}
