/*
 * A singleton holding the latest bottom-cards response in LiveData. getData exposes the mutable
 * instance, so callers can also write to it directly. setData posts from any thread; clear sets
 * null synchronously on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;

public class BottomCardsBus {
    private static BottomCardsBus instance;
    private MutableLiveData<BottomCardsResponse> data;

    private BottomCardsBus() {
        data = new MutableLiveData<>();
    }

    public static BottomCardsBus getInstance() {
        if (instance == null) {
            instance = new BottomCardsBus();
        }
        return instance;
    }

    public MutableLiveData<BottomCardsResponse> getData() {
        return data;
    }

    public void setData(BottomCardsResponse data) {
        this.data.postValue(data);
    }

    public void clear() {
        this.data.setValue((BottomCardsResponse) null);
    }

}
