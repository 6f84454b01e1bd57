/*
 * A singleton holding the latest middle-card response in LiveData. The mutable instance is
 * exposed, so callers may write to it directly. setData posts from any thread; clear sets null on
 * the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;

public class ProfileBus {
    private static ProfileBus instance;
    private MutableLiveData<MiddleCardResponse> data;

    private ProfileBus() {
        data = new MutableLiveData<>();
    }

    public static ProfileBus getInstance() {
        if (instance == null) {
            instance = new ProfileBus();
        }
        return instance;
    }

    public MutableLiveData<MiddleCardResponse> getData() {
        return data;
    }

    public void setData(MiddleCardResponse data) {
        this.data.postValue(data);
    }

    public void clear() {
        this.data.setValue((MiddleCardResponse) null);
    }

}
