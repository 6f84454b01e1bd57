/*
 * A singleton holding the latest convergence status response, exposed as read-only LiveData.
 * setData posts from any thread, and clear sets null on the main thread. StoreManager reads this
 * value into snapshots and posts it back on restore.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.convergence.model.ConvergenceStatusResponse;

public class ConvergenceStatusStore {

    private static ConvergenceStatusStore instance;
    private MutableLiveData<ConvergenceStatusResponse> data;

    private ConvergenceStatusStore() {
        data = new MutableLiveData<>();
    }

    public static ConvergenceStatusStore getInstance() {
        if (instance == null) {
            instance = new ConvergenceStatusStore();
        }
        return instance;
    }

    public LiveData<ConvergenceStatusResponse> getData() {
        return data;
    }

    public void setData(ConvergenceStatusResponse data) {
        this.data.postValue(data);
    }

    public void clear(){
        this.data.setValue((ConvergenceStatusResponse) null);
    }
}
