/*
 * A singleton holding a password-change response, exposed as read-only LiveData. setData posts
 * from any thread. clear sets null synchronously, so it must run on the main thread;
 * StoreManager.clearAll calls it.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;

public class SpeedTestBus {
    private static SpeedTestBus instance;
    private MutableLiveData<PasswordChangeResponse> data;

    private SpeedTestBus() {
        data = new MutableLiveData<>();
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
        this.data.postValue(data);
    }

    public void clear() {
        this.data.setValue((PasswordChangeResponse) null);
    }

}
