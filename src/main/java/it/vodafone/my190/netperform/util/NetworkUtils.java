/*
 * Static helpers for the network and speed-test screens. They query connection type, connectivity
 * and roaming through system services taken from the NetPerformContext application context. They
 * also convert throughput figures to Mbit/s with one decimal and put the app's display name into
 * text. The type and roaming queries catch any exception, pass it to NetPerformContext.onException
 * and answer false. The connectivity check instead treats a missing service or network as false.
 */
package it.vodafone.my190.netperform.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixvoza.netperform.NetPerformContext;

import it.vodafone.my190.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NetworkUtils {

    private final static DecimalFormat decimalFormat = new DecimalFormat("#####.##", new DecimalFormatSymbols(Locale.US)); // Uses '.' as decimal separator

    /**
     * Filled on the first getAppName call and reused afterwards, so later calls read no string
     * resource.
     */
    private static String appName;
    private static final AlertDialog dialog = null;

    private static String getAppName(Context context) {
        if (appName == null)
            appName = context.getString(R.string.vodafone_app_name);
        return appName;
    }

    public static String replaceAppName(String text, Context context) {
        // replaceAll treats both arguments as regular expressions. Every "AppName" is replaced,
        // and a '$' or '\' inside the app name would be read as replacement syntax rather than
        // literal text.
        return text.replaceAll("AppName", getAppName(context));
    }

    public static double roundMbps(float downSpeed) {
        // Divides by 1000, then rounds to one decimal. For example, 23456 gives 23.456, which
        // gives 23.5.
        return roundOneDecimal(downSpeed / 1000);
    }

    private static double roundOneDecimal(double d) {
        // Math.rint rounds halves to the even neighbour. For example, 0.25 becomes 2.5 after
        // scaling, which gives 2.0 and so 0.2, while 0.35 gives 0.4.
        return Math.rint(d * 10) / 10;
    }

    public static boolean isMobileData() {
        try {
            ConnectivityManager cm = (ConnectivityManager) NetPerformContext
                    .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network. The resulting
            // NullPointerException is caught below and the method answers false.
            int networkType = cm.getActiveNetworkInfo().getType();

            // Only the listed mobile types answer true. Any other type, such as Ethernet, falls
            // out of the switch to false.
            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    return true;
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_WIFI:
                    return false;
            }
        } catch (Exception ex) {
            NetPerformContext.onException(ex);
        }
        return false;
    }

    public static boolean isRoaming() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) NetPerformContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.isNetworkRoaming();
            }
        } catch (Exception e) {
            NetPerformContext.onException(e);
        }
        return false;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) NetPerformContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {

            NetworkInfo netInfo = connMgr.getActiveNetworkInfo();

            if (netInfo == null)
                return false;

            // False when the service is missing, there is no active network, or that network is
            // not connected.
            if (netInfo.isConnected()) {
                boolean connected = netInfo.isConnected();
                return connected;
            }
        }

        return false;
    }

    public static String getSpeedUnit() {
        // Fixed label, not localized.
        return "Mbit/s";
    }
}
