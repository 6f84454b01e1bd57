package it.vodafone.my190.model.net.convergence;

import b.b.k;

import d.c.f;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;

public interface ConvergenceApi {

    /**
     * msisdn fills the {msisdn} placeholder in the path.
     */
    @f(a = "api/v3/landline/{msisdn}/convergence/info")
    public k<m<ConvergenceInfoResponse>> getConvergenceInfo(@s(a = "msisdn") String msisdn);
}
