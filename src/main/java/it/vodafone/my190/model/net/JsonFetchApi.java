/*
 * Issues a GET to a per-call URL and Gson-parses the reply into a JsonObject.
 */
package it.vodafone.my190.model.net;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Response;

public interface JsonFetchApi {

    @GET
    Single<Response<JsonObject>> fetchJson(@Url String url);
}
