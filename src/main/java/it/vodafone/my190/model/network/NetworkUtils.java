/*
 * Answers connectivity and SIM questions using the Android system services reached through a
 * Context. The connection checks all start from getActiveNetworkInfo and treat a null result,
 * meaning no active network, as not connected. isConnectedToFastNetwork then rates the connected
 * network's type and subtype through isHighSpeedNetwork. The Wi-Fi toggles and getSimState go
 * straight to WifiManager and TelephonyManager.
 */
package it.vodafone.my190.model.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import it.vodafone.my190.core.Logger2;

public class NetworkUtils {

  public static NetworkInfo getActiveNetworkInfo(Context context) {

    final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns null when no network is active, and every caller here checks for that.
    return cm.getActiveNetworkInfo();
  }

  public static boolean isConnected(Context context) {
    NetworkInfo activeNetwork = getActiveNetworkInfo(context);
    return activeNetwork != null && activeNetwork.isConnected();
  }

  public static boolean isWifiConnected(Context context) {

      NetworkInfo info = getActiveNetworkInfo(context);
      // True only when the active, connected network is Wi-Fi; a connected mobile network gives
      // false.
      return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
  }

  public static void enableWifi(Context context) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    wifiManager.setWifiEnabled(true);
  }

  public static void disableWifi(Context context) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    wifiManager.setWifiEnabled(false);
  }
  
  public static boolean isConnectedToFastNetwork(Context context) {
	  boolean isFastConn = false;
      NetworkInfo info = getActiveNetworkInfo(context);
      if (info != null && info.isConnected()) {
    	  isFastConn = isHighSpeedNetwork(info.getType(), info.getSubtype());
      }
      return isFastConn;
  }
  
  public static int getSimState(Context context) {
    // 0 equals TelephonyManager.SIM_STATE_UNKNOWN, so a failed lookup reports an unknown state.
    int simState = 0;
    try {
      final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      simState = telephonyManager.getSimState();
      Logger2.info("test","sim card state = "+simState);
    }catch(Throwable ex) {
      ex.printStackTrace();
    }

    return simState;

  }

  /**
   * Wi-Fi is always fast. For mobile, the EVDO, HSPA-family, UMTS, EHRPD and LTE subtypes are
   * fast, while 1xRTT, CDMA, EDGE, GPRS and iDEN are slow.
   */
  private static boolean isHighSpeedNetwork(int nType, int subType) {
        if (nType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
          // Unlisted mobile subtypes, such as ones newer than LTE, rate as slow.
          default:
            return false;
            }
        }
        // Any other network type, such as Ethernet or Bluetooth, rates as slow.
        return false;
    }

}
