package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import it.vodafone.my190.model.net.loginscreen.model.LoginScreenContent;
import it.vodafone.my190.model.net.welcomepage.mva10.WelcomeResponse;

/**
 * Holds welcome content, login screen content and a timestamp as three separate values. Unlike the
 * other stores, it has no clear method.
 */
public class WelcomeStore {
    private static WelcomeStore instance;
    private n<WelcomeResponse> welcomeData = new n<>();
    private n<LoginScreenContent> statusData = new n<>();
    private n<Long> timestamp = new n<>();

    private WelcomeStore() {
    }

    public static WelcomeStore getInstance() {
        if (instance == null) {
            instance = new WelcomeStore();
        }
        return instance;
    }

    public LiveData<WelcomeResponse> getWelcomeData() {
        return this.welcomeData;
    }

    public void setWelcomeData(WelcomeResponse list) {
        this.welcomeData.a(list);
    }

    public LiveData<LoginScreenContent> getStatusData() {
        return this.statusData;
    }

    public void setStatusData(LoginScreenContent list) {
        this.statusData.a(list);
    }

    public LiveData<Long> getTimestamp() {
        return timestamp;
    }

    /**
     * The primitive is boxed to Long before it is stored.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp.a(timestamp);
    }

}
