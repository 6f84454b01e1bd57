package it.vodafone.my190.model.net.loginscreen.model;

import b.b.k;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoginScreenApi {

    @GET
    k<Response<LoginScreenContent>> fetchLoginScreen(@Url String loginScreenUrl);

}
