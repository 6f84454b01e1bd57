package it.vodafone.my190.core;

import android.text.TextUtils;
import android.util.LruCache;

import b.b.b.b_2;
import b.b.d.e;
import b.b.k;
import b.b.l;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;

import http.call.m;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.JsonFetchApi;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;

public class LottieLoader {

    private final static String TAG = "f";

    /**
     * Every entry costs 3 units whatever the JSON size, so 1024 holds at most 341 animations.
     * Storing the 342nd evicts the oldest.
     */
    private static final LruCache<String, JsonObject> jsonCache = new LruCache<String, JsonObject>(1024) {
        @Override
        protected int sizeOf(String key, JsonObject value) {
            return sizeOfJson(key, value);
        }

        protected int sizeOfJson(String key, JsonObject jsonObject) {
            return 3;
        }
    };

    /**
     * synchronized so the get-then-put check runs as one step. The first JSON stored for a url is
     * kept.
     */
    private static synchronized void putJson(String url, JsonObject jsonObject) {
        if (url != null && getJson(url) == null) {
            jsonCache.put(url, jsonObject);
        }
    }

    private static synchronized JsonObject getJson(String url) {
        if (url != null) {
            return jsonCache.get(url);
        }
        return null;
    }

    private static k<JsonObject> fetchJson(final String url) {

        ApiClient apiClient = ComponentHolder.getInstance().getApiClient();
        k<m<JsonObject>> request = apiClient.create(JsonFetchApi.class).fetchJson(url);
        return apiClient.applyScheduler(request, ApiClient.ThreadType.IO)
                .a(new e<m<JsonObject>, JsonObject>() {
                    @Override
                    public JsonObject a(m<JsonObject> response) {
                        if (response != null)
                            return response.e();
                        return null;
                    }
                })
                .b(b.b.h.a_2.a())
                .a(b.b.a.b.a_2.a());
    }

    /**
     * Does nothing for an empty url or a null view. Cached JSON is applied immediately, and
     * fetched JSON is applied in the success callback.
     */
    public static void loadAnimation(final LottieAnimationView view, final String url, final BaseBannerViewModel model) {
        if (TextUtils.isEmpty(url) || view == null)
            return;

        JsonObject cachedJson = getJson(url);
        if (cachedJson != null) {
            applyAnimation(view, cachedJson, model);
        } else {
            fetchJson(url).a(new l<JsonObject>() {
                @Override
                public void a(JsonObject loadData) {
                    Logger2.info(TAG, "loadJsonIntoLottieView onSuccess");
                    putJson(url, loadData); //cache JSON
                    if (loadData != null)
                        applyAnimation(view, loadData, model);
                }

                @Override
                public void a(Throwable e) {
                    Logger2.info(TAG, "loadJsonIntoLottieView onError: " + e.getMessage());
                }

                @Override
                public void a(b_2 d) {

                }
            });
        }
    }

    /**
     * Marks lottieVisible true. Media is hidden only when backgroundImageUrl is non-null and its
     * a() value is empty. A null model skips both.
     */
    private static void applyAnimation(LottieAnimationView view, JsonObject json, BaseBannerViewModel model) {
        view.d();
        // The key is the JsonObject hash, so equal JSON content gives the same key.
        view.a(json.toString(), String.valueOf(json.hashCode()));
        view.b();
        if (model != null) {
            model.lottieVisible.b(true);
            if (model.backgroundImageUrl != null && TextUtils.isEmpty(model.backgroundImageUrl.a())) {
                model.mediaVisible.b(false);
            }
        }
    }
}
