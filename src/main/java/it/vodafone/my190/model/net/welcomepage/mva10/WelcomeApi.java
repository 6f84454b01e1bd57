/*
 * Performs a GET on a URL supplied per call and parses the body into a WelcomeResponse.
 */
package it.vodafone.my190.model.net.welcomepage.mva10;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Response;

public interface WelcomeApi {

    @GET
    Single<Response<WelcomeResponse>> fetchWelcome(@Url String url);
}
