package it.vodafone.my190.model.net.interceptor;

import java.io.IOException;

import it.vodafone.my190.core.Logger2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application interceptor of the older API client: sees every call (cached ones included) and
 * logs its method, URL, HTTP status and duration. The response passes on unchanged; errors are
 * read later by ApiClient.
 */
public class ResponseInterceptor implements Interceptor {

    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long elapsedMs = (System.nanoTime() - start) / 1_000_000L;
        Logger2.debug(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + elapsedMs + " ms)");
        return response;
    }
}
