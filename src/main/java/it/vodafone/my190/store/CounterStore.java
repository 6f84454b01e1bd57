/*
 * Shared holder for two related pieces of counter state: the raw counters response and the chart
 * models built for the list. Each setter posts, so both values may arrive on the main thread at
 * different moments.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.model.net.counters.model.CountersResponse;

import java.util.List;

public class CounterStore {
    private static CounterStore instance;
    private MutableLiveData<CountersResponse> counterDetail = new MutableLiveData<>();
    private MutableLiveData<List<ChartModelBase>> counterList = new MutableLiveData<>();

    private CounterStore() {
    }

    public static CounterStore getInstance() {
        if (instance == null) {
            instance = new CounterStore();
        }
        return instance;
    }

    public LiveData<CountersResponse> getCounterDetail() {
        return this.counterDetail;
    }

    public void setCounterDetail(CountersResponse response) {
        this.counterDetail.postValue(response);
    }

    public LiveData<List<ChartModelBase>> getCounterList() {
        return this.counterList;
    }

    public void setCounterList(List<ChartModelBase> list) {
        this.counterList.postValue(list);
    }

    /**
     * Both values are cleared synchronously and in order, so this must run on the main thread;
     * observers of the detail see null before the list does.
     */
    public void clear() {
        this.counterDetail.setValue(null);
        this.counterList.setValue(null);
    }
}
