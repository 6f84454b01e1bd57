/*
 * Declares the device endpoints as Retrofit calls returning Single<Response<...>>, so callers see
 * the HTTP status and headers as well as the parsed body. The endpoints register or update a
 * device with a free-form map body, read configurations, and create a guest auth.
 */
package it.vodafone.my190.model.net.device;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.config.model.ConfigResponse;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.device.dto.RegistrationResponse;

import java.util.Map;

public interface DeviceApi {

    @POST("api/v3/device")
    Single<Response<RegistrationResponse>> registerDevice(@Body Map<String, Object> requestBody);

    /**
     * The installation id goes into the URL path, and the map is sent as the JSON body.
     */
    @PATCH("api/v3/device/{installation_id}")
    Single<Response<RegistrationResponse>> updateDevice(@Path("installation_id") String installationId, @Body Map<String, Object> requestBody);

    // Get initial configuration
    @GET("api/v3/configurations")
    Single<Response<ConfigResponse>> getConfigurations();

    /**
     * Takes no request body; the guest token comes back in the response's result.
     */
    @POST("api/v3/auth/guest")
    Single<Response<GuestAuthResponse>> createGuestAuth();
}
