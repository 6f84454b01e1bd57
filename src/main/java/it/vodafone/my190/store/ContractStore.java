/*
 * Shared holder for the reward response, exposed to readers as read-only LiveData.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import it.vodafone.my190.model.net.reward.model.RewardResponse;

public class ContractStore {
    private static ContractStore instance;
    private MutableLiveData<RewardResponse> data = new MutableLiveData<>();

    private ContractStore() {
    }

    public static ContractStore getInstance() {
        if (instance == null) {
            instance = new ContractStore();
        }
        return instance;
    }

    public LiveData<RewardResponse> getData() {
        return this.data;
    }

    public void setData(RewardResponse list) {
        this.data.postValue(list);
    }

    /**
     * Unlike the other stores, the reset is posted, so it may be called off the main thread; if
     * several posts are pending, only the last posted value is delivered.
     */
    public void clear() {
        this.data.postValue((RewardResponse) null);
    }
}
