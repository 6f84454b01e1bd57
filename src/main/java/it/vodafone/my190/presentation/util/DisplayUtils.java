/*
 * Converts between pixels and dp using the system display density, and reads display metrics from
 * a context when one is given.
 */
package it.vodafone.my190.presentation.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import it.vodafone.my190.presentation.utils.DimenUtils;

public class DisplayUtils {

    /**
     * Divides by the system density, not a context's: 42 px at density 3 gives 14 dp.
     */
    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 14 dp at 480 dpi gives 14*480/160 = 42. 3 dp at 420 dpi gives 7.875, keeping the fraction.
     */
    public static float dpToPx(int dp) {
        return DimenUtils.dpToPx(dp);
    }

    /**
     * Returns null when the context or its Resources is null, so callers must check the result.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context != null) {
            Resources res = context.getResources();
            if (res != null)
                return res.getDisplayMetrics();
        }
        return null;
    }
}
