/*
 * Contract for loading the menu configuration, loading agreement data for a token and msisdn, and
 * dismissing a popup; both fetches report back through a Callback2.
 */
package it.vodafone.my190.model.configuration;

import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.sim.SimResponse;

public interface ConfigurationRepository {
    void fetchConfiguration(Callback2<MenuResult> callback);

    void dismissPopup(String msisdn);

    void fetchAgreementData(String token, String msisdn, Callback2<SimResponse> callback);
}
