/*
 * Declares Retrofit calls for the interception service. Each returns an RxJava Single wrapping the
 * full HTTP Response, so callers can read the status code as well as the parsed body. Every call
 * takes its absolute address through @Url and carries the same two identification headers.
 */
package it.vodafone.my190.model.net.intercept;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.Response;

import it.vodafone.my190.model.net.intercept.dto.InterceptAck;
import it.vodafone.my190.model.net.intercept.dto.InterceptRequest;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.net.intercept.dto.SystemStatusResponse;

public interface InterceptApi {

    @GET
    Single<Response<InterceptResponse>> getInterceptStatus(@Url String url,
                                               @Header("X-Identification") String identification,
                                               @Header("X-Bwb-AuthIntercept") String interceptAuth);


    /**
     * Sends the chosen policy as a Gson-serialized InterceptRequest body. The reply is only an
     * acknowledgement shaped like BaseResponse.
     */
    @POST
    Single<Response<InterceptAck>> postIntercept(@Url String url,
                                     @Header("X-Identification") String identification,
                                     @Header("X-Bwb-AuthIntercept") String interceptAuth,
                                     @Body InterceptRequest request);


    /**
     * Adds the platform as a query parameter. The result carries the maintenance flag and the
     * value that SystemStatusResult exposes through getTarget.
     */
    @GET
    Single<Response<SystemStatusResponse>> getSystemStatus(@Url String url,
                                               @Header("X-Identification") String identification,
                                               @Header("X-Bwb-AuthIntercept") String interceptAuth,
                                               @Query("platform") String platform);
}
