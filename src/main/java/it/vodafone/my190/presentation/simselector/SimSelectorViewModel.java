package it.vodafone.my190.presentation.simselector;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import it.vodafone.my190.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.SimManager;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.config.model.SelectorsConfig;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.network.TextFormatter;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Backs the SIM selector: exposes the SIM list, the contract selectors taken from the session
 * summary and an expiration label. It blocks selection unless editEnabled holds true.
 */
public class SimSelectorViewModel extends ViewModel {
    private MutableLiveData<EnvironmentInfo> selectedSim;
    private MutableLiveData<Boolean> editEnabled;
    private MutableLiveData<String> newName;

    private LiveData<List<EnvironmentInfo>> sims;

    public LiveData<SelectorsConfig> contract;

    private LiveData<String> expirationText;

    private SessionManager userSession;
    private ActionUrlStore accountManager;

    SingleLiveEvent<Void> reloadEvent;

    public SimSelectorViewModel(SessionManager sessionManager) {
        selectedSim = new MutableLiveData<>();
        editEnabled = new MutableLiveData<>();
        newName = new MutableLiveData<>();

        sims = new MediatorLiveData<>();
        reloadEvent = new SingleLiveEvent<>();
        expirationText = null;

        userSession = sessionManager;
        accountManager = ActionUrlStore.getInstance();

        setupSources();
    }

    private void setupSources() {
        // Identity mapping: observers get the same list the SimManager source emits, not a copy.
        sims = Transformations.map(SimManager.getInstance().getSims(), new Function<List<EnvironmentInfo>, List<EnvironmentInfo>>() {
            @Override
            public List<EnvironmentInfo> apply(List<EnvironmentInfo> input) {
                return input;
            }
        });

        contract = Transformations.map(accountManager.getSummary(), new Function<GuestAuthResponse, SelectorsConfig>() {
            @Override
            public SelectorsConfig apply(GuestAuthResponse input) {
                // A null summary or any missing link in session, config or selectors gives null
                // instead of throwing, so contract observers see null rather than a crash.
                try {
                    return input.getSession().getConfig().selectors;
                } catch (Throwable e) {
                    return null;
                }
            }
        });

        expirationText = Transformations.map(ConfigStore.getInstance().getData(), new Function<SimResponse, String>() {
            @Override
            public String apply(SimResponse input) {
                try {
                    // No expiration text when the session's environment config is disabled. A
                    // missing session, result or details ends in the catch below and also yields
                    // null.
                    if (!userSession.getSession().getEnvironmentConfig().isEnabled())
                        return null;

                    String dateStr = TextFormatter.formatDate(input.result.details.expirationDate);
                    // The prefix is added only to a real date, so the label never shows the prefix
                    // alone. Example: prefix "Expires" with formatted date "31/12" gives "Expires
                    // 31/12".
                    if (dateStr != null)
                        return MyVodafoneApplication.getInstance().getString(R.string.environment_selector_expiration) + " " + dateStr;
                    return dateStr;
                } catch (Throwable t) {
                    return null;
                }
            }
        });

        editEnabled.b(true);
    }

    public void selectSim(EnvironmentInfo item) {
        // Selection only goes through when editEnabled holds true; an unset (null) value counts as
        // disabled.
        if (editEnabled.getValue() != null && editEnabled.getValue()) {
            // Tracking fires only when the picked line differs from the active one, ignoring case.
            // Picking the current line still reaches the selection below.
            if (item != null && item.getValue() != null && !item.getValue().equalsIgnoreCase(userSession.getActiveLine()))
                AnalyticsTracker.getInstance().trackEvent(
                        "Menu",
                        "Select", TrackingPaths.ToolNameBuilder.joinPath("Menu", "Change_MSISDN"),
                        new HashMap<String, Object>());

            selectedSim.b(item);
        }
    }

    public MutableLiveData<EnvironmentInfo> getSelectedSim() {
        return selectedSim;
    }

    public MutableLiveData<Boolean> getEditEnabled() {
        return editEnabled;
    }

    public MutableLiveData<String> getNewName() {
        return newName;
    }

    public LiveData<List<EnvironmentInfo>> getSims() {
        return sims;
    }

    public LiveData<String> getContractName() {
        return Transformations.map(contract, new Function<SelectorsConfig, String>() {
            @Override
            public String apply(SelectorsConfig input) {
                return input != null ? input.name : null;
            }
        });
    }

    public LiveData<String> getContractAlias() {
        return Transformations.map(contract, new Function<SelectorsConfig, String>() {
            @Override
            public String apply(SelectorsConfig input) {
                return input != null ? input.alias : null;
            }
        });
    }

    /**
     * The key matches "contract", "landline" or "sim" in any case. A null key, a null config, an
     * unknown key or a missing services entry each give null.
     */
    public LiveData<String> getServiceValue(final String key) {
        return Transformations.map(contract, new Function<SelectorsConfig, String>() {
            @Override
            public String apply(SelectorsConfig input) {
                if (key == null || input == null) return null;
                switch (key.toLowerCase()) {
                    case "contract":
                        return input.services != null && input.services.contract != null ? input.services.contract.value : null;
                    case "landline":
                        return input.services != null && input.services.landline != null ? input.services.landline.value : null;
                    case "sim":
                        return input.services != null && input.services.sim != null ? input.services.sim.value : null;
                }
                return null;
            }
        });
    }

    /**
     * Same key rules as getServiceValue, but this returns the entry's label instead of its value.
     */
    public LiveData<String> getServiceLabel(final String key) {
        return Transformations.map(contract, new Function<SelectorsConfig, String>() {
            @Override
            public String apply(SelectorsConfig input) {
                if (key == null || input == null) return null;
                switch (key.toLowerCase()) {
                    case "contract":
                        return input.services != null && input.services.contract != null ? input.services.contract.label : null;
                    case "landline":
                        return input.services != null && input.services.landline != null ? input.services.landline.label : null;
                    case "sim":
                        return input.services != null && input.services.sim != null ? input.services.sim.label : null;
                }
                return null;
            }
        });
    }

    // Keeps the in-memory list of sims and the stored labels up to date with the new alias.
    public void updateSimAlias(String msisdn, final String label) {
        HashMap<String, String> labels = AppPreferences.getInstance().getSimLabelsMap();
        if (labels != null)
            labels.put(msisdn, label);

        if (SimManager.getInstance().getSims() != null && SimManager.getInstance().getSims().getValue() != null) {
            // Only the list is copied, not its elements, so setLiveValue changes the
            // EnvironmentInfo objects the SimManager source holds. No new list is emitted.
            List<EnvironmentInfo> currList = new ArrayList<>(SimManager.getInstance().getSims().getValue());
            for (EnvironmentInfo sim : currList)
                if (sim.getValue().equals(msisdn))
                    sim.setLiveValue(label);
        }

        // The alias is also persisted and stored as an extra param, both keyed by msisdn.
        AppPreferences.getInstance().setSimLabel(msisdn, label);
        AppViewModel.getInstance().putExtraParam(msisdn, label);
    }

    public String getUserMsisdn() {
        return userSession.getActiveLine();
    }

    /**
     * The fragment reacts to this event by hiding the keyboard and firing the app-wide reload.
     */
    public void requestRefresh() {
        reloadEvent.call();
    }

    public LiveData<String> getExpirationText() {
        return expirationText;
    }
}
