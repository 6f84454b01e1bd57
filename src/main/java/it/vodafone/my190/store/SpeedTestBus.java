package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;

/**
 * Single holder of the latest PasswordChangeResponse, exposed read-only as LiveData.
 */
public class SpeedTestBus {
    private static SpeedTestBus instance;
    private n<PasswordChangeResponse> data;

    private SpeedTestBus() {
        data = new n<>();
    }

    public static SpeedTestBus getInstance() {
        if (instance == null) {
            instance = new SpeedTestBus();
        }
        return instance;
    }

    public LiveData<PasswordChangeResponse> getData() {
        return data;
    }

    public void setData(PasswordChangeResponse data) {
        this.data.a(data);
    }

    public void clear() {
        this.data.b((PasswordChangeResponse) null);
    }

}
