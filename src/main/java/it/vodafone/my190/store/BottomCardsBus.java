package it.vodafone.my190.store;

import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;

/**
 * Single holder of the latest bottom cards response. getData returns the writable holder itself,
 * not a LiveData view.
 */
public class BottomCardsBus {
    private static BottomCardsBus instance;
    private n<BottomCardsResponse> data;

    private BottomCardsBus() {
        data = new n<>();
    }

    public static BottomCardsBus getInstance() {
        if (instance == null) {
            instance = new BottomCardsBus();
        }
        return instance;
    }

    public n<BottomCardsResponse> getData() {
        return data;
    }

    public void setData(BottomCardsResponse data) {
        this.data.a(data);
    }

    public void clear() {
        this.data.b((BottomCardsResponse) null);
    }

}
