/*
 * Plays Lottie animations whose JSON is fetched by URL, keeping the parsed JSON in a process-wide
 * LRU cache keyed by URL. loadAnimation uses a cached object directly. On a miss, fetchJson
 * requests the JSON through the shared API client and delivers the body on the Android main
 * thread, where it is cached and applied. applyAnimation replaces whatever the view was playing
 * and updates the banner model's visibility flags.
 */
package it.vodafone.my190.core;

import android.text.TextUtils;
import android.util.LruCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;

import retrofit2.Response;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.JsonFetchApi;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;

public class LottieLoader {

    private final static String TAG = "f";

    /**
     * Each entry counts as 3 against the limit of 1024, so at most 341 animations stay cached
     * whatever their size.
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
     * Synchronized together with getJson so the lookup and the put happen as one step; the first
     * JSON stored for a URL is kept.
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

    private static Single<JsonObject> fetchJson(final String url) {

        ApiClient apiClient = ComponentHolder.getInstance().provideApiClient();
        Single<Response<JsonObject>> request = apiClient.create(JsonFetchApi.class).fetchJson(url);
        return apiClient.applyScheduler(request, ApiClient.ThreadType.IO)
                .map(new Function<Response<JsonObject>, JsonObject>() {
                    @Override
                    public JsonObject apply(Response<JsonObject> response) {
                        // RxJava 2 treats a null from map as an error, so a response without a
                        // body reaches onError rather than onSuccess.
                        if (response != null)
                            return response.body();
                        return null;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static void loadAnimation(final LottieAnimationView view, final String url, final BaseBannerViewModel model) {
        // An empty URL or a missing view does nothing, leaving the view and the model as they
        // were.
        if (TextUtils.isEmpty(url) || view == null)
            return;

        JsonObject cachedJson = getJson(url);
        if (cachedJson != null) {
            applyAnimation(view, cachedJson, model);
        } else {
            fetchJson(url).subscribe(new SingleObserver<JsonObject>() {
                @Override
                public void onSuccess(JsonObject loadData) {
                    Logger2.info(TAG, "loadJsonIntoLottieView onSuccess");
                    putJson(url, loadData); //cache JSON
                    if (loadData != null)
                        applyAnimation(view, loadData, model);
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.info(TAG, "loadJsonIntoLottieView onError: " + e.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    private static void applyAnimation(LottieAnimationView view, JsonObject json, BaseBannerViewModel model) {
        view.cancelAnimation();
        // The JSON's hash code is the composition cache key, and Gson's content-based hashCode
        // gives equal JSON the same key.
        view.setAnimationFromJson(json.toString(), String.valueOf(json.hashCode()));
        view.playAnimation();
        if (model != null) {
            model.lottieVisible.setValue(true);
            // mediaVisible is turned off only when the model has a background-image holder whose
            // value is null or empty; when a background image is set, it is left alone.
            if (model.backgroundImageUrl != null && TextUtils.isEmpty(model.backgroundImageUrl.getValue())) {
                model.mediaVisible.setValue(false);
            }
        }
    }
}
