package it.vodafone.common

import android.content.Context
import android.telephony.TelephonyManager

class NetworkInfoHelper(private val context: Context) {
    fun getOperatorCode(): String {
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // networkOperator is MCC followed by MNC, so "22210" gives "222"; fewer than three
            // characters, or any Throwable, gives "".
            if (telephonyManager.networkOperator.length > 2) {
                telephonyManager.networkOperator.substring(0, 3)
            } else {
                ""
            }
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Returns a URL with parameters about device network status.
     *
     * @param url String containing the url
     * @return url String containing the url with parameters
     */
    fun getNetworkStatusInfo(url: String) = appendNetworkParams(context, url)
}
