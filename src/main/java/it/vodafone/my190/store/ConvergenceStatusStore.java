package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.convergence.model.ConvergenceStatusResponse;

/**
 * Single holder of the latest convergence status response, exposed read-only as LiveData.
 */
public class ConvergenceStatusStore {

    private static ConvergenceStatusStore instance;
    private n<ConvergenceStatusResponse> data;

    private ConvergenceStatusStore() {
        data = new n<>();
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
        this.data.a(data);
    }

    public void clear(){
        this.data.b((ConvergenceStatusResponse) null);
    }
}
