package it.vodafone.my190.tracking2;

import b.b.k;

import d.c.f;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.BaseResponse;

/**
 * Endpoint for tracking actions, called by TrackingSender once per action code.
 */
public interface TrackingApi {

    @f(a = "api/v3/tracking/action/{actionId}")
    k<m<BaseResponse>> trackAction(@s(a = "actionId") String action);


}
