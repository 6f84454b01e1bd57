/*
 * Shared LiveData holder for the current list of validation alerts, filled by posting from any
 * thread and emptied on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.config.model.Validation;

import java.util.List;

public class AlertListStore {

    private static AlertListStore instance = new AlertListStore();
    private MutableLiveData<List<Validation>> data = new MutableLiveData<>();

    private AlertListStore() {
    }

    public static AlertListStore getInstance() {
        if (instance == null) {
            instance = new AlertListStore();
        }
        return instance;
    }

    public void setData(List<Validation> list) {
        this.data.postValue(list);
    }

    public MutableLiveData<List<Validation>> getData() {
        return this.data;
    }

    /**
     * Synchronous setValue requires the main thread; a setData posted just before can still land
     * afterwards.
     */
    public void clear() {
        this.data.setValue(null);
    }
}
