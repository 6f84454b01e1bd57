/*
 * Lazily created single store for the latest convergence info. Writers post into a
 * MutableLiveData, and readers observe it through the read-only LiveData view.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;

/**
 * Single holder of the latest convergence info response, exposed read-only as LiveData.
 */
public class ConvergenceStore {

    private static ConvergenceStore instance;
    private MutableLiveData<ConvergenceInfoResponse> data;

    private ConvergenceStore() {
        data = new MutableLiveData<>();
    }

    public static ConvergenceStore getInstance() {
        if (instance == null) {
            instance = new ConvergenceStore();
        }
        return instance;
    }

    public LiveData<ConvergenceInfoResponse> getConvergenceInfo() {
        return data;
    }

    public void setResponse(ConvergenceInfoResponse data) {
        // postValue moves the value to the main thread, so any thread may call this. If several
        // posts happen before it runs, observers get only the last one.
        this.data.postValue(data);
    }

    public void clear(){
        // Clearing posts null rather than removing the value, so observers are notified with null
        // and must handle it.
        this.data.postValue((ConvergenceInfoResponse) null);
    }
}
