/*
 * Declares the Retrofit call that posts an AlertsRequest for one msisdn and home type and gets
 * back an AlertsResponse.
 */
package it.vodafone.my190.model.net.alerts;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.alerts.response.AlertsRequest;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;

public interface AlertsService
{
    /**
     * home_type goes into the path unencoded, with any slashes kept; wrapping the result in
     * Response delivers HTTP error codes as values instead of failing the Single.
     */
    @POST("api/v4/{home_type}/{msisdn}/banners/alerts" )
    Single<Response<AlertsResponse>> fetchAlerts( @Header("x-aem-content" ) String experienceHeader,
                                      @Body AlertsRequest request,
                                      @Path("msisdn" ) String msisdn,
                                      @Path(value = "home_type", encoded = true) String homeType );
}
