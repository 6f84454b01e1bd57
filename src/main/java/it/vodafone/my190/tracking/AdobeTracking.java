package it.vodafone.my190.tracking;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.tealium.core.Tealium;
import com.tealium.dispatcher.TealiumEvent;
import com.tealium.dispatcher.TealiumView;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Tracking of the older screens. It was written against the Tealium 5 library; it now sends
 * through the current Tealium SDK instance "vodafone_tracking", which tealium.TealiumHelper
 * creates (with the remote commands, Adobe parameter and lifecycle modules). Until that instance
 * exists, getTracker returns null and nothing is sent.
 */
public final class AdobeTracking {
    private static final String TAG = AdobeTracking.class.getCanonicalName();

    private static final String INSTANCE_NAME = "vodafone_tracking";

    private static volatile String adId;

    private AdobeTracking() {
    }

    /** The sending side of the tracker; views and events go to the named Tealium instance. */
    public static final class Tracker {
        private final Tealium tealium;

        Tracker(Tealium tealium) {
            this.tealium = tealium;
        }

        public void trackView(String name, Map<String, ?> data) {
            tealium.track(new TealiumView(name, data == null ? null : new HashMap<String, Object>(data)));
        }

        public void trackEvent(String name, Map<String, ?> data) {
            tealium.track(new TealiumEvent(name, data == null ? null : new HashMap<String, Object>(data)));
        }
    }

    /**
     * Handles the getAdobeParameter command: reads param_to_append as a query string, stores its
     * pairs as extra data and takes the MCMID value out of adobe_mc. A throwable from parsing ends
     * the handler with nothing logged.
     */
    public static void applyAdobeParameter(JSONObject data) {
        String adobeParamToAppend = data.optString("param_to_append", null);
        Logger2.info(TAG, "onInvoke() called with: response = [" + adobeParamToAppend + "]");
        if (!TextUtils.isEmpty(adobeParamToAppend)) {
            try {
                Map<String, String> queryMap = new HashMap<>();
                // encodedQuery takes the string as already encoded; getQueryParameter decodes
                // each value and keeps only the first one for a repeated key.
                Uri uri = new Uri.Builder().encodedQuery(adobeParamToAppend).build();
                Set<String> keys = uri.getQueryParameterNames();
                for (String key : keys) {
                    String value = uri.getQueryParameter(key);
                    queryMap.put(key, value);
                }
                if (queryMap.size() > 0) {
                    AnalyticsTracker.getInstance().setExtraData((Map) queryMap);
                    // get Adobe VisitorId
                    String adobeMcValue = queryMap.get("adobe_mc");
                    String mid = null;
                    // mid stays null, and is still passed to setMcid, when adobe_mc is missing
                    // or has no MCMID=.
                    if (!TextUtils.isEmpty(adobeMcValue)) {
                        String mcIdHeader = "MCMID=";
                        // Example: "MCMID=123|TS=9" gives "123"; with no "|" after the id, the
                        // rest of the string is taken.
                        int indexOfMcIdHeader = adobeMcValue.indexOf(mcIdHeader);
                        if (indexOfMcIdHeader >= 0) {
                            int indexOfMcId = indexOfMcIdHeader + mcIdHeader.length();
                            int indexOfMcIdTerminator = adobeMcValue.indexOf("|", indexOfMcId);
                            if (indexOfMcIdTerminator >= 0) {
                                mid = adobeMcValue.substring(indexOfMcId, indexOfMcIdTerminator);
                            } else {
                                mid = adobeMcValue.substring(indexOfMcId);
                            }
                        }
                    }
                    // set VisitorId in Analytics Tracker
                    AnalyticsTracker.getInstance().setMcid(mid);
                    Logger2.info(TAG, "onInvoke() mid = " + mid);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * The Tealium instance, its remote commands (getAdobeParameter, see applyAdobeParameter) and
     * the WebView cookie set-up (see enableCookies) are now created by tealium.TealiumHelper; this
     * only logs that the older start-up path was asked for.
     */
    public static void initialize(Application application) {
        Logger2.info(TAG, "initialize(): the tracker is created by TealiumHelper");
    }

    public static Tracker getTracker() {
        // Looks the tracker up by name on every call; nothing is kept here.
        Tealium tealium = Tealium.get(INSTANCE_NAME);
        return tealium != null ? new Tracker(tealium) : null;
    }

    public static void trackEvent(String name, Map<String, Object> properties) {
        Tracker tracker = getTracker();
        if (tracker != null) {
            tracker.trackEvent(name, properties);
        }
    }

    /** An action is sent as an event. */
    public static void trackAction(String name, Map<String, Object> properties) {
        trackEvent(name, properties);
    }

    public static void trackPage(String name, Map<String, Object> properties) {
        Tracker tracker = getTracker();
        if (tracker != null) {
            tracker.trackView(name, properties);
        }
    }

    /** Enables first- and third-party cookies for a newly created WebView. */
    public static void enableCookies(final WebView webView) {
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // setAcceptThirdPartyCookies exists only from API 21, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // This setting is static and applies to the whole process, not just this WebView.
        CookieManager.setAcceptFileSchemeCookies(true);

        Logger2.info("WebViewCreatedListener", "WebView " + webView + " created and cookies enabled.");
    }

    /** The advertising id once known (set by setAdId); null before. */
    public static String getAdobeId() {
        return adId;
    }

    public static void setAdId(String id) {
        adId = id;
    }
}
