/*
 * Reads device facts on demand, from Build constants or from a system service of the app context
 * at call time, so nothing is cached between calls. A failed lookup or a missing service comes
 * back as null, or 0 for the coordinates, instead of as an exception.
 */
package com.dalnonex.mpulse.android.demographics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalnonex.mpulse.android.MPContext;
import com.dalnonex.mpulse.android.MPulseException;

/**
 * The device data a batch carries: maker, model, type (phone or tablet), OS version, carrier, connection, app
 * version and, when the app may read it, the last known position. Null before the SDK has a context.
 */
public final class MPDemographics {
    private final Context context;

    private MPDemographics(Context context) {
        this.context = context;
    }

    /**
     * Each call allocates a new wrapper, and the MPulseException that getAppContext throws before
     * initialization becomes the null return.
     */
    public static MPDemographics sharedInstance() {
        try {
            return new MPDemographics(MPContext.getAppContext());
        } catch (MPulseException e) {
            return null;
        }
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceType() {
        // The mask keeps only the size class: undefined 0, small 1, normal 2, large 3, xlarge 4. A
        // large (3) or xlarge (4) screen gives Tablet, and any other value, undefined included,
        // gives Phone.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone";
    }

    public String getOSVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** Null when there is no mobile network operator. */
    public String getCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // An empty operator name is also returned as null, so callers see a single form for "no
        // carrier".
        return name == null || name.isEmpty() ? null : name;
    }

    public String getConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is active but not connected counts as none; otherwise the platform's type
        // name, such as WIFI or MOBILE, is returned.
        return info == null || !info.isConnected() ? null : info.getTypeName();
    }

    public String getApplicationVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private Location lastLocation() {
        // Only the coarse-location permission is checked, which covers the network-provider lookup
        // below; without it, no lookup is attempted.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** 0 when unknown. */
    public float getLatitude() {
        Location l = lastLocation();
        return l == null ? 0f : (float) l.getLatitude();
    }

    /** 0 when unknown. */
    public float getLongitude() {
        Location l = lastLocation();
        return l == null ? 0f : (float) l.getLongitude();
    }
}
