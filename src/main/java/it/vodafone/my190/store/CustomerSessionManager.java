/*
 * A singleton holding the latest login response in LiveData. setData enriches the response before
 * posting it. When the result carries environment infos, enrich loads the SIM label map from
 * preferences and publishes the list to SimManager. It then sets each info's live value to the
 * label keyed by that info's value.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class CustomerSessionManager {
    private static CustomerSessionManager instance;

    private MutableLiveData<LoginResponse> data;

    private CustomerSessionManager() {
        data = new MutableLiveData<>();
    }

    public static CustomerSessionManager getInstance() {
        if (instance == null) {
            instance = new CustomerSessionManager();
        }
        return instance;
    }

    public LiveData<LoginResponse> getData() {
        return data;
    }

    /**
     * Enrichment runs on the caller's thread, so the preferences read happens before postValue.
     */
    public void setData(LoginResponse data) {
        data = enrich(data);
        this.data.postValue(data);
    }

    /**
     * Single.fromCallable with no scheduler runs during subscribe, so names is filled before the
     * loop. If loading fails, the map stays empty and every live value becomes null. For example,
     * labels {"A":"Work"} and infos valued "A" and "B" give "Work" and null. SimManager gets the
     * same objects, so it sees these live values too.
     */
    private LoginResponse enrich(LoginResponse data) {
        if (data != null && data.getResult() != null && data.getResult().environmentInfos != null) {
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
            ArrayList<EnvironmentInfo> environmentInfos = new ArrayList<>(Arrays.asList(data.getResult().environmentInfos));
            SimManager.getInstance().setData(environmentInfos);
            for (EnvironmentInfo info : environmentInfos) {
                info.setLiveValue(names.get(info.getValue()));
            }
            // The array is replaced by a new one holding the same EnvironmentInfo objects in the
            // same order.
            data.getResult().environmentInfos = (environmentInfos.toArray(new EnvironmentInfo[0]));
        }
        return data;
    }

    public void clear() {
        data.setValue((LoginResponse) null);
    }
}
