/*
 * A singleton whose only operation besides lookup is clear, which sets its private LiveData to
 * null synchronously. With no getter, nothing outside the class can observe it.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

public class SignalStore {
    private static SignalStore instance;
    private MutableLiveData<Object> data;

    private SignalStore() {
        data = new MutableLiveData<>();
    }

    public static SignalStore getInstance() {
        if (instance == null) {
            instance = new SignalStore();
        }
        return instance;
    }

    public void clear(){
        data.setValue(null);
    }
}
