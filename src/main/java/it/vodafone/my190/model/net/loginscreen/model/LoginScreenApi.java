/*
 * Retrofit GET whose whole URL is passed at call time, returning the login screen content wrapped
 * in a Single.
 */
package it.vodafone.my190.model.net.loginscreen.model;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoginScreenApi {

    @GET
    Single<Response<LoginScreenContent>> fetchLoginScreen(@Url String loginScreenUrl);

}
