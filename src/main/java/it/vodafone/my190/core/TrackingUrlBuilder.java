/*
 * Adds tracking query parameters to a URL, choosing the set by a numeric link type. Types 22, 23
 * and 40 get the caller's parameters plus app, mid, mcvid and BO values, only when the URL's host
 * is in the given list. Type 24 gets icmp and BO values for any host, and other types get nothing
 * added. MCID and BO values come from the shared AnalyticsTracker, and a parameter already in the
 * URL's query is never appended again.
 */
package it.vodafone.my190.core;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TrackingUrlBuilder {
    public static String decorateUrl(String urlString, int linkOrBrowser, List<String> hosts) {
        HashMap<String, String> trackingParams = new HashMap<>();
        return decorateUrlWithParams(urlString, linkOrBrowser, hosts, trackingParams);
    }

    public static String decorateUrlWithParams(String urlString, int linkOrBrowser, List<String> hosts, HashMap<String, String> trackingParams) {
        // An empty or null URL gives an empty string.
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        Uri uri = Uri.parse(urlString);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Map<String, String> filteredParams = null;
        switch (linkOrBrowser) {
            // these link types get the tracking parameters only for the given hosts
            case 22:
            case 23:
            case 40:
                if (matchesHost(stripScheme(urlString), hosts)) {
                    // trackingParams writes its keys into the caller's map, so that map is changed
                    // by this call.
                    filteredParams = filterParams(new ArrayList<>(queryParameterNames), trackingParams(trackingParams));
                }
                break;
            case 24:
                filteredParams = filterParams(new ArrayList<>(queryParameterNames), defaultParams());
                break;
            default:
                break;
        }
        Uri.Builder builder = uri.buildUpon();
        if (filteredParams != null) {
            // Parameters are appended in HashMap iteration order, which is not fixed.
            for (String key : filteredParams.keySet()) {
                builder.appendQueryParameter(key, filteredParams.get(key));
            }
        }
        return builder.build().toString();
    }

    public static void addIcmp(Map<String, String> params, String icmp) {
        params.put("icmp", icmp);
    }

    /**
     * Keeps only the params whose names are not already in the query, so the URL's own values win:
     * with app=false in the URL, app is not appended.
     */
    private static Map<String, String> filterParams(List<String> queryParameterNames, Map<String, String> params) {
        int paramsCount = params != null ? params.size() : 0;
        Map<String, String> result = new HashMap<String, String>();
        if (paramsCount > 0) {
            for (String paramName : params.keySet()) {
                if (!queryParameterNames.contains(paramName)) {
                    result.put(paramName, params.get(paramName));
                }
            }
        }
        return result;
    }

    /**
     * A host matches when the URL's host equals its scheme-less host or is a subdomain of it. Empty
     * entries are skipped, and any exception, including a null list, yields false.
     */
    private static boolean matchesHost(String urlString, List<String> ids) {
        try {
            if (!TextUtils.isEmpty(urlString)) {
                String host = Uri.parse(urlString.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*") ? urlString : "http://" + urlString).getHost();
                host = host != null ? host.toLowerCase(Locale.ROOT) : "";
                for (String id : ids) {
                    id = stripScheme(id);
                    if (!TextUtils.isEmpty(id)) {
                        // Cuts the entry at its first slash, question mark, hash or colon, so
                        // example.com:8080/path gives example.com.
                        String idHost = id.split("[/?#:]", 2)[0].toLowerCase(Locale.ROOT);
                        // The dot before the entry's host lets shop.example.com match example.com
                        // while notexample.com does not.
                        if (!idHost.isEmpty() && (host.equals(idHost) || host.endsWith("." + idHost))) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    private static String stripScheme(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            urlString = urlString.replaceFirst("http://", "");
            urlString = urlString.replaceFirst("https://", "");
        }
        return urlString;
    }

    private static HashMap<String, String> defaultParams() {
        HashMap<String, String> params = new HashMap<>();
        addIcmp(params, "app_webview");
        putPersonalIds(params);
        return params;
    }

    private static HashMap<String, String> trackingParams(HashMap<String, String> dp) {
        dp.put("app", "true");
        // A null MCID is sent as an empty string, and mcvid repeats the same value after mid-.
        dp.put("mid", AnalyticsTracker.getInstance().getMcid() != null ? AnalyticsTracker.getInstance().getMcid() : "");
        putPersonalIds(dp);
        dp.put("mcvid", "mid-" + (AnalyticsTracker.getInstance().getMcid() != null ? AnalyticsTracker.getInstance().getMcid() : ""));
        return dp;
    }

    /**
     * When pbo is set, both pbo and old_pbo are sent; otherwise pbo carries the old BO. During an
     * outgoing call both getters return empty strings, so both keys are sent empty.
     */
    private static void putPersonalIds(HashMap<String, String> dp) {
        String pbo = AnalyticsTracker.getInstance().getPbo();
        String pbo2 = AnalyticsTracker.getInstance().getOldPbo();
        if(pbo != null) {
            dp.put("pbo", pbo);
            dp.put("old_pbo", pbo2);
        } else {
            dp.put("pbo", pbo2);
        }
    }

}
