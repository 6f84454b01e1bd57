/*
 * Decodes image bytes in two passes: the first reads only the size, the second decodes at a
 * power-of-two subsample. The result is then scaled to the target box and, for CROP, cut around
 * its center.
 */
package com.mirenix.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes images (campaign pictures, logos) scaled to fit or fill a target size.
 */
public final class ImageUtils {
    public enum ScaleType {
        /** Fills the target size, cutting what exceeds it. */
        CROP,
        /** Fits inside the target size. */
        FIT
    }

    private ImageUtils() {
    }

    /** Null when the bytes are not an image. */
    public static Bitmap decodeScaledBitmap(byte[] data, int width, int height, ScaleType scaleType) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels, and bytes that are not an image leave outWidth
        // and outHeight non-positive, which the check below turns into null.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers the target in both
        // dimensions. For 4000x3000 to 720x720 it stops at 4 (1000x750), because 8 would give only
        // 500 wide.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null) {
            return null;
        }
        float sx = width / (float) decoded.getWidth();
        float sy = height / (float) decoded.getHeight();
        // CROP takes the larger ratio so the box is covered: 1000x750 becomes 960x720 and is cut
        // to 720x720 from x offset 120. FIT takes the smaller ratio and returns 720x540 uncut.
        float scale = scaleType == ScaleType.CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        int w = Math.max(1, Math.round(decoded.getWidth() * scale));
        int h = Math.max(1, Math.round(decoded.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
        if (scaleType != ScaleType.CROP || (w <= width && h <= height)) {
            return scaled;
        }
        int cw = Math.min(width, w);
        int ch = Math.min(height, h);
        return Bitmap.createBitmap(scaled, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
