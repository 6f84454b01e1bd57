/*
 * Converts between dp and pixels using system display metrics, where 160 dpi means one pixel per
 * dp.
 */
package it.vodafone.my190.presentation.utils;

import android.content.res.Resources;

public class DimenUtils {

    public static float dpToPx(int dp){
        return (dp * Resources.getSystem().getDisplayMetrics().densityDpi) / 160f;
    }

    public static float pxToDp(int px){
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

}
