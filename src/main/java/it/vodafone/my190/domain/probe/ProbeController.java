/*
 * Drives the probe configuration refresh. refresh asks the SondaRegistrar for configuration only
 * while SessionInfo is not yet verified; the registrar is created with this object as its
 * listener, and results arrive through the RegistrationListener methods. On success the session is
 * marked verified, so later refresh calls do nothing until SessionInfo is reset. Alarms are then
 * updated from the received time slots for non-prospect SIM lines, and consents are updated for
 * the msisdn held in AppPreferences. Failure and consent callbacks take no action.
 */
package it.vodafone.my190.domain.probe;

import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.sonda.RegistrationListener;
import it.vodafone.my190.model.sonda.SondaCallback;
import it.vodafone.my190.model.sonda.SondaRegistrar;

public class ProbeController implements Refreshable, RegistrationListener {

    private final SondaCallback sondaCallback;
    private final SessionManagerImpl sessionManager;

    public ProbeController(ApiClient apiClient) {
        this.sondaCallback = new SondaRegistrar(this, apiClient);
        this.sessionManager = new SessionManagerImpl();
    }

    @Override
    public void refresh() {
        if (!SessionInfo.getInstance().isVerified()) {
            sondaCallback.refreshConfiguration();
        }
    }

    @Override
    public void onConfigReceived(ConfigurationResponse response) {
        // Marked verified before anything else, so a refresh arriving while alarms and consents
        // are being updated does not request the configuration again.
        SessionInfo.getInstance().setVerified(true);

        // Alarms are updated only for non-prospect SIM lines.
        UserSession session = sessionManager.getSession();
        boolean prospect = session.isProspect();
        if (!prospect && session.isSimLine()) {
            sondaCallback.updateAlarms(response.getTimeSlots());
        }

        // Runs for every line kind, prospects included, unlike the alarm update above.
        sondaCallback.updateConsents(AppPreferences.getInstance().getMsisdn());
    }

    @Override
    public void onConfigFailed() {
        // No reaction are required on failure.
    }

    @Override
    public void onConsentSaved() {

    }

    @Override
    public void onConsentFailed() {

    }


}
