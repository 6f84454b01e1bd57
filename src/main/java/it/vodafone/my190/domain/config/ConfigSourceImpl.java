/*
 * Pulls each value from shared state: the token and account id from SessionInfo, the line id from
 * AppPreferences, and availability from the injected SessionManager plus a device check.
 */
package it.vodafone.my190.domain.config;

import com.lorvozo.util.DeviceUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.model.preferences.AppPreferences;

public class ConfigSourceImpl implements ConfigSource {

    private final SessionManager repository;

    public ConfigSourceImpl(SessionManager repository) {
        this.repository = repository;
    }

    @Override
    public String getToken() {
        return SessionInfo.getInstance().getPhone();
    }

    @Override
    public String getLineId() {
        return AppPreferences.getInstance().getInstallationId();
    }

    @Override
    public boolean isAvailable() {
        // Available only when the session settings are enabled and the device is not detected as a
        // tablet.
        return repository.getSession().getSettings().isEnabled() && !DeviceUtils.detectTablet(MyVodafoneApplication.getInstance());
    }

    @Override
    public String getAccountId() {
        return SessionInfo.getInstance().getToken();
    }
}
