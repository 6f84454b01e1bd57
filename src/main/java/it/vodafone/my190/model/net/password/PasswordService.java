package it.vodafone.my190.model.net.password;

import b.b.k;

import d.c.o;
import http.call.m;

import it.vodafone.my190.model.net.password.model.PasswordChangeRequest;
import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;

/**
 * Changes the password using username, old password and the new password entered twice.
 */
public interface PasswordService {
    @o(a = "api/v3/user/password")
    k<m<PasswordChangeResponse>> changePassword(@d.c.a_2 PasswordChangeRequest request);
}
