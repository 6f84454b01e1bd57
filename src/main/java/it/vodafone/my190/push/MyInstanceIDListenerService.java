package it.vodafone.my190.push;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Called when the InstanceID token is refreshed; starts the registration
     * service to fetch the new token.
     */
    @Override
    public void onTokenRefresh() {
        // Fetching and storing the new token is left to RegistrationIntentService.
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
