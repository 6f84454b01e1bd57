package it.vodafone.my190.model.net.intercept;

import b.b.k;

import d.c.f;
import d.c.i;
import d.c.o;
import d.c.t;
import d.c.x;
import http.call.m;

import it.vodafone.my190.model.net.intercept.dto.InterceptAck;
import it.vodafone.my190.model.net.intercept.dto.InterceptRequest;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.net.intercept.dto.SystemStatusResponse;

/**
 * No path is fixed in the annotations; each call takes its full address from url. Every call sends
 * both identification headers.
 */
public interface InterceptApi {

    @f
    k<m<InterceptResponse>> getInterceptStatus(@x String url,
                                               @i(a = "X-Identification") String identification,
                                               @i(a = "X-Bwb-AuthIntercept") String interceptAuth);


    @o
    k<m<InterceptAck>> postIntercept(@x String url,
                                     @i(a = "X-Identification") String identification,
                                     @i(a = "X-Bwb-AuthIntercept") String interceptAuth,
                                     @d.c.a_2 InterceptRequest request);


    /**
     * platform is added to the request as the "platform" query parameter.
     */
    @f
    k<m<SystemStatusResponse>> getSystemStatus(@x String url,
                                               @i(a = "X-Identification") String identification,
                                               @i(a = "X-Bwb-AuthIntercept") String interceptAuth,
                                               @t(a = "platform") String platform);
}
