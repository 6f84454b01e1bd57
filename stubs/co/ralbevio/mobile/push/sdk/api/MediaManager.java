/*
 * Stand-in for the push SDK's media manager (the SDK is not served by any registry): the in-memory image cache of
 * notification pictures and the callback of an image load.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class MediaManager {
    public interface OnImageLoadTask {
        void imageLoaded(String url, Bitmap bitmap);

        void imageLoadFailed(String url);
    }

    /** Images by URL, up to 8 MB; persistent is accepted but kept in memory too. */
    public static final class ImageCache {
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        public Bitmap getImage(String url, boolean persistent) {
            return url == null ? null : cache.get(url);
        }

        public void storeImage(String url, Bitmap bitmap, boolean persistent) {
            if (url != null && bitmap != null) cache.put(url, bitmap);
        }
    }

    private static final ImageCache IMAGE_CACHE = new ImageCache();

    private MediaManager() {
    }

    public static ImageCache getImageCache() {
        return IMAGE_CACHE;
    }
}
