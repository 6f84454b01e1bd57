/*
 * A singleton holding the latest identify response in LiveData. Before posting, setResult enriches
 * it the same way the login store does. It loads the SIM label map, publishes the environment
 * infos to SimManager, and sets each info's live value from the map.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.identify.model.IdentifyResponse;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class ResultBus {
    /**
     * Created eagerly when the class loads, so getInstance returns this object without taking the
     * lazy branch.
     */
    private static ResultBus instance = new ResultBus();

    private MutableLiveData<IdentifyResponse> results;

    private ResultBus() {
        results = new MutableLiveData<>();
    }

    public static ResultBus getInstance() {
        if (instance == null) {
            instance = new ResultBus();
        }
        return instance;
    }

    public void setResult(IdentifyResponse data) {
        data = enrich(data);
        results.postValue(data);
    }

    /**
     * Single.fromCallable without a scheduler completes inside subscribe, so names is ready before
     * the loop. On error the map stays empty and every live value becomes null. For example,
     * labels {"X":"Home"} and infos valued "X" and "Y" give "Home" and null. SimManager holds the
     * same objects, so it sees the updated values.
     */
    private IdentifyResponse enrich(IdentifyResponse data) {
        if (data != null && data.getResult() != null && data.getResult().getEnvironmentInfos() != null) {
            final HashMap<String, String> names = new HashMap<>();
            Callable<HashMap<String, String>> c = () -> AppPreferences.getInstance().getSimLabelsMap();
            Single.fromCallable(c).subscribe(new SingleObserver<HashMap<String, String>>() {
                @Override
                public void onSuccess(HashMap<String, String> aliases) {
                    names.putAll(aliases);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    names.clear();
                }
            });
            ArrayList<EnvironmentInfo> environmentInfos = new ArrayList<>(Arrays.asList(data.getResult().getEnvironmentInfos()));
            SimManager.getInstance().setData(environmentInfos);
            for (EnvironmentInfo info : environmentInfos) {
                info.setLiveValue(names.get(info.getValue()));
            }
            // A new array replaces the old one, holding the same objects in the same order.
            data.getResult().setEnvironmentInfos(environmentInfos.toArray(new EnvironmentInfo[0]));
        }
        return data;
    }

    public MutableLiveData<IdentifyResponse> getResults() {
        return results;
    }

    public void clear() {
        results.setValue((IdentifyResponse) null);
    }
}
