/*
 * Concrete header interceptor that fixes the app name, app id and client id, and on each request
 * sets User-Agent, an app version header and X-Network-Info. The network info is computed fresh
 * for every request. getNetworkType checks the active network, labels it Wi-Fi or mobile with a
 * generation, and appends a signal strength scaled to 0..1. That strength comes from the Wi-Fi
 * RSSI or is averaged over registered cells. Unknown parts fall back to nd and -1.00, and failures
 * while reading the connection are caught and give that fallback.
 */
package it.vodafone.my190.model.net.interceptor;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorvozo.util.PermissionUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import okhttp3.Request;

public class DeviceHeaderInterceptor extends AbstractHeaderInterceptor
{
    /**
     * Read once from the http.agent system property at construction and sent on every request as
     * User-Agent.
     */
    private String userAgent;
    private Context context;

    public DeviceHeaderInterceptor(Context context)
    {
        this.context = context;

        this.userAgent = System.getProperty("http.agent");
    }

    @Override
    public void addCustomHeaders(Request.Builder newRequest)
    {
        String userAgent = this.userAgent;
        // header replaces a User-Agent already on the builder rather than adding a second one.
        newRequest.header("User-Agent", userAgent);

        // add app version
        String header = "12.0.2";
        if (!TextUtils.isEmpty(header))
        {
            newRequest.addHeader("X-Bwb-AppVersion", header);
        }

        // The built string always contains a slash, so it is never empty and the header is in
        // practice always added.
        String networkInfoHeader = buildNetworkInfo();
        if (!TextUtils.isEmpty(networkInfoHeader))
        {
            newRequest.addHeader("X-Network-Info", networkInfoHeader);
        }
    }

    /**
     * Format is "<type>/<generation>/<signal>/<details>", for example "w/nd/0.73/" followed by the
     * device details. The value is logged on every request.
     */
    private String buildNetworkInfo()
    {
        String result = getNetworkType() + "/" + Utils.getNetworkDetails();
        Logger2.info("BBB", "xNetworkInfo=" + result);

        return result;
    }

