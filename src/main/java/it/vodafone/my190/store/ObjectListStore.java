/*
 * Eagerly created holder for a generic object list; both writes use setValue and therefore must
 * happen on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ObjectListStore {
    private static final ObjectListStore instance = new ObjectListStore();
    private MutableLiveData<List<Object>> data = new MutableLiveData<>();

    public static ObjectListStore getInstance() {
        return instance;
    }

    private ObjectListStore() {
    }

    public void setData(List<Object> list) {
        this.data.setValue(list);
    }

    public void clear() {
        this.data.setValue(null);
    }
}
