package it.vodafone.my190.store;

import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.EnvironmentInfo;

import java.util.List;

/**
 * Holds the environment info list. Both ResultBus and CustomerSessionManager set it during
 * enrichment, and the last caller wins.
 */
public class SimManager {
    private static SimManager instance;
    private n<List<EnvironmentInfo>> data;

    private SimManager() {
        data = new n<>();
    }

    public static SimManager getInstance() {
        if (instance == null) {
            instance = new SimManager();
        }
        return instance;
    }

    public void setData(List<EnvironmentInfo> data) {
        this.data.a(data);
    }

    public n<List<EnvironmentInfo>> getData() {
        return data;
    }

    public void clear(){
        this.data.b((List<EnvironmentInfo>) null);
    }
}
