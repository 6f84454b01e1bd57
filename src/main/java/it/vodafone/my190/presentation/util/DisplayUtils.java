package it.vodafone.my190.presentation.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 14 dp at 480 dpi gives 14*480/160 = 42. 3 dp at 420 dpi gives 7.875, keeping the fraction.
     */
    public static float dpToPx(int dp) {
        return (dp * Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context != null) {
            Resources res = context.getResources();
            if (res != null)
                return res.getDisplayMetrics();
        }
        return null;
    }
}
