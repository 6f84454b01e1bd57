package it.vodafone.my190.model.net.device;

import b.b.k;

import d.c.f;
import d.c.n;
import d.c.o;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.config.model.ConfigResponse;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.device.dto.RegistrationResponse;

import java.util.Map;

public interface DeviceApi {

    /**
     * Request bodies are free-form maps, so the caller chooses the keys.
     */
    @o(a = "api/v3/device")
    k<m<RegistrationResponse>> registerDevice(@d.c.a_2 Map<String, Object> requestBody);

    /**
     * The installation id goes into the path, not the body.
     */
    @n(a = "api/v3/device/{installation_id}")
    k<m<RegistrationResponse>> updateDevice(@s(a = "installation_id") String installationId, @d.c.a_2 Map<String, Object> requestBody);

    // Get initial configuration
    @f(a = "api/v3/configurations")
    k<m<ConfigResponse>> getConfigurations();

    /**
     * Takes no arguments; the guest token comes back in the response.
     */
    @o(a = "api/v3/auth/guest")
    k<m<GuestAuthResponse>> createGuestAuth();
}
