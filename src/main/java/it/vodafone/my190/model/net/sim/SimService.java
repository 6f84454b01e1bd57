package it.vodafone.my190.model.net.sim;

import b.b.k;

import d.c.s;
import d.c.u;
import http.call.m;

import java.util.Map;

public interface SimService {
    /**
     * sim_type and msisdn fill the matching path placeholders.
     */
    @d.c.f(a = "api/v3/{sim_type}/{msisdn}")
    k<m<SimResponse>> fetchSim(@s(a = "sim_type") String sim_type, @s(a = "msisdn") String msisdn,
                               @d.c.i(a = "X-Bwb-Convergente") String convergente,
                               @u Map<String, String> query);
}
