/*
 * Shows images fetched by URL in ImageViews, backed by a process-wide in-memory LRU cache keyed by
 * URL. Each public loader checks the cache first. On a miss it subscribes to fetchScaledBitmap,
 * which requests the raw body through the shared API client, decodes it off the main thread and
 * delivers the bitmap on the Android main thread. There the loader sets the bitmap on the view and
 * caches it. The loaders differ in when a placeholder resource appears and, for banners, which
 * view-model flags are set.
 */
package it.vodafone.my190.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.UrlFetchApi;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;
import it.vodafone.my190.presentation.util.DisplayUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BitmapLoader {

    private final static String TAG = "e";

    /**
     * Sizes are counted in KiB, so the 4096 limit holds about 4 MiB of pixels. For example, a
     * 500x400 bitmap at 4 bytes per pixel is 800000 bytes, counted as 781, so five such bitmaps
     * fit before the least recently used one is evicted.
     */
    private static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(4096) { // 4 MiB

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return sizeOfBitmap(key, value);
        }

        protected int sizeOfBitmap(String key, Bitmap bitmap) {
            return bitmap.getByteCount() / 1024;
        }
    };

    private static void putBitmap(String url, Bitmap bitmap) {
        // Keeps the first bitmap stored for a URL; a later one for the same URL is dropped, and a
        // null URL is never stored.
        if (url != null && getBitmap(url) == null) {
            bitmapCache.put(url, bitmap);
        }
    }

    private static Bitmap getBitmap(String url) {
        // The guard is needed because LruCache throws a NullPointerException for a null key.
        if (url != null) {
            return bitmapCache.get(url);
        }

        return null;
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImageWithPlaceholder(url, imageView, 0);
    }

    /**
     * Asynchronous image loading, showing the placeholder while loading
     *
     * @param url       url of the image
     * @param imageView imageview reference
     */
    public static void loadImageWithPlaceholder(final String url, final ImageView imageView, int placeholder) {
        // A cache hit sets the bitmap without a null check, so imageView must be non-null on this
        // path.
        Bitmap result = getBitmap(url);
        if (result != null) {
            imageView.setImageBitmap(result);
        } else {
            // The placeholder shows during the fetch and stays if the URL is empty or the fetch
            // fails, since onError does nothing.
            if (placeholder != 0 && imageView != null) {
                imageView.setImageResource(placeholder);
            }

            if (!TextUtils.isEmpty(url)) {
                fetchBitmap(url).subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap gotImage) {
                        if (imageView != null && gotImage != null) {
                            imageView.setImageBitmap(gotImage);
                            putBitmap(url, gotImage);
                        }
                    }

                    @Override
                    public void onError(Throwable loadImageError) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
            }
        }
    }

    /**
     * Asynchronous image loading with placeholder image on error
     *
     * @param url       url of the image
     * @param imageView imageview reference
     */
    public static void loadImageWithFallback(final String url, final ImageView imageView, int placeholder) {
        Bitmap result = getBitmap(url);
        if (result != null) {
            imageView.setImageBitmap(result);
        } else {
            // Unlike the placeholder loader, this fetches even for an empty or null URL, and the
            // placeholder appears only from onError.
            fetchBitmap(url).subscribe(new SingleObserver<Bitmap>() {
                @Override
                public void onSuccess(Bitmap gotImage) {
                    if (imageView != null && gotImage != null) {
                        imageView.setImageBitmap(gotImage);
                        putBitmap(url, gotImage);
                    }
                }

                @Override
                public void onError(Throwable loadImageError) {
                    if (placeholder != 0 && imageView != null && url != null) {
                        imageView.setImageResource(placeholder);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    public static void loadBannerImage(final String url, final ImageView imageView, final BaseBannerViewModel model) {
        Bitmap result = getBitmap(url);
        if (result != null) {
            imageView.setImageBitmap(result);
            // A cache hit turns the gradient on and the Lottie view off but leaves imageVisible
            // untouched, while a fresh fetch below also sets imageVisible to false.
            model.gradientVisible.setValue(true);
            model.lottieVisible.setValue(false);
        } else if (!TextUtils.isEmpty(url)) {
            DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(imageView.getContext());
            // The screen width becomes the decode target; without display metrics it is 0, which
            // decodes at full size.
            int reqWidth = metrics != null ? metrics.widthPixels: 0;
            fetchScaledBitmap(url, reqWidth).subscribe(new SingleObserver<Bitmap>() {
                @Override
                public void onSuccess(Bitmap gotImage) {
                    if (imageView != null && gotImage != null) {
                        imageView.setImageBitmap(gotImage);
                        putBitmap(url, gotImage);

                        model.gradientVisible.setValue(true);
                        model.lottieVisible.setValue(false);
                        model.imageVisible.setValue(false);
                    }
                }

                @Override
                public void onError(Throwable loadImageError) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * Fetch completely the image
     */
    public static Single<Bitmap> fetchBitmap(String url) {
        return fetchScaledBitmap(url, 0);
    }

    /**
     * fetch the bitmap subsampled to the requested width; a width of 0 decodes it at full size
     */
    public static Single<Bitmap> fetchScaledBitmap(final String url,
                                              final int reqWidth) {

        ApiClient apiClient = ComponentHolder.getInstance().provideApiClient();
        Single<Response<ResponseBody>> request = apiClient.create(UrlFetchApi.class).fetchRaw(url);
        // The mapped bitmap is observed on the Android main thread, so subscribers may update
        // views in onSuccess.
        return apiClient.applyScheduler(request, ApiClient.ThreadType.IO)
                .map(new Function<Response<ResponseBody>, Bitmap>() {
                    @Override
                    public Bitmap apply(Response<ResponseBody> response) {
                        if (response != null) {
                            Logger2.info(TAG, "URL: " + url + " Response: " + response.toString());
                            ResponseBody body = response.body();
                            if (body != null) {
                                // A positive width reads the whole body into memory for the
                                // two-pass scaled decode. Otherwise, and after a logged
                                // IOException, control reaches the full-size stream decode.
                                if (reqWidth > 0) {
                                    try {
                                        return decodeScaled(body.bytes(), reqWidth);
                                    } catch (IOException e) {
                                        Logger2.error(TAG, "getImageSingle" + e.getMessage(), e);
                                    }
                                }
                                return BitmapFactory.decodeStream(body.byteStream());
                            }
                        }
                        // RxJava 2 does not allow null from map, so this path reaches subscribers
                        // as onError rather than as a null bitmap.
                        return null;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * decode bitmap of selected scale, optimizing the memory load
     */
    private static Bitmap decodeScaled(byte[] bytes, int reqWidth) {
        // The first pass only fills outWidth and outHeight without allocating pixels; the second
        // decodes with the computed sample size.
        BitmapFactory.Options bmp_options = new BitmapFactory.Options();
        bmp_options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bmp_options);
        bmp_options.inSampleSize = calculateInSampleSize(bmp_options, reqWidth);
        bmp_options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bmp_options);
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it still reach reqSize, giving
     * a power of two. For example, 4000x3000 with reqSize 1080 gives halves 2000 and 1500: 1
     * passes, but 2 gives 750, so the result is 2 and the decode is 2000x1500. An image with
     * neither side above reqSize keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqSize || width > reqSize) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqSize
                    && (halfWidth / inSampleSize) >= reqSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
