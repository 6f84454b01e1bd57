/*
 * A singleton LiveData for alert responses that also signals the app view model. After posting,
 * setData fires the splash event only for non-null responses not flagged as cached. StoreManager
 * marks snapshot alerts as cached, so restoring them does not fire it.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;

public class EventBus {
    private static EventBus instance;
    private MutableLiveData<AlertsResponse> data;

    private EventBus() {
        data = new MutableLiveData<>();
    }

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public LiveData<AlertsResponse> getData() {
        return data;
    }

    public void setData(AlertsResponse data) {
        this.data.postValue(data);
        if (data != null && this.data != null && !data.cached) {
            //Send signal only if data is not cached
            AppViewModel.getInstance().fireSplashEvent();
        }
    }

    public void clear() {
        this.data.setValue((AlertsResponse) null);
    }
}
