package it.vodafone.my190.tracking;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.c.c.e.s;
import com.c.d.e;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AdobeTracking {
    private static final String TAG = AdobeTracking.class.getCanonicalName();
    /**
     * Handles the getAdobeParameter command: reads param_to_append as a query string, stores its
     * pairs as extra data and takes the MCMID value out of adobe_mc. A throwable from parsing ends
     * the handler with nothing logged.
     */
    private static com.c.c.f.a_2 adobeParameterAction = new com.c.c.f.a_2("getAdobeParameter", "Get the Adobe parameter to append to webviews") {
        @Override
        protected void a(com.c.c.f.a_2.a_3 response) {
            JSONObject data = response.c();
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
    };

    /**
     * Later lookups by "vodafone_tracking", including getTracker, read the instance registered
     * here, so this runs before any tracking.
     */
    public static void initialize(Application application) {
        e.a_2 builder = e.a_2.a(application, "vodafone", "it-apprising", "prod");

        // The listener is added to the builder before registration so that the tracker is built
        // with it.
        builder.m().add(createCookieListener());

        com.c.e.a_2.a("vodafone_tracking", builder, true);

        e.a("vodafone_tracking", builder);
        e.a("vodafone_tracking").a(new TrackingCommand(application));
        e.a("vodafone_tracking").a(adobeParameterAction);

        // A failure here is only logged and does not stop initialization.
        try {
            com.c.a.a_2.a("vodafone_tracking", application);
        } catch (Throwable t) {
            Logger2.error(TAG, "AdIdentifier.setIdPersistent() FAILED; message = " + t.getMessage());
        }
    }

    public static e getTracker() {
        // Looks the tracker up by name on every call; nothing is kept here.
        return e.a("vodafone_tracking");
    }

    public static void trackEvent(String name, Map<String, Object> properties) {
        e tracker = getTracker();
        if (tracker != null) {
            tracker.b(name, properties);
        }
    }

    public static void trackPage(String name, Map<String, Object> properties) {
        e tracker = getTracker();
        if (tracker != null) {
            tracker.a(name, properties);
        }
    }

    private static s createCookieListener() {
        return new s() {
            @Override
            public void a(final WebView webView) {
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

            @Override
            public String toString() {
                return "EnableCookieWebViewCreatedListener";
            }
        };
    }

    public static String getAdobeId() {
        return com.c.a.a_2.a();
    }
}
