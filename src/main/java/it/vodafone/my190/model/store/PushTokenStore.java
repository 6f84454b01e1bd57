package it.vodafone.my190.model.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the latest push registration token for the running app; observers see each new token.
 */
public final class PushTokenStore {

    private static final PushTokenStore INSTANCE = new PushTokenStore();

    private final MutableLiveData<String> pushToken = new MutableLiveData<>();

    private PushTokenStore() {
    }

    public static PushTokenStore getInstance() {
        return INSTANCE;
    }

    /** May be called from a background thread (the registration service). */
    public void setPushToken(String token) {
        pushToken.postValue(token);
    }

    public LiveData<String> getPushToken() {
        return pushToken;
    }
}
