/*
 * Performs a GET on a URL supplied per call and returns the unparsed body with the HTTP response.
 */
package it.vodafone.my190.model.net.feature;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Response;

import okhttp3.ResponseBody;

public interface RawApi {

    @GET
    Single<Response<ResponseBody>> fetchRaw(@Url String url);
}
