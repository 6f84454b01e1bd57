package it.vodafone.my190.store;

import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;

/**
 * Single holder of the latest middle cards response. getData returns the writable holder itself.
 */
public class ProfileBus {
    private static ProfileBus instance;
    private n<MiddleCardResponse> data;

    private ProfileBus() {
        data = new n<>();
    }

    public static ProfileBus getInstance() {
        if (instance == null) {
            instance = new ProfileBus();
        }
        return instance;
    }

    public n<MiddleCardResponse> getData() {
        return data;
    }

    public void setData(MiddleCardResponse data) {
        this.data.a(data);
    }

    public void clear() {
        this.data.b((MiddleCardResponse) null);
    }

}
