/*
 * A singleton holding the current list of environment infos in LiveData. It is filled by the
 * enrich steps of CustomerSessionManager and ResultBus, using the same objects whose live values
 * they then set. setData posts from any thread; clear runs on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.EnvironmentInfo;

import java.util.List;

public class SimManager {
    private static SimManager instance;
    private MutableLiveData<List<EnvironmentInfo>> data;

    private SimManager() {
        data = new MutableLiveData<>();
    }

    public static SimManager getInstance() {
        if (instance == null) {
            instance = new SimManager();
        }
        return instance;
    }

    public void setData(List<EnvironmentInfo> data) {
        this.data.postValue(data);
    }

    public MutableLiveData<List<EnvironmentInfo>> getData() {
        return data;
    }

    public void clear(){
        this.data.setValue(null);
    }
}
