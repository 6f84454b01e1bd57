package it.vodafone.my190.model.net.anchor2;

import b.b.k;

import d.c.o;
import http.call.m;

import it.vodafone.my190.model.net.anchor.model.AnchorStatsRequest;
import it.vodafone.my190.model.net.anchor.model.AnchorStatsResponse;

/**
 * Endpoint for reporting anchor view outcomes to api/v3/anchors/stats.
 */
public interface AnchorStatsApi
{
    /**
     * The reply holds only the BaseResponse fields, because AnchorStatsResponse adds none.
     */
    @o(a = "api/v3/anchors/stats")
    public k<m<AnchorStatsResponse>> sendAnchorStats(@d.c.a_2 AnchorStatsRequest request);
}
