package it.vodafone.my190.model.sonda;

import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;

import java.util.List;

/**
 * Requests of the network-quality probe to its backend.
 */
public interface SondaCallback {

    /** Fetches the probe configuration again. */
    void refreshConfiguration();

    /** Takes the time slots at which the probe samples. */
    void updateAlarms(List<ConfigurationResponse.TimeSlot> timeSlots);

    /** Sends the user's probe consents for the given line. */
    void updateConsents(String msisdn);
}
