package it.vodafone.my190.store;

import android.arch.lifecycle.n;

/**
 * Exposes only clear, which StoreManager.clearAll calls to reset the held value.
 */
public class SignalStore {
    private static SignalStore instance;
    private n<Object> data;

    private SignalStore() {
        data = new n<>();
    }

    public static SignalStore getInstance() {
        if (instance == null) {
            instance = new SignalStore();
        }
        return instance;
    }

    public void clear(){
        data.b((Object) null);
    }
}
