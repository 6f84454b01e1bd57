package it.vodafone.my190.model.net.login;

import b.b.k;

import d.c.o;
import http.call.m;

import it.vodafone.my190.model.net.login.dto.LoginRequest;
import it.vodafone.my190.model.net.login.dto.LoginResponse;

public interface LoginApi {
    /**
     * includeItem is repeated so that both sim and landline items are asked for in one login.
     */
    @o(a = "api/v3/auth/login?includeItem=sim&includeItem=landline")
    k<m<LoginResponse>> login(@d.c.a_2 LoginRequest request);
}
