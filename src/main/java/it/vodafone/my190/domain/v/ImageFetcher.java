/*
 * Fetches a bitmap from a URL through BitmapLoader and hands it to a Callback2, paired with the
 * URL it came from.
 */
package it.vodafone.my190.domain.v;

import android.graphics.Bitmap;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.model.Callback2;

public class ImageFetcher {

    public void load(final Callback2<ImageResult> callback, final String url) {
        BitmapLoader.fetchBitmap(url).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                // The URL travels with the bitmap, so a callback shared by several requests can
                // match each result to its request.
                callback.onSuccess(new ImageResult(result, url));
            }

            @Override
            public void onError(Throwable e) {
                // a null result signals the failure
                callback.onSuccess(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * A plain pair of bitmap and URL; the fields are package-visible and the getters return them
     * unchanged.
     */
    public static class ImageResult {
        Bitmap bitmap;
        String url;

        public ImageResult(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getUrl() {
            return url;
        }
    }
}
