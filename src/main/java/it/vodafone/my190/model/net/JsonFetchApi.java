package it.vodafone.my190.model.net;

import b.b.k;

import com.google.gson.JsonObject;

import d.c.f;
import d.c.x;
import http.call.m;

/**
 * Like UrlFetchApi, but the body comes back as a Gson JsonObject with no fixed schema.
 */
public interface JsonFetchApi {

    @f
    k<m<JsonObject>> fetchJson(@x String url);
}
