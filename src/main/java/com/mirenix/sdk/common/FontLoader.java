package com.mirenix.sdk.common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The card fonts: a weight from 1 (thin) to 9 (black); 4 is regular, 5 and above are bold.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface getTypeface(Context context, int weight) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Typeface.create(Typeface.SANS_SERIF, Math.max(1, Math.min(9, weight)) * 100, false);
        }
        return Typeface.create(Typeface.SANS_SERIF, weight >= 5 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
