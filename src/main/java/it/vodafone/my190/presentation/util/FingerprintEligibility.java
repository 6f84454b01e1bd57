/*
 * Decides whether a device qualifies for the Wi-Fi enrichment flow from network, SIM and stored
 * preference state.
 */
package it.vodafone.my190.presentation.util;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.network.NetworkUtils;
import it.vodafone.my190.model.preferences.AppPreferences;

public class FingerprintEligibility {

    public static boolean isEligible() {
        // True only when all four hold: Wi-Fi connected, SIM ready, auto-login off and the
        // enrichment token null or empty. The token is read even when an earlier check fails.
        boolean tokenEmpty = TextUtils.isEmpty(AppPreferences.getInstance().getWifiEnrichmentToken());
        return NetworkUtils.isWifiConnected(MyVodafoneApplication.getInstance())
                && NetworkUtils.getSimState(MyVodafoneApplication.getInstance()) == TelephonyManager.SIM_STATE_READY
                && !AppPreferences.getInstance().isAutoLoginEnabled()
                && tokenEmpty;
    }
}
