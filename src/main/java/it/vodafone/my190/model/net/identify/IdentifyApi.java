package it.vodafone.my190.model.net.identify;

import b.b.k;

import d.c.i;
import d.c.o;
import d.c.x;
import http.call.m;

import it.vodafone.my190.model.net.identify.model.IdentifyResponse;

/**
 * Identification call whose target is passed in each call rather than fixed in the annotation.
 */
public interface IdentifyApi
{
    /**
     * msisdn is bound to the name X-Identification and token to X-Bwb-AuthIntercept.
     */
    @o
    public k<m<IdentifyResponse>> identify(@x String urlIdentify, @i(a = "X-Identification") String msisdn, @i(a = "X-Bwb-AuthIntercept") String token);
}
