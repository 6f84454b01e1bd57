/*
 * Retrofit endpoints for the home overlay and tutorial banners. Both use POST and return the raw
 * Response, so non-2xx replies arrive as values rather than as stream errors.
 */
package it.vodafone.my190.model.net.overlay;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.overlay.model.StoragePayload;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;

public interface BannerService {
    /**
     * Only the overlay call sends a body: the StoragePayload is serialized as the request JSON.
     */
    @POST("api/v4/{home_type}/{msisdn}/banners/overlay")
    Single<Response<BannerResponse>> fetchOverlay(@Body StoragePayload request, @Path("msisdn") String msisdn,
                                      @Path(value = "home_type", encoded = true) String homeType);

    @POST("api/v4/{home_type}/{msisdn}/banners/tutorial")
    Single<Response<BannerResponse>> fetchTutorial(@Path("msisdn") String msisdn,
                                       @Path(value = "home_type", encoded = true) String homeType);
}
