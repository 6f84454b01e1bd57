/*
 * Holds the line picker's state: the list of lines, the picked line, rename mode, the contract
 * configuration and the expiry text. The session constructor wires LiveData to shared stores (the
 * line list store, the account summary and the config store) and enables selection. The Hilt
 * constructor runs it first, then replaces the list with a fixed one built from the signed-in
 * user's lines, so the use case fields are non-null only on that path. Many public getters are
 * aliases that map the same contract LiveData under the names the layouts bind. A row selection
 * travels through selectSim or onUserClick into LiveData the fragment observes, and the fragment
 * then closes the picker.
 */
package it.vodafone.my190.presentation.simselector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.application.MyVodafoneApplication;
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
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimSelectorViewModel extends ViewModel {
    /**
     * Last picked line; the fragment reacts to every value set here, null included.
     */
    private MutableLiveData<EnvironmentInfo> selectedSim;
    /**
     * True while selection is allowed; onEditClick sets it false for the length of a rename.
     */
    private MutableLiveData<Boolean> editEnabled;
    /**
     * Text offered to the rename field: set to the row's value when editing starts and cleared
     * when it ends.
     */
    private MutableLiveData<String> newName;

    private LiveData<List<EnvironmentInfo>> sims;

    /**
     * Selector config from the account summary, or null when any step of the path to it is
     * missing; every contract-derived getter maps this one source.
     */
    public LiveData<SelectorsConfig> contract;

    private LiveData<String> expirationText;

    private SessionManager userSession;
    private ActionUrlStore accountManager;

    SingleLiveEvent<Void> reloadEvent;

    /* Set by the Hilt constructor; null when built by the older SimSelectorViewModelFactory. */
    private it.vodafone.my190.domain.user.UserUseCase userUseCase;
    private it.vodafone.my190.user.UserItemUseCase userItemUseCase;
    /** Tracker used by the row click handler (SimSelectorClickHandler). */
    public it.vodafone.my190.tealium.TealiumTracker tracker;

    /** Msisdn of the row being renamed; null when no row is in edit mode. */
    private final MutableLiveData<String> editingMsisdn = new MutableLiveData<>();
    /** False while a row is being renamed, so rows cannot be selected meanwhile. */
    private final MutableLiveData<Boolean> selectionEnabled = new MutableLiveData<>(true);

    /**
     * Built by Hilt (SimSelectorViewModel_Factory). The older session comes from the older
     * generation's component (ComponentHolder).
     */
    public SimSelectorViewModel(it.vodafone.my190.domain.user.UserUseCase userUseCase,
                                it.vodafone.my190.user.UserItemUseCase userItemUseCase,
                                it.vodafone.my190.tealium.TealiumTracker tracker,
                                it.vodafone.common.StringProvider stringProvider) {
        // Chains to the session constructor first, so selectedSim, editEnabled, reloadEvent and
        // the store-backed sources exist before the use cases are stored.
        this(it.vodafone.my190.ComponentHolder.getInstance().provideMainService());
        this.userUseCase = userUseCase;
        this.userItemUseCase = userItemUseCase;
        this.tracker = tracker;
        // The lines are the signed-in user's (the app's login fills them), each as a row's line with its name.
        List<EnvironmentInfo> lines = new ArrayList<>();
        // Each available line becomes a row with its type, its number as the value and its
        // resolved label as the display value.
        for (it.vodafone.my190.domain.user.UserItem item : userUseCase.getUser().getAvailableLines()) {
            EnvironmentInfo line = new EnvironmentInfo();
            line.setType(item.getType());
            line.setValue(item.getMsisdn());
            line.setLiveValue(userItemUseCase.getItemLabel(item));
            lines.add(line);
        }
        // Replaces the store-backed list set in setupSources, so with this constructor later store
        // updates do not reach the picker.
        sims = new MutableLiveData<>(lines);
    }

    public SimSelectorViewModel(SessionManager sessionManager) {
        selectedSim = new MutableLiveData<>();
        editEnabled = new MutableLiveData<>();
        newName = new MutableLiveData<>();

        // Placeholder only; setupSources assigns the mapped store list right after.
        sims = new MediatorLiveData<>();
        reloadEvent = new SingleLiveEvent<>();
        expirationText = null;

        userSession = sessionManager;
        accountManager = ActionUrlStore.getInstance();

        setupSources();
    }

    private void setupSources() {
        // Identity mapping: the picker sees the store's list object unchanged, re-emitted on each
        // store change.
        sims = Transformations.map(SimManager.getInstance().getData(), new kotlin.jvm.functions.Function1<List<EnvironmentInfo>, List<EnvironmentInfo>>() {
            @Override
            public List<EnvironmentInfo> invoke(List<EnvironmentInfo> input) {
                return input;
            }
        });

        contract = Transformations.map(accountManager.getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, SelectorsConfig>() {
            @Override
            public SelectorsConfig invoke(GuestAuthResponse input) {
                // Any exception on the path, such as a null session or config, maps to null
                // instead of failing the observer.
                try {
                    return input.getSession().getConfig().selectors;
                } catch (Throwable e) {
                    return null;
                }
            }
        });

        expirationText = Transformations.map(ConfigStore.getInstance().getData(), new kotlin.jvm.functions.Function1<SimResponse, String>() {
            @Override
            public String invoke(SimResponse input) {
                try {
                    // The expiry line is hidden (null) when the session's environment config is
                    // disabled; an error anywhere here also gives null.
                    if (!userSession.getSession().getEnvironmentConfig().isEnabled())
                        return null;

                    String dateStr = Utils.formatDate(input.result.info.expirationDate);
                    if (dateStr != null)
                        return MyVodafoneApplication.getInstance().getString(R.string.environment_selector_expiration) + " " + dateStr;
                    return dateStr;
                } catch (Throwable t) {
                    return null;
                }
            }
        });

        // Selection starts enabled; without this, selectSim would ignore every click, because a
        // null value counts as disabled.
        editEnabled.setValue(true);
    }

    public void selectSim(EnvironmentInfo item) {
        // The click is ignored while a rename holds editEnabled false, or while it has no value
        // yet.
        if (editEnabled.getValue() != null && editEnabled.getValue()) {
            // Only a pick of a different line is tracked, compared without regard to case;
            // choosing the current line or a null item still sets selectedSim and so still closes
            // the picker.
            if (item != null && item.getValue() != null && !item.getValue().equalsIgnoreCase(getUserMsisdn()))
                AnalyticsTracker.getInstance().trackEvent(
                        "Menu",
                        "Select", TrackingPaths.ToolNameBuilder.joinPath("Menu", "Change_MSISDN"),
                        new HashMap<String, Object>());

            selectedSim.setValue(item);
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
        // Each call builds a new mapped LiveData, so observers of separate calls do not share one
        // instance.
        return Transformations.map(contract, new kotlin.jvm.functions.Function1<SelectorsConfig, String>() {
            @Override
            public String invoke(SelectorsConfig input) {
                return input != null ? input.name : null;
            }
        });
    }

    public LiveData<String> getContractAlias() {
        return Transformations.map(contract, new kotlin.jvm.functions.Function1<SelectorsConfig, String>() {
            @Override
            public String invoke(SelectorsConfig input) {
                return input != null ? input.alias : null;
            }
        });
    }

    public LiveData<String> getServiceValue(final String key) {
        return Transformations.map(contract, new kotlin.jvm.functions.Function1<SelectorsConfig, String>() {
            @Override
            public String invoke(SelectorsConfig input) {
                if (key == null || input == null) return null;
                // The key is matched in lower case, so "SIM" and "sim" both read services.sim; an
                // unknown key, a null key, a null config or a missing service gives null.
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

    public LiveData<String> getServiceLabel(final String key) {
        return Transformations.map(contract, new kotlin.jvm.functions.Function1<SelectorsConfig, String>() {
            @Override
            public String invoke(SelectorsConfig input) {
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
        // Built by Hilt, the name also goes to the user-item labels the list reads.
        if (userItemUseCase != null) renameUser(userUseCase.getUser().findUserItem(msisdn), label);
        HashMap<String, String> labels = AppPreferences.getInstance().getSimLabelsMap();
        // Updates the map only if preferences return one; the persistent write happens through
        // setSimLabel below.
        if (labels != null)
            labels.put(msisdn, label);

        if (SimManager.getInstance().getData() != null && SimManager.getInstance().getData().getValue() != null) {
            // The copy holds the same elements as the store's list, so setting the label changes
            // the entries the store holds without posting a new list value.
            List<EnvironmentInfo> currList = new ArrayList<>(SimManager.getInstance().getData().getValue());
            for (EnvironmentInfo sim : currList)
                if (sim.getValue().equals(msisdn))
                    sim.setLiveValue(label);
        }

        AppPreferences.getInstance().setSimLabel(msisdn, label);
        AppViewModel.getInstance().putExtraParam(msisdn, label);
    }

    public String getUserMsisdn() {
        // The Hilt path reads the user's current line; the session path reads the session's active
        // line.
        return userUseCase != null ? userUseCase.getCurrentMsisdn() : userSession.getActiveLine();
    }

    public void requestRefresh() {
        // Observed by the fragment, which hides the keyboard, fires the app reload and closes the
        // picker.
        reloadEvent.call();
    }

    public LiveData<String> getExpirationText() {
        return expirationText;
    }

    public MutableLiveData<String> getEditingMsisdn() {
        return editingMsisdn;
    }

    public MutableLiveData<Boolean> getSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Renames a line: through the user-item labels when built by Hilt, otherwise as a SIM alias.
     */
    public void renameUser(it.vodafone.my190.domain.user.UserItem item, String name) {
        // A null item, such as a number findUserItem did not match, does nothing.
        if (item == null) {
            return;
        }
        if (userItemUseCase != null) {
            userItemUseCase.setLabel(item, name);
        } else {
            updateSimAlias(item.getMsisdn(), name);
        }
    }

    /**
     * Selecting a row makes it the current line (when built by Hilt) and asks for a reload.
     */
    public void onUserClick(it.vodafone.my190.domain.user.UserItem item) {
        // Blocked only when selectionEnabled is explicitly false; a null value lets the click
        // through.
        if (item == null || Boolean.FALSE.equals(selectionEnabled.getValue())) {
            return;
        }
        if (userUseCase != null) {
            userUseCase.updateSelectedUserItem(item);
        }
        requestRefresh();
    }

    /** Image of a line: its kind's selector icon, else the kind's icon. */
    public String getSimImageUrl(it.vodafone.my190.domain.user.UserItem item) {
        // Null when the item is missing or the view model was built without the label use case.
        return item == null || userItemUseCase == null ? null : userItemUseCase.resolveSelectorLabel(item, true);
    }

    /** The line's saved name, else its kind's label. */
    public String getNickname(it.vodafone.my190.domain.user.UserItem item) {
        return item == null || userItemUseCase == null ? null : userItemUseCase.getItemLabel(item);
    }

    /* Names bound by the line-picker layouts for the same values. */

    /** The same LiveData as getEditingMsisdn. */
    public MutableLiveData<String> getEditingNumber() {
        return editingMsisdn;
    }

    /** The current line's number: the user's (when built by Hilt), otherwise the session's. */
    public String getCurrentNumber() {
        // Same result as getUserMsisdn: both prefer the user use case and fall back to the
        // session.
        if (userUseCase != null) {
            return userUseCase.getCurrentMsisdn();
        }
        return getUserMsisdn();
    }

    /** Name of the current line's contract (same as getContractName). */
    public LiveData<String> getCurrentSimLabel() {
        return getContractName();
    }

    /** Default name of a line kind (same as getServiceLabel). */
    public LiveData<String> getDefaultName(String type) {
        return getServiceLabel(type);
    }

    public LiveData<String> getTitle() {
        return getContractName();
    }

    public LiveData<String> getSubtitle() {
        return getContractAlias();
    }

    public LiveData<String> getEnvironmentTitle() {
        return getContractName();
    }

    /** The line's expiry text (same as getExpirationText). */
    public LiveData<String> getEnvironmentSubtitle() {
        return getExpirationText();
    }

    /** The picker's header click asks for a reload (same as requestRefresh). */
    public void onSelectorClick() {
        requestRefresh();
    }
}
