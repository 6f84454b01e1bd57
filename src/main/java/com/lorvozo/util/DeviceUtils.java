/*
 * Reads device, display and app details from Build, system services and resources, and combines
 * them into a slash-separated user agent string.
 */
package com.lorvozo.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorvozo.util.res.ResourceIds;

/**
 * Provides static methods for detecting hardware and software features.
 */

public class DeviceUtils {
	
	/**
	 * Cached by detectTablet, which is also called on every getUserAgent call.
	 */
	public static boolean tablet;

	public static String platform = "Android";
	
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static boolean detectTablet(Context context) {
		// The boolean comes from a resource, so the resource system picks the value for the
		// current configuration.
		tablet = context.getResources().getBoolean(ResourceIds.Values.isTablet);
		return tablet;
	}

	/**
	 * Get the manufacturer of the device
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * Get the model of the device
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * For appid "demo" on a phone running release 13 with app version 1.2.3 at density 2.0, this
	 * gives demo/android/s/13/1.2.3/2.0/store/"maker"/"model"; module is fixed, so the segment is
	 * always store/.
	 */
	public static String getUserAgent(Context context, String appid) {
		String module = "release";
		if (TextUtils.isEmpty(appid)) {
			appid = "appid";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(appid + "/");
		sb.append(platform.toLowerCase() + "/");
		sb.append(detectTablet(context) ? "t/" : "s/");
		sb.append(Build.VERSION.RELEASE + "/");
		sb.append(getAppVersion(context) + "/");
		sb.append(getDensity(context) + "/");
		sb.append("release".equals(module) ? "store/" : "custom/");
		sb.append("\"" + Build.MANUFACTURER + "\"/");
		sb.append("\"" + Build.MODEL + "\"");
		return sb.toString();
	}

	public static String getAppVersion(Context context) {
		String appVersion = "";
		try {
			appVersion = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			// Keeps only the text before the first hyphen, so "1.2.3-beta" gives "1.2.3"; an
			// unknown package leaves "".
			appVersion = appVersion.split("-")[0];
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appVersion;
	}
	
	public static float getDensity(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// Density is dpi over the 160 dpi baseline, so 480 dpi gives 3.0.
		float density = metrics.densityDpi/160f;
		float density2 = context.getResources().getDisplayMetrics().density;
		return density;
	}
	
	/**
	 * 디바이스의 디스플레이 크기를 가져온다.
	 */
	public static String getScreenResolution(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int width = point.x;
		int heigth = point.y;
		// Returns a string such as "1080x1920", or null when either dimension is not positive.
		return width > 0 && heigth > 0 ? width+"x"+heigth : null;
	}

}
