/*
 * Maps the FlagSettings toggles onto SettingRepository calls, with each getter and setter
 * delegating to a single repository method. The repository is built with this object as its
 * SettingsListener, so repository change events arrive in onSettingsChanged and are passed on to
 * the Listener given at construction. Enabling or disabling push also needs the active line, which
 * is read from a newly created SessionManagerImpl.
 */
package it.vodafone.my190.domain.flags;

import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.model.settings.SettingRepository;
import it.vodafone.my190.model.settings.SettingRepositoryImpl;
import it.vodafone.my190.model.settings.SettingsListener;

/**
 * Flag settings backed by the setting repository.
 */
public class FlagSettingsImpl implements FlagSettings, SettingsListener {

    /**
     * Notified on every onSettingsChanged call; it is set once and never replaced.
     */
    private final Listener listener;
    private final SettingRepository settingRepository;

    public FlagSettingsImpl(Listener listener) {
        this.settingRepository = new SettingRepositoryImpl(this);
        this.listener = listener;
    }

    @Override
    public boolean isSmsEnabled() {
        return settingRepository.isDataCollectionEnabled();
    }

    @Override
    public boolean isEmailEnabled() {
        return settingRepository.isPrivacyAccepted();
    }

    @Override
    public boolean isPushEnabled() {
        return settingRepository.isLocationEnabled();
    }

    @Override
    public boolean isCallsEnabled() {
        return settingRepository.isMarketingEnabled();
    }

    @Override
    public void setSmsEnabled(boolean enabled) {
        settingRepository.setDataCollectionEnabled(enabled);
    }

    @Override
    public void setEmailEnabled(boolean enabled) {
        settingRepository.setPrivacyAccepted(enabled);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // The active line is looked up on each call rather than cached, so it is whichever line is
        // active at the moment of the toggle.
        String msisdn = new SessionManagerImpl().getSession().getActiveLine();
        settingRepository.setNetPerformEnabled(enabled, msisdn);
    }

    @Override
    public void setCallsEnabled(boolean enabled) {
        settingRepository.setLocationEnabled(enabled);
    }

    @Override
    public void onSettingsChanged() {
        listener.run();
    }


}
