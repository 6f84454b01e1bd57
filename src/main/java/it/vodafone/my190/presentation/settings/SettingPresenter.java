/*
 * Maps four settings switches onto a SettingsStore that it creates with itself as the store's
 * SettingsView callback. setEnabled writes a value to the store and then reports the new value to
 * the view. isEnabled reads the value back from the store.
 */
package it.vodafone.my190.presentation.settings;

import it.vodafone.my190.domain.settings.SettingsStore;
import it.vodafone.my190.domain.settings.SettingsStoreImpl;
import it.vodafone.my190.domain.settings.SettingsView;
import it.vodafone.my190.presentation.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingView> implements SettingsView {

    /**
     * Created in the constructor with this presenter passed in, so the store holds this object as
     * its callback.
     */
    private final SettingsStore settingsStore;

    public SettingPresenter(SettingView settingView) {
        super(settingView);
        settingsStore= new SettingsStoreImpl(this);
    }

    @Override
    public void detach() {
        super.detach();
    }

    enum Setting {
        SONDA, SONDA_ANONIMA, NET_PERFORM, FINGERPRINT
    }

    /**
     * The store write always comes before the view callback, so the view is told of the value only
     * after the store call has returned.
     */
    void setEnabled(Setting setting, boolean status) {
        switch (setting) {
            case SONDA: {
                settingsStore.setSondaEnabled(status);
                view.onSondaChanged(status);
                break;
            }

            case SONDA_ANONIMA: {
                settingsStore.setSondaAnonimaEnabled(status);
                view.onSondaAnonimaChanged(status);
                break;
            }

            case NET_PERFORM: {
                settingsStore.setNetPerformEnabled(status);
                view.onNetPerformChanged(status);
                break;
            }

            case FINGERPRINT: {
                settingsStore.setFingerprintEnabled(status);
                view.onFingerprintChanged(status);
                break;
            }

        }

    }

    /**
     * Starts at false, and each of the four enum cases overwrites it with the value from the
     * store.
     */
    boolean isEnabled(Setting setting) {
        boolean status = false;
        switch (setting) {
            case SONDA: {
                status = settingsStore.isSondaEnabled();
                break;
            }
            case SONDA_ANONIMA: {
                status = settingsStore.isSondaAnonimaEnabled();
                break;
            }
            case NET_PERFORM: {
                status = settingsStore.isNetPerformEnabled();
                break;
            }
            case FINGERPRINT: {
                status = settingsStore.isFingerprintEnabled();
                break;
            }
        }
        return status;
    }

    /**
     * The callback from the store has an empty body, so store-side updates do not reach the view
     * through this path.
     */
    @Override
    public void onSettingsUpdated() {

    }
}