    /**
     * Returns type/generation/signal, for example m/4g/0.50 on LTE. The fallback nd/nd/-1.00 stays
     * when nothing is connected, when the network is neither Wi-Fi nor mobile, or when the mobile
     * subtype is not listed below.
     */
    private String getNetworkType()
    {
        String result = "nd/nd/-1.00";

        try
        {
            ConnectivityManager connMgr = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnected())
            {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                {
                    result = "w/nd/" + getWifiSignal();
                }
                else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    switch (activeNetwork.getSubtype())
                    {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            result = "m/2g/" + getMobileSignal();
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            result = "m/3g/" + getMobileSignal();
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            result = "m/4g/" + getMobileSignal();
                            break;
                        // Subtypes missing from the lists above keep the full fallback, including
                        // nd as the type, even though a mobile network is connected.
                        default:
                            break;
                    }

                }
            }

        }
        catch (Throwable th)
        {
            // Any failure, such as a missing system service, is printed and swallowed, so the
            // fallback string is returned.
            th.printStackTrace();
        }

        return result;
    }

    /**
     * Scales the Wi-Fi level to two decimals: calculateSignalLevel buckets the RSSI into 0..100,
     * so level 73 becomes 73 / 100 = 0.73. Without a WifiManager it returns 0 with no decimals.
     */
    private String getWifiSignal()
    {
        String result = "0";

        WifiManager wifiManager = (WifiManager)this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
        {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 101);

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // Forcing the dot keeps 0.73 from being written as 0,73 in locales that use a comma.
            symbols.setDecimalSeparator('.');
            DecimalFormat formatter = new DecimalFormat("0.00", symbols);

            result = formatter.format((float)level / 100);
        }

        return result;
    }

    // Maps an ASU level onto 0..1; 99 stands for an unknown level and yields -1.
    private static float normalizeSignal(int rawSignal, int inf, int sup)
    {
        if (rawSignal == 99)
        {
            return -1;
        }
        else if (rawSignal <= inf)
        {
            return 0;
        }
        else if (rawSignal >= sup)
        {
            return 1;
        }

        // Linear scale between the bounds: raw 15 with bounds 0 and 31 gives 15 / 31 ≈ 0.48. When
        // inf equals sup, the branches above catch every value, so this division never sees zero.
        return ((1.f * (rawSignal - inf)) / (sup - inf));
    }

    /**
     * Averages the scaled strength of registered GSM, WCDMA, CDMA and LTE cells. It returns -1.00
     * when PermissionUtils.hasPermissions rejects the location permissions, when there is no
     * TelephonyManager, when the cell list is null, or when no cell gives a known value.
     */
    private String getMobileSignal()
    {
        String result = "-1.00";

        if (PermissionUtils.hasPermissions(this.context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            int numberOfValues = 0;
            float total = 0;
            TelephonyManager tm = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);

            if(tm==null) return result;

            List<CellInfo> cellInfoList  = tm.getAllCellInfo();
            if (cellInfoList != null)
            {
                for (CellInfo ci : cellInfoList)
                {
                    float signal;

                    // Cells that are not registered are skipped. A cell matches only one of these
                    // subclasses, so it is counted at most once, and other cell kinds add nothing.
                    if(ci.isRegistered() && ci instanceof CellInfoGsm)
                    {
                        CellInfoGsm gsmCellInfo = (CellInfoGsm) ci;
                        CellSignalStrengthGsm gsm = gsmCellInfo.getCellSignalStrength();

                        // GSM and WCDMA are scaled over 0..31 (97 - 66), and CDMA and LTE below
                        // over 0..97 (113 - 16); an ASU of 40 here clamps to 1.
                        signal = normalizeSignal(gsm.getAsuLevel(), 0, 97 - 66);

                        // A negative value marks an unknown level, so it is kept out of both the
                        // sum and the count.
                        if (signal >= 0)
                        {
                            total += signal;
                            numberOfValues++;
                        }
                    }
                    if(ci.isRegistered() && ci instanceof CellInfoWcdma)
                    {
                        CellInfoWcdma wcdmaCellInfo = (CellInfoWcdma) ci;
                        CellSignalStrengthWcdma wcdma = wcdmaCellInfo.getCellSignalStrength();

                        signal = normalizeSignal(wcdma.getAsuLevel(), 0, 97 - 66);

                        if (signal >= 0)
                        {
                            total += signal;
                            numberOfValues++;
                        }
                    }

                    if(ci.isRegistered() && ci instanceof CellInfoCdma)
                    {
                        CellInfoCdma cdmaCellInfo = (CellInfoCdma) ci;
                        CellSignalStrengthCdma cdma = cdmaCellInfo.getCellSignalStrength();

                        signal = normalizeSignal(cdma.getAsuLevel(), 0, 113 - 16);

                        if (signal >= 0)
                        {
                            total += signal;
                            numberOfValues++;
                        }
                    }

                    if(ci.isRegistered() && ci instanceof CellInfoLte)
                    {
                        CellInfoLte lteCellInfo = (CellInfoLte) ci;
                        CellSignalStrengthLte lte = lteCellInfo.getCellSignalStrength();

                        signal = normalizeSignal(lte.getAsuLevel(), 0, 113 - 16);

                        if (signal >= 0)
                        {
                            total += signal;
                            numberOfValues++;
                        }
                    }
                }

                // With no counted cell the average would be 0 / 0, so the -1.00 fallback is kept.
                // Example: an LTE cell at ASU 48 (48 / 97 ≈ 0.49) and a GSM cell at ASU 31 (1.00)
                // average to 0.7474, formatted as 0.75.
                if (numberOfValues > 0)
                {
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                    symbols.setDecimalSeparator('.');
                    DecimalFormat formatter = new DecimalFormat("0.00", symbols);
                    result = formatter.format(total / numberOfValues);
                }
            }
        }

        return result;
    }

    /**
     * Passed to DeviceUtils.getUserAgent when the base class builds the two user agent headers.
     */
    @Override
    public String getAppName()
    {
       return "MyVodafone";
    }

    @Override
    public String getAppId()
    {
        return "MyVodafone";
    }

    @Override
    public String getClientId()
    {
        return "4002";
    }
}
