package it.vodafone.my190.store;

import android.arch.lifecycle.n;

import java.util.List;

public class ObjectListStore {
    /**
     * Built eagerly at class load, so getInstance needs no null check.
     */
    private static final ObjectListStore instance = new ObjectListStore();
    private n<List<Object>> data = new n<>();

    public static ObjectListStore getInstance() {
        return instance;
    }

    private ObjectListStore() {
    }

    public void setData(List<Object> list) {
        this.data.b(list);
    }

    public void clear() {
        this.data.b((List<Object>) null);
    }
}
