package it.vodafone.my190.model.net.feature;

import b.b.k;

import d.c.f;
import d.c.x;
import http.call.m;

import okhttp3.ResponseBody;

public interface RawApi {

    /**
     * Returns the body unparsed, for content that has no response class.
     */
    @f
    k<m<ResponseBody>> fetchRaw(@x String url);
}
