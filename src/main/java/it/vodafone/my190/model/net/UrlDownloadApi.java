/*
 * Issues a GET to a per-call URL and returns the raw body; the caller must close the ResponseBody.
 */
package it.vodafone.my190.model.net;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Response;

import okhttp3.ResponseBody;

public interface UrlDownloadApi {

    @GET
    Single<Response<ResponseBody>> fetchRaw(@Url String url);
}
