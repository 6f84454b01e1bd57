package it.vodafone.my190.model.sonda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.sondafamily.SondaFamilyApi;
import it.vodafone.my190.model.net.sondafamily.dto.AgreementRequest;
import it.vodafone.my190.model.net.sondafamily.dto.AgreementResponse;
import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;
import it.vodafone.my190.model.preferences.AppPreferences;

import okhttp3.Headers;

/**
 * Talks to the probe backend: fetches the configuration (which carries the token for later
 * calls and the sampling slots) and sends the two probe consents the user set in the settings.
 */
public class SondaRegistrar implements SondaCallback {

    private static final String CONSENT_PROBE = "sonda";
    private static final String CONSENT_ANONYMOUS_PROBE = "sonda_anonima";

    private final RegistrationListener listener;
    private final ApiClient apiClient;
    private String tokenId;
    private final List<ConfigurationResponse.TimeSlot> timeSlots = new ArrayList<>();

    public SondaRegistrar(RegistrationListener listener, ApiClient apiClient) {
        this.listener = listener;
        this.apiClient = apiClient;
    }

    @Override
    public void refreshConfiguration() {
        AppPreferences preferences = AppPreferences.getInstance();
        SondaFamilyApi api = apiClient.create(SondaFamilyApi.class);
        apiClient.request(api.getConfiguration(preferences.getInstallationId(), preferences.getUsername(), preferences.getMsisdn()))
                .enqueue(new ApiCallback<ConfigurationResponse>() {
                    @Override
                    public void onSuccessResponse(ConfigurationResponse response, Headers headers) {
                        tokenId = response.getTokenId();
                        listener.onConfigReceived(response);
                    }

                    @Override
                    public void onFailedResponse(ConfigurationResponse response, Headers headers) {
                        listener.onConfigFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onConfigFailed();
                    }
                });
    }

    /**
     * Keeps the sampling slots of the last configuration; a null list clears them.
     */
    @Override
    public void updateAlarms(List<ConfigurationResponse.TimeSlot> slots) {
        timeSlots.clear();
        if (slots != null) {
            timeSlots.addAll(slots);
        }
    }

    /**
     * Sends both consents; the listener hears once, with success only when both were saved.
     */
    @Override
    public void updateConsents(String msisdn) {
        AppPreferences preferences = AppPreferences.getInstance();
        String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY).format(new Date());
        final SondaFamilyApi api = apiClient.create(SondaFamilyApi.class);
        final AgreementRequest anonymous = new AgreementRequest(preferences.getInstallationId(), msisdn,
                preferences.getUsername(), CONSENT_ANONYMOUS_PROBE, preferences.isSondaAnonymous(), timestamp);
        AgreementRequest probe = new AgreementRequest(preferences.getInstallationId(), msisdn,
                preferences.getUsername(), CONSENT_PROBE, preferences.isSondaSettingsEnabled(), timestamp);
        apiClient.request(api.postAgreement(tokenId, probe)).enqueue(new ApiCallback<AgreementResponse>() {
            @Override
            public void onSuccessResponse(AgreementResponse response, Headers headers) {
                apiClient.request(api.postAgreement(tokenId, anonymous)).enqueue(new ApiCallback<AgreementResponse>() {
                    @Override
                    public void onSuccessResponse(AgreementResponse response, Headers headers) {
                        listener.onConsentSaved();
                    }

                    @Override
                    public void onFailedResponse(AgreementResponse response, Headers headers) {
                        listener.onConsentFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onConsentFailed();
                    }
                });
            }

            @Override
            public void onFailedResponse(AgreementResponse response, Headers headers) {
                listener.onConsentFailed();
            }

            @Override
            public void onError(Throwable e) {
                listener.onConsentFailed();
            }
        });
    }
}
