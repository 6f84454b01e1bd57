/*
 * Builds and caches one OkHttpClient for the session requests. The client gets an application
 * interceptor from LegacyHosts and HeaderInterceptor as a network interceptor. It also gets fixed
 * timeouts and, when SslConfig supplies one, a custom SSL socket factory.
 */
package it.vodafone.my190.domain.session;

import android.text.TextUtils;

import com.lorvozo.util.DeviceUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.net.SslConfig;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

class HttpClientHolder {

    private static HttpClientHolder instance;

    private final HeaderInterceptor headerInterceptor;
    private final HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient client;
    private OkHttpClient.Builder builder;


    private HttpClientHolder() {
        headerInterceptor = new HeaderInterceptor();
        loggingInterceptor = new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Builds the client eagerly, so the first getInstance call pays the setup cost.
        getClient();
    }


    public static HttpClientHolder getInstance() {
        if (instance == null)
            instance = new HttpClientHolder();
        return instance;
    }

    private OkHttpClient.Builder createBuilder() {
        // Retry on connection failure is off, so a failed request is reported as a failure instead
        // of being sent again. The LegacyHosts interceptor runs once per call. The header
        // interceptor runs on every network request, redirects included.
        builder = new OkHttpClient.Builder().retryOnConnectionFailure(false).addInterceptor(it.vodafone.my190.model.net.LegacyHosts.interceptor()).addNetworkInterceptor(headerInterceptor);

        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);

        SSLSocketFactory sslSocketFactory = SslConfig.createSslSocketFactory();
        // With no factory, the platform's default TLS setup stays in place.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory);
        }
        return builder;
    }

    public OkHttpClient getClient() {
        if (client == null) {
                // Assigned first so that, if building throws, a plain default client is cached and
                // returned. That client has none of the interceptors or timeouts set here, and
                // later calls do not try to build again.
                client = new OkHttpClient();
            try {
                client = createBuilder().build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return client;
    }


    /**
     * Adds the app headers to every network request. The installation id and user agent are cached
     * once non-empty; while empty, they are looked up again on each request.
     */
    public class HeaderInterceptor implements Interceptor {
        private String installationId;
        private String userAgent;
        private String environment;

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (!TextUtils.isEmpty("12.0.2"))
                builder.addHeader("X-Bwb-AppVersion", "12.0.2");
            builder.addHeader("X-Bwb-AppId", "ExampleApp");
            builder.addHeader("X-Bwb-User-Agent", DeviceUtils.getUserAgent(MyVodafoneApplication.getInstance(), "ExampleApp"));

            if (TextUtils.isEmpty(installationId)) installationId = AppPreferences.getInstance().getInstallationId();
            if (!TextUtils.isEmpty(installationId)) builder.addHeader("X-Bwb-InstallationId", installationId);
            if (TextUtils.isEmpty(environment)) environment = "";
            if (!TextUtils.isEmpty(environment)) builder.addHeader("x-bwb-environment", environment);
            if (TextUtils.isEmpty(userAgent)) userAgent = System.getProperty("http.agent");
            // header() replaces any User-Agent or Connection value already present, whereas
            // addHeader() appends another value.
            if (!TextUtils.isEmpty(userAgent)) builder.header("User-Agent", userAgent);

            builder.header("Connection", "keep-alive");

            return chain.proceed(builder.build());
        }
    }
}
