package com.dalnonex.mpulse.android.aspects;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Reads the request URL from the arguments of an HttpClient.execute call, and the status of its response.
 */
final class HttpClientUtils {
    private HttpClientUtils() {
    }

    /** execute(HttpUriRequest, ...) or execute(HttpHost, HttpRequest, ...); null for anything else. */
    static URL getUrlFromHttpClientExecuteArgs(Object[] args) {
        if (args == null || args.length == 0) return null;
        try {
            if (args[0] instanceof HttpUriRequest) {
                return ((HttpUriRequest) args[0]).getURI().toURL();
            }
            if (args[0] instanceof HttpHost && args.length > 1 && args[1] instanceof HttpRequest) {
                return new URL(((HttpHost) args[0]).toURI() + ((HttpRequest) args[1]).getRequestLine().getUri());
            }
        } catch (MalformedURLException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    static int getResponseCode(HttpResponse response) {
        return response == null || response.getStatusLine() == null ? 0 : response.getStatusLine().getStatusCode();
    }
}
