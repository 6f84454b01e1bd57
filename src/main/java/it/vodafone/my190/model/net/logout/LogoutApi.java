package it.vodafone.my190.model.net.logout;

import b.b.k;

import d.c.o;
import http.call.m;

public interface LogoutApi {

    /**
     * Takes no body and no parameters.
     */
    @o(a = "api/v3/auth/logout")
    k<m<LogoutResponse>> logout();
}
