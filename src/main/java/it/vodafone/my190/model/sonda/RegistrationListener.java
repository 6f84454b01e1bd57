package it.vodafone.my190.model.sonda;

import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;

/**
 * Told how the probe registration went: the configuration fetch and the consent update.
 */
public interface RegistrationListener {

    void onConfigReceived(ConfigurationResponse response);

    void onConfigFailed();

    void onConsentSaved();

    void onConsentFailed();
}
