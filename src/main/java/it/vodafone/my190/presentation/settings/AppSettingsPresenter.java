/*
 * Maps the settings screen's consent types onto the flags of a FlagSettings interactor and echoes
 * every write back to the view. setConsent first updates the flag and then calls the matching
 * AppSettingsView setter, which keeps the fragment's switches and cached states in line with the
 * stored value. isConsentEnabled reads the same flags.
 */
package it.vodafone.my190.presentation.settings;

import it.vodafone.my190.domain.flags.FlagSettings;
import it.vodafone.my190.domain.flags.FlagSettingsImpl;
import it.vodafone.my190.domain.flags.Listener;
import it.vodafone.my190.presentation.base.BasePresenter;

public class AppSettingsPresenter extends BasePresenter<AppSettingsView> implements Listener {
    private final FlagSettings interactor;

    public AppSettingsPresenter(AppSettingsView settingsView) {
        super(settingsView);
        // The interactor is created with this presenter as its Listener.
        this.interactor = new FlagSettingsImpl(this);
    }

    /**
     * SONDA uses the SMS flag, SONDA_ANONIMA the email flag, NET_PERFORM the push flag and
     * FINGERPRINT the calls flag; isConsentEnabled must keep the same mapping.
     */
    void setConsent(ConsentType type, boolean value) {
        switch (type) {
            case SONDA:
                interactor.setSmsEnabled(value);
                view.setSondaChecked(value);
                break;
            case SONDA_ANONIMA:
                interactor.setEmailEnabled(value);
                view.setSondaAnonimaChecked(value);
                break;
            case NET_PERFORM:
                interactor.setPushEnabled(value);
                view.setNetPerformChecked(value);
                break;
            case FINGERPRINT:
                interactor.setCallsEnabled(value);
                view.setFingerprintChecked(value);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void run() {
    }

    boolean isConsentEnabled(ConsentType consentType) {
        switch (consentType) {
            case SONDA:
                return interactor.isSmsEnabled();
            case SONDA_ANONIMA:
                return interactor.isEmailEnabled();
            case NET_PERFORM:
                return interactor.isPushEnabled();
            case FINGERPRINT:
                return interactor.isCallsEnabled();
            default:
                return false;
        }
    }

    enum ConsentType {
        SONDA,
        SONDA_ANONIMA,
        NET_PERFORM,
        FINGERPRINT
    }
}
