/*
 * Builds one Retrofit instance over an OkHttp client with a 10 MiB response cache, header,
 * logging, host and response interceptors, timeouts and, when the keystore loads, a pinned SSL
 * socket factory, and creates service interfaces from it. request wraps a service Single so each
 * reply is checked before the ApiCallback sees it: HTTP errors and non-zero body codes become
 * ServiceError values, some codes are broadcast through ErrorBroadcaster, and delivery is on the
 * main thread. The static helpers classify replies and map them to errors; several public names
 * only delegate to mapError or isSuccess.
 */
package it.vodafone.my190.model.net;

import android.text.TextUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import it.vodafone.my190.model.network.NetworkUtils;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import it.vodafone.my190.application.MyVodafoneApplication;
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
    /**
     * This instance is installed in the OkHttp client, so logout's change applies to every later
     * request through this client; both constructor parameter types are stored here as
     * AbstractHeaderInterceptor.
     */
    private final AbstractHeaderInterceptor sessionHandler;
    protected String baseUrl;
    /**
     * Field initializers run before the constructor body, so the cache directory is set before
     * initRetrofit needs it; the application instance must already exist when an ApiClient is
     * created.
     */
    private File cacheDir = MyVodafoneApplication.getInstance().getCacheDir();
    private Retrofit retrofit;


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

    /**
     * Retrofit rejects a null or malformed base URL, and a base URL with a path must end in '/',
     * so a bad baseUrl fails construction.
     */
    private void initRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(createConverterFactory());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        OkHttpClient client = buildClient();
        if (client != null) builder.client(client);
        retrofit = builder.build();
    }

    public void logout() {
        sessionHandler.setInstallationId(null);
    }

    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache. If building throws, the plain
     * OkHttpClient made first is returned, without interceptors, cache, timeouts or custom socket
     * factory.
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

    /**
     * Application interceptors run once per call in the order added; network interceptors run only
     * for requests that reach the network, so the logger sees the headers the session handler
     * added. Connect timeout is 30 s, read timeout 60 s.
     */
    private OkHttpClient.Builder buildClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(sessionHandler)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(LegacyHosts.interceptor())
                .addInterceptor(new ResponseInterceptor())
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS);
        // Null when the bundled keystore cannot be loaded; the builder then keeps OkHttp's default
        // TLS setup.
        SSLSocketFactory sslSocketFactory = SslConfig.createSslSocketFactory();
        if (sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory);
        return builder;
    }

    private Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * Singles from these services already subscribe on the computation scheduler; the subscribeOn
     * closest to the source decides where the call runs, so the HTTP call and the map in
     * requestWithSchedulers run there, not on IO.
     */
    private CallAdapter.Factory createCallAdapterFactory() {
        return RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.computation());
    }

    public synchronized <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public <T extends BaseResponse> ObservableCall<T> request(Single<Response<T>> call) {
        return requestWithSchedulers(
                call,
                ThreadType.IO,
                ThreadType.MAIN_THREAD);
    }

    /**
     * Returns null for a null single. The map returns each reply unchanged, so ApiCallback still
     * makes its own split; the map only broadcasts.
     */
    private <T extends BaseResponse> ObservableCall<T> requestWithSchedulers(Single<Response<T>> single, ThreadType subscribeOn,
                                                                           ThreadType observeOn) {
        if (single != null) {

            ObservableCall<T> observableCall = new ObservableCall<>(
                    single.map(new io.reactivex.functions.Function<Response<T>, Response<T>>() {
                        @Override
                        public Response<T> apply(Response<T> response) {
                            // Only HTTP 200 is OK here: a 201 goes to parseErrorBody, whose
                            // errorBody() is null on a successful reply, so the catch gives code
                            // -1 and nothing is broadcast. A null body fails isSuccess and also
                            // gives -1.
                            Counter error = null;
                            if (!isHttpOk(response)) {
                                error = parseErrorBody(response);
                            } else {
                                BaseResponse baseResponse = response.body();
                                if (!isSuccess(baseResponse)) {
                                    error = parseApiError(baseResponse);
                                }
                            }
                            if (error != null) {
                                // For an HTTP error this is the error body's JSON status, not the
                                // HTTP status: a 401 reply with status 401 posts a dialog, one
                                // without status gives 0 and broadcasts nothing. For a body error
                                // it is the body code: code 101 with message "Retry" posts the
                                // warning "Retry".
                                switch (error.getCode()) {
                                    case 401:
                                    case 403:
                                        ErrorBroadcaster.getInstance().postDialog(null);
                                        break;
                                    case 101:
                                        ErrorBroadcaster.getInstance().postWarning(error.getMessage());
                                        break;
                                    case 102:
                                        ErrorBroadcaster.getInstance().postDialog(error.getMessage());
                                        break;
                                }
                            }
                            return response;
                        }
                    })
                            .subscribeOn(toScheduler(subscribeOn))
                            .observeOn(toScheduler(observeOn)));
            return observableCall;
        }
        return null;
    }

    public <T> Single<Response<T>> applySchedulers(Single<Response<T>> single) {
        return applyScheduler(single, null);
    }

    public <T> Single<Response<T>> applyScheduler(Single<Response<T>> single, ThreadType observeOn) {
        if (single != null) {
            if (observeOn == null) observeOn = ThreadType.MAIN_THREAD;
            return single
                    .subscribeOn(toScheduler(ThreadType.IO))
                    .observeOn(toScheduler(observeOn));
        }
        return null;
    }

    /**
     * Connectivity is read at call time; when offline the reply is ignored and code 106 with the
     * localized reachability text is returned.
     */
    public static <T extends BaseResponse> Counter toDomainError(T response) {
        if (NetworkUtils.isConnected(MyVodafoneApplication.getInstance())) {
            return parseApiError(response);
        } else {
            return ServiceError.withMessage(MyVodafoneApplication.getInstance().getString(R.string.error_dialog_message_reachability));
        }
    }

    /**
     * NEW_THREAD and the default branch both give a new thread. A null argument throws
     * NullPointerException at the switch; the callers here pass constants or replace null first.
     */
    private static Scheduler toScheduler(ThreadType threadType) {
        switch (threadType) {
            case MAIN_THREAD:
                return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            case IO:
                return io.reactivex.schedulers.Schedulers.io();
            case COMPUTATION:
                return io.reactivex.schedulers.Schedulers.computation();
            case NEW_THREAD:
                return io.reactivex.schedulers.Schedulers.newThread();
            default:
                return io.reactivex.schedulers.Schedulers.newThread();
        }
    }

    /**
     * httpCode is transient and starts at 200, so a Gson-parsed body passes unless setHttpCode
     * changed it; code must be exactly 0.
     */
    public static boolean isSuccess(BaseResponse response) {
        return (response != null) && (response.getCode() == 0) && response.getHttpCode() == HttpURLConnection.HTTP_OK;
    }

    /** The same check for the newer responses built on BaseResponseObject. */
    public static boolean isSuccess(BaseResponseObject response) {
        return (response != null) && (response.getCode() == 0) && response.getHttpCode() == HttpURLConnection.HTTP_OK;
    }

    public static boolean isHttpOk(Response<?> response) {
        return response != null && response.code() == HttpURLConnection.HTTP_OK;
    }

    /**
     * The additionalData message comes first, then message; an empty additional message is not
     * replaced and leads to the default. Example: code 7 with no messages gives ServiceError(7,
     * the unavailable text); code 0 with none gives the unavailable error with code -1.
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
     * string() consumes the error body, so it can be read only once. The code is the JSON status
     * field. A null error body, bad JSON or an empty body, for which Gson returns null, all reach
     * the catch and give code -1.
     */
    public static Counter parseErrorBody(Response<?> response) {
        if (response == null) {
            return ServiceError.unavailable("");
        } else {
            try {
                String stringBody = response.errorBody().string();
                BaseResponse errorBody = GsonFactory.createGson().fromJson(stringBody, BaseResponse.class);
                return new ServiceError(errorBody.getStatus(), errorBody.getMessage());
            } catch (Throwable th) {
                th.printStackTrace();
                return ServiceError.unavailable("");
            }
        }
    }

    /**
     * Success here is code 0 alone; httpCode is not checked. Unlike parseApiError, an empty
     * message is kept and only null falls back to the fixed text. Example: code 411 with
     * additional message "X" gives ServiceError(411, "X").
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
     * Only code 411 is posted; success and every other code do nothing.
     */
    public static void handleErrorCode(BaseResponse response) {
        Counter error = mapError(response);
        if (error != null && error.getCode() == 411) {
            ErrorBroadcaster.getInstance().postMessage(error.getMessage());
        }
    }

    /** Null when the response succeeded, otherwise its service error (see mapError). */
    public static Counter getError(BaseResponse response) {
        return mapError(response);
    }

    /** True for a non-null response with code 0 and HTTP 200. */
    public static boolean isSuccessful(BaseResponse response) {
        return isSuccess(response);
    }

    /** Broadcasts the response's error code (411 raises an alert); other codes are ignored. */
    public static void checkResponse(BaseResponse response) {
        handleErrorCode(response);
    }

    /**
     * Reads a reward answer as a counter state: code 0 (success) is available; otherwise the
     * service error, which is not available.
     */
    public static Counter toCounter(BaseResponse response) {
        Counter error = mapError(response);
        return error != null ? error : new ServiceError(0, "");
    }

}
