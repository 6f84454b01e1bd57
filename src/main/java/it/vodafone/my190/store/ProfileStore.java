package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;

/**
 * Single shared holder for the latest SimBalanceResponse. getInstance builds it on the first call
 * and returns that same object afterwards.
 */
public class ProfileStore {
    private static ProfileStore instance;
    private n<SimBalanceResponse> data = new n<>();

    private ProfileStore() {
    }

    public static ProfileStore getInstance() {
        if (instance == null) {
            instance = new ProfileStore();
        }
        return instance;
    }

    public LiveData<SimBalanceResponse> getData() {
        return this.data;
    }

    public void setData(SimBalanceResponse list) {
        this.data.a(list);
    }

    public void clear() {
        this.data.b((SimBalanceResponse) null);
    }
}
