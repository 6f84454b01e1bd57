/*
 * Shared holder for the SIM content response, with a lookup that maps a content entry id to its
 * content path. Data is posted from any thread, so findValue sees only what the main thread has
 * applied.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.sim.ContentEntry;
import it.vodafone.my190.model.net.sim.SimResponse;

public class ConfigStore {
    private static ConfigStore instance;
    private MutableLiveData<SimResponse> data = new MutableLiveData<>();

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void setData(SimResponse response) {
        this.data.postValue(response);
    }

    public LiveData<SimResponse> getData() {
        return this.data;
    }

    // The last entry whose id matches wins
    public String findValue(String id) {
        // The id match ignores case, so with entries A→x and a→z a lookup of "a" returns z. A null
        // response, content, entry list or entry id throws and is caught, and any path matched
        // before the failure is still returned.
        String value = null;
        try {
            for (ContentEntry contentEntry : this.data.getValue().content.entries) {
                if (contentEntry.id.equalsIgnoreCase(id)) {
                    value = contentEntry.contentPath;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public void clear() {
        this.data.setValue((SimResponse) null);
    }
}
