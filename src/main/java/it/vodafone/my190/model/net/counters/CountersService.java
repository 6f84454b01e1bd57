package it.vodafone.my190.model.net.counters;

import b.b.k;

import d.c.f;
import d.c.i;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.counters.model.CountersResponse;

/**
 * Counters come back in CountersResponse; getCounters() is null when the result is missing.
 */
public interface CountersService {

    @f(a = "api/v3/sim/{msisdn}/counters")
    k<m<CountersResponse>> fetchCounters(@i(a = "x-aem-content") String content, @s(a = "msisdn") String msisdn);

}
