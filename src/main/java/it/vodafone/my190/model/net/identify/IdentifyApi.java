/*
 * Retrofit call that POSTs to a full URL supplied per call, passing the msisdn and token as the
 * X-Identification and X-Bwb-AuthIntercept headers.
 */
package it.vodafone.my190.model.net.identify;

import io.reactivex.Single;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Response;

import it.vodafone.my190.model.net.identify.model.IdentifyResponse;

public interface IdentifyApi
{
    @POST
    public Single<Response<IdentifyResponse>> identify(@Url String urlIdentify, @Header("X-Identification") String msisdn, @Header("X-Bwb-AuthIntercept") String token);
}
