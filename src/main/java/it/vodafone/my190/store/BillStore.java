/*
 * Shared holder for the SIM balance-empty response; writers post from any thread, and readers get
 * only a read-only LiveData view.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.balance.SimBalanceEmptyResponse;

public class BillStore {
    private static BillStore instance;
    private MutableLiveData<SimBalanceEmptyResponse> data = new MutableLiveData<>();

    private BillStore() {
    }

    public static BillStore getInstance() {
        if (instance == null) {
            instance = new BillStore();
        }
        return instance;
    }

    public LiveData<SimBalanceEmptyResponse> getData() {
        return this.data;
    }

    public void setData(SimBalanceEmptyResponse data) {
        this.data.postValue(data);
    }

    /**
     * setValue makes the reset immediate, so it must be called on the main thread.
     */
    public void clear() {
        this.data.setValue((SimBalanceEmptyResponse) null);
    }
}
