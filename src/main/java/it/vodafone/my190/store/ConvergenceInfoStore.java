package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;

/**
 * Single holder of the latest convergence info response, exposed read-only as LiveData.
 */
public class ConvergenceInfoStore {

    private static ConvergenceInfoStore instance;
    private n<ConvergenceInfoResponse> data;

    private ConvergenceInfoStore() {
        data = new n<>();
    }

    public static ConvergenceInfoStore getInstance() {
        if (instance == null) {
            instance = new ConvergenceInfoStore();
        }
        return instance;
    }

    public LiveData<ConvergenceInfoResponse> getData() {
        return data;
    }

    public void setData(ConvergenceInfoResponse data) {
        this.data.a(data);
    }

    public void clear(){
        this.data.b((ConvergenceInfoResponse) null);
    }
}
