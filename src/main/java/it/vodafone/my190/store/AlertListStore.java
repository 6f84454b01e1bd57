package it.vodafone.my190.store;

import android.arch.lifecycle.n;
import it.vodafone.my190.model.net.config.model.Validation;

import java.util.List;

public class AlertListStore {

    /**
     * Built eagerly, so the null check below never runs.
     */
    private static AlertListStore instance = new AlertListStore();
    private n<List<Validation>> data = new n<>();

    private AlertListStore() {
    }

    public static AlertListStore getInstance() {
        if (instance == null) {
            instance = new AlertListStore();
        }
        return instance;
    }

    public void setData(List<Validation> list) {
        this.data.a(list);
    }

    /**
     * Hands out the n holder itself rather than a LiveData view, unlike most stores here.
     */
    public n<List<Validation>> getData() {
        return this.data;
    }

    public void clear() {
        this.data.b((List<Validation>) null);
    }
}
