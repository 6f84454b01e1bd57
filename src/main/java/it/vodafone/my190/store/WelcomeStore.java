/*
 * Shared holder for the welcome page response, the login screen content and a timestamp, each kept
 * in its own LiveData and updated by posting, so any thread may write them.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.loginscreen.model.LoginScreenContent;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomeResponse;

public class WelcomeStore {
    private static WelcomeStore instance;
    private MutableLiveData<WelcomeResponse> welcomeData = new MutableLiveData<>();
    private MutableLiveData<LoginScreenContent> statusData = new MutableLiveData<>();
    private MutableLiveData<Long> timestamp = new MutableLiveData<>();

    private WelcomeStore() {
    }

    public static WelcomeStore getInstance() {
        if (instance == null) {
            instance = new WelcomeStore();
        }
        return instance;
    }

    /**
     * Read-only view; only this store's setters change the value.
     */
    public LiveData<WelcomeResponse> getWelcomeData() {
        return this.welcomeData;
    }

    public void setWelcomeData(WelcomeResponse list) {
        this.welcomeData.postValue(list);
    }

    public LiveData<LoginScreenContent> getStatusData() {
        return this.statusData;
    }

    public void setStatusData(LoginScreenContent list) {
        this.statusData.postValue(list);
    }

    public LiveData<Long> getTimestamp() {
        return timestamp;
    }

    /**
     * The primitive long is boxed for the LiveData, and observers receive it later on the main
     * thread.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp.postValue(timestamp);
    }

}
