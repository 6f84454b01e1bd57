/*
 * Shared holder for the SIM balance response, posted from any thread and read through a read-only
 * LiveData.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;

public class ProfileStore {
    private static ProfileStore instance;
    private MutableLiveData<SimBalanceResponse> data = new MutableLiveData<>();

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
        this.data.postValue(list);
    }

    public void clear() {
        this.data.setValue((SimBalanceResponse) null);
    }
}
