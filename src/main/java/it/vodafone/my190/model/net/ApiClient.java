package it.vodafone.my190.model.net;

import android.text.TextUtils;

import b.b.j;
import b.b.k;

import com.lorvozo.network.NetworkUtils;

import d.a.a.h;
import http.call.e;
import http.call.m;
import http.call.n;

import it.vodafone.my190.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.model.net.interceptor.AbstractHeaderInterceptor;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.model.net.interceptor.ResponseInterceptor;
import it.vodafone.my190.model.network.GsonFactory;
import it.vodafone.my190.store.ErrorBroadcaster;
import it.vodafone.my190.widget.data.WidgetConfig;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    private static final String TAG = "k";
    private final HttpLoggingInterceptor loggingInterceptor;
    private final AbstractHeaderInterceptor sessionHandler;
    protected String baseUrl;
    private File cacheDir = MyVodafoneApplication.getInstance().getCacheDir();
    private n retrofit;


    /**
     * The level is NONE, so the logging interceptor is in the chain but prints nothing.
     */
    public ApiClient(String baseUrl, DeviceHeaderInterceptor sessionHandler) {
        this.baseUrl = baseUrl;
        this.sessionHandler = sessionHandler;
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        initRetrofit();
    }

    public ApiClient(String baseUrl, WidgetConfig sessionHandler) {
        this.baseUrl = baseUrl;
        this.sessionHandler = sessionHandler;
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        initRetrofit();
    }

    private void initRetrofit() {
        n.a_2 builder = new n.a_2();
        builder.a(baseUrl);
        builder.a(createConverterFactory());
        builder.a(createCallAdapterFactory());
        OkHttpClient client = buildClient();
        if (client != null) builder.a(client);
        retrofit = builder.a();
    }

    /**
     * Clears the installation id held by the header interceptor. The client itself stays usable.
     */
    public void logout() {
        sessionHandler.setInstallationId((String) null);
    }

    /**
     * 10485760 bytes is a 10 MiB cache. If building throws, the bare client is returned, without
     * interceptors, timeouts, cache or custom SSL.
     */
    private OkHttpClient buildClient() {
        OkHttpClient client = new OkHttpClient();
        try {
            Cache cache = new Cache(cacheDir, 10485760L);
            client = buildClientBuilder().cache(cache).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    private OkHttpClient.Builder buildClientBuilder() {
        // Network interceptors run only for requests that reach the network, so cached responses
        // skip the session headers. ResponseInterceptor is an application interceptor and sees
        // every call. Timeouts are 30 s to connect and 60 s to read.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(sessionHandler)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new ResponseInterceptor())
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS);
        SSLSocketFactory sslSocketFactory = SslConfig.createSslSocketFactory();
        // A null factory leaves OkHttp's default socket factory in place.
        if (sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory);
        return builder;
    }

    private e.a_2 createConverterFactory() {
        return d.b.a.a_2.a();
    }

    private d.c_2.a_2 createCallAdapterFactory() {
        return h.a(b.b.h.a_2.a());
    }

    /**
     * Synchronized, so concurrent callers create interfaces one at a time on this instance.
     */
    public synchronized <T> T create(final Class<T> service) {
        return retrofit.a(service);
    }

    /**
     * Subscribes on IO and observes on the main thread. Each response is checked for errors and
     * then passed on unchanged.
     */
    public <T extends BaseResponse> ObservableCall<T> request(k<m<T>> call) {
        return requestWithSchedulers(
                call,
                ThreadType.IO,
                ThreadType.MAIN_THREAD);
    }

    private <T extends BaseResponse> ObservableCall<T> requestWithSchedulers(k<m<T>> single, ThreadType subscribeOn,
                                                                           ThreadType observeOn) {
        if (single != null) {

            ObservableCall<T> observableCall = new ObservableCall<>(
                    single.a(new b.b.d.e<m<T>, m<T>>() {
                        @Override
                        public m<T> a(m<T> response) {
                            Counter error = null;
                            // Non-200 replies are read from the error body. 200 replies go through
                            // isSuccess, which also requires the transient httpCode to still be
                            // 200.
                            if (!isHttpOk(response)) {
                                error = parseErrorBody(response);
                            } else {
                                BaseResponse baseResponse = response.e();
                                if (!isSuccess(baseResponse)) {
                                    error = parseApiError(baseResponse);
                                }
                            }
                            // Codes 401 and 403 only come from an error body's status, and they
                            // broadcast session expiry without a message. 102 passes its message
                            // along. Other codes are not broadcast, and the callback still decides
                            // success.
                            if (error != null) {
                                switch (error.getCode()) {
                                    case 401:
                                    case 403:
                                        ErrorBroadcaster.getInstance().notifySessionExpired(null);
                                        break;
                                    case 101:
                                        ErrorBroadcaster.getInstance().notifyWarning(error.getMessage());
                                        break;
                                    case 102:
                                        ErrorBroadcaster.getInstance().notifySessionExpired(error.getMessage());
                                        break;
                                }
                            }
                            return response;
                        }
                    })
                            .b(toScheduler(subscribeOn))
                            .a(toScheduler(observeOn)));
            return observableCall;
        }
        // A null call gives a null ObservableCall, so callers must check.
        return null;
    }

    /**
     * Same schedulers as request, with the main thread by default, but without error broadcasting.
     */
    public <T> k<m<T>> applySchedulers(k<m<T>> single) {
        return applyScheduler(single, null);
    }

    public <T> k<m<T>> applyScheduler(k<m<T>> single, ThreadType observeOn) {
        if (single != null) {
            if (observeOn == null) observeOn = ThreadType.MAIN_THREAD;
            return single
                    .b(toScheduler(ThreadType.IO))
                    .a(toScheduler(observeOn));
        }
        return null;
    }

    /**
     * When offline, the reachability text replaces the server message, with code 106.
     */
    public static <T extends BaseResponse> Counter toDomainError(T response) {
        if (NetworkUtils.isNetworkAvailable(MyVodafoneApplication.getInstance())) {
            return parseApiError(response);
        } else {
            return ServiceError.withMessage(MyVodafoneApplication.getInstance().getString(R.string.error_dialog_message_reachability));
        }
    }

    /**
     * applyScheduler replaces a null type with MAIN_THREAD before calling this. NEW_THREAD and any
     * unlisted value share one scheduler.
     */
    private static j toScheduler(ThreadType threadType) {
        switch (threadType) {
            case MAIN_THREAD:
                return b.b.a.b.a_2.a();
            case IO:
                return b.b.h.a_2.b();
            case COMPUTATION:
                return b.b.h.a_2.a();
            case NEW_THREAD:
                return b.b.h.a_2.c();
            default:
                return b.b.h.a_2.c();
        }
    }

    public static boolean isSuccess(BaseResponse response) {
        return (response != null) && (response.getCode() == 0) && response.getHttpCode() == 200;
    }

    public static boolean isHttpOk(m<?> response) {
        return response != null && response.a() == HttpURLConnection.HTTP_OK;
    }

    /**
     * additionalData.message is used first, then message. If both are empty, the text is "Servizio
     * non disponibile", the code is kept when non-zero, and -1 is used when the code is 0. For
     * example, code 5 with an empty message gives (5, "Servizio non disponibile").
     */
    public static Counter parseApiError(BaseResponse response) {
        if (response == null) {
            return ServiceError.unavailable("");
        } else {
            int code = response.getCode();
            String message = response.getAdditionalMessage();
            if (message == null) {
                message = response.getMessage();
            }

            if (!TextUtils.isEmpty(message)) {
                return new ServiceError(code, message);
            } else {
                ServiceError defaultError = ServiceError.unavailable("");
                return code != 0 ? new ServiceError(code, defaultError.getMessage())
                        : defaultError;
            }
        }
    }

    /**
     * Uses the body's status, not its code. Any failure, including an empty body for which Gson
     * returns null, gives the -1 unavailable error.
     */
    public static Counter parseErrorBody(m<?> response) {
        if (response == null) {
            return ServiceError.unavailable("");
        } else {
            try {
                String stringBody = response.f().string();
                BaseResponse errorBody = GsonFactory.createGson().fromJson(stringBody, BaseResponse.class);
                return new ServiceError(errorBody.getStatus(), errorBody.getMessage());
            } catch (Throwable th) {
                th.printStackTrace();
                return ServiceError.unavailable("");
            }
        }
    }

    /**
     * Unlike parseApiError, an empty message is kept and only null is replaced. Code 0 returns
     * null, meaning no error.
     */
    public static Counter mapError(BaseResponse response) {
        if (response == null || response.getCode() != 0) {
            if (response != null) {
                String message = response.getAdditionalMessage();
                if (message == null) {
                    message = response.getMessage();
                }

                if (message == null) {
                    message = "Servizio non disponibile";
                }
                return new ServiceError(response.getCode(), message);
            } else {
                return ServiceError.unavailable(null);
            }
        } else {
            return null;
        }
    }

    public enum ThreadType {
        IO, COMPUTATION, MAIN_THREAD, NEW_THREAD
    }

    /**
     * Only code 411 raises an alert. Every other code is ignored here.
     */
    public static void handleErrorCode(BaseResponse response) {
        Counter error = mapError(response);
        if (error != null && error.getCode() == 411) {
            ErrorBroadcaster.getInstance().notifyAlert(error.getMessage());
        }
    }

}
