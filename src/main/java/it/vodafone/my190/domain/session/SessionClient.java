/*
 * Sends one fire-and-forget GET per network-state change. The constructor picks and rewrites the
 * URL and builds a Retrofit instance around the shared OkHttp client. send() then enqueues the
 * request.
 */
package it.vodafone.my190.domain.session;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class SessionClient {

    // Indexed by network state: start, end, keep
    private static final String[] sessionUrls = {
            "http://app.example/zr/session/start/",
            "http://app.example/zr/session/end/",
            "http://app.example/zr/session/keep/",
    };

    private String url;
    private Retrofit retrofit;

    public SessionClient(int networkState) {
        // networkState must be 0 (start), 1 (end) or 2 (keep). Any other value, including 3,
        // throws ArrayIndexOutOfBoundsException.
        // The older host is moved to the configured REST host (see LegacyHosts).
        url = it.vodafone.my190.model.net.LegacyHosts.rewrite(sessionUrls[networkState]);
        buildRetrofit();
    }

    private <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }


    private OkHttpClient getHttpClient() {
        return HttpClientHolder.getInstance().getClient();
    }


    private void buildRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();

        // Retrofit throws IllegalArgumentException for a base URL that does not end in a slash, so
        // the rewritten URL must keep its trailing slash.
        builder.baseUrl(url);

        OkHttpClient client = getHttpClient();
        if (client != null) {
            builder.client(client);
        }

        retrofit = builder.build();
    }


    public void send() {
        SessionService service = createService(SessionService.class);
        // With @Url, Retrofit requests this full URL directly instead of resolving a path against
        // the base.
        Call<Void> call = service.requestSession(url);
        // The call runs asynchronously on OkHttp's dispatcher. Both callbacks are empty, so
        // responses and failures are dropped.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }


    public interface SessionService {
        @GET
        Call<Void> requestSession(@Url String url);
    }
}
