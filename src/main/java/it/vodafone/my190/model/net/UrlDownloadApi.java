package it.vodafone.my190.model.net;

import b.b.k;

import d.c.f;
import d.c.x;
import http.call.m;

import okhttp3.ResponseBody;

/**
 * Raw body fetch for a URL given per call, declared the same as UrlFetchApi.
 */
public interface UrlDownloadApi {

    @f
    k<m<ResponseBody>> fetchRaw(@x String url);
}
