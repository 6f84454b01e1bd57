package it.vodafone.my190.model.net;

import android.net.Uri;

import java.io.IOException;

import it.vodafone.my190.core.Logger2;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older generation's backend hosts (app.example, api.example, service.example) are never called. Every URL on
 * them is sent to the app's REST host instead - the remote-config setting "aws_host" (its default
 * is the asset remoteconfig/aws_host), which points at the stub server in this build - under the
 * path "legacy/". For example "https://app.example:443/api/v3/user/password" becomes
 * aws_host + "legacy/api/v3/user/password".
 */
public final class LegacyHosts {

    private static final String TAG = "LegacyHosts";

    /** Path under the REST host where the older backend's routes live. */
    static final String PATH_PREFIX = "legacy/";

    /** Used only when the setting cannot be read. */
    private static final String FALLBACK_HOST = "http://127.0.0.1:8190/";

    private LegacyHosts() {
    }

    /** True for the older backend's hosts and their subdomains. */
    public static boolean isLegacyHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(java.util.Locale.ROOT);
        return h.equals("app.example") || h.endsWith(".app.example")
                || h.equals("api.example") || h.endsWith(".api.example")
                || h.equals("service.example") || h.endsWith(".service.example");
    }

    /** The base that replaces the older hosts: aws_host + "legacy/", always ending in "/". */
    public static String base() {
        String host;
        try {
            host = it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt.getAwsHost();
        } catch (Throwable t) {
            Logger2.error(TAG, "aws_host not readable, using the default host; " + t.getMessage());
            host = FALLBACK_HOST;
        }
        if (host == null || host.isEmpty()) {
            host = FALLBACK_HOST;
        }
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host + PATH_PREFIX;
    }

    /**
     * The URL moved to base(): same path, query and fragment. URLs on other hosts, and null, are
     * returned unchanged.
     */
    public static String rewrite(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!isLegacyHost(uri.getHost())) {
            return url;
        }
        String path = uri.getEncodedPath();
        if (path == null) {
            path = "";
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        StringBuilder moved = new StringBuilder(base()).append(path);
        if (uri.getEncodedQuery() != null) {
            moved.append('?').append(uri.getEncodedQuery());
        }
        if (uri.getEncodedFragment() != null) {
            moved.append('#').append(uri.getEncodedFragment());
        }
        return moved.toString();
    }

    /** An OkHttp interceptor that moves any request still addressed to an older host. */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (isLegacyHost(request.url().host())) {
                    HttpUrl moved = HttpUrl.parse(rewrite(request.url().toString()));
                    if (moved != null) {
                        request = request.newBuilder().url(moved).build();
                    }
                }
                return chain.proceed(request);
            }
        };
    }
}
