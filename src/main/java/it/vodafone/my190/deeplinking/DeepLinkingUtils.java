package it.vodafone.my190.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.utils.UrlUtilsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeepLinkingUtils {

    private static final String TAG = "DeepLinkingUtils";

    /**
     * Adds a parameter to the query builder
     *
     * @param builder uri builder
     * @param key     key parameter
     * @param value   value parameter, if it is empty {@code def} is used
     * @param def     default value
     */
    private static void addQueryParam(final Uri.Builder builder, String key, String value, String def) {
        builder.appendQueryParameter(key, TextUtils.isEmpty(value) ? def : value);
    }

    /**
     * Builds an uri using a {@link Action} object.
     *
     * @param action {@link Action} object
     * @return {@link Uri} representation.
     */
    public static Uri fromAction(final Action action) {
        return buildDeepLinkUri(action, new HashMap<>());
    }

    /**
     * Builds an uri using a {@link Action} object replacing all parameter in replaceParams Map.
     *
     * @param action        {@link Action} object
     * @param replaceParams parameters that will replace the params contained in {@code action}
     * @return {@link Uri} representation.
     */
    public static Uri buildDeepLinkUri(final Action action, final Map replaceParams) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("myvfit");
        builder.authority("view");
        String linkType = action.getType();
        builder.appendPath(linkType);
        Map aParams = action.getAdditionalParams();
        if (aParams != null && !aParams.isEmpty()) {
            // replaceParams is changed in place, so it must be non-null and mutable. Action params
            // are copied in only for keys it does not already hold, so caller values win.
            Map<String, Object> filteredAparams = new HashMap<>(aParams);
            filteredAparams.keySet().removeAll(replaceParams.keySet());
            replaceParams.putAll(filteredAparams);
        }
        // The match ignores case. These three types carry the page in the pageURL query parameter
        // and get no target path segment.
        if (linkType.equalsIgnoreCase("webview")
                || linkType.equalsIgnoreCase("hybrid")
                || linkType.equalsIgnoreCase("browser")) {
            // Each key is removed from the map as it is used, so the loop below does not append it
            // a second time.
            addQueryParam(builder, "pageURL", (String) replaceParams.remove("pageURL"), action.getWebUrl());
        } else {
            builder.appendPath(action.getNativeId());
        }
        String tra = action.getTrackingAction();
        if (!TextUtils.isEmpty(tra)) {
            // This runs only when the action has its own trA. Otherwise a "tr-a" entry in the map
            // stays and is appended by the loop below.
            addQueryParam(builder, "tr-a", (String) replaceParams.remove("tr-a"), tra);
        }
        // x-a is always present and falls back to "All".
        addQueryParam(builder, "x-a", (String) replaceParams.remove("x-a"), "All");
        String overlayType = action.getOverlayType();
        if (!TextUtils.isEmpty(overlayType)) {
            addQueryParam(builder, "overlayType", (String) replaceParams.remove("overlayType"), overlayType);
        }

        // Remaining entries are appended in the map's iteration order. Entries with a null key or
        // value are dropped.
        if (replaceParams.size() > 0) {
            Set<Map.Entry> entries = replaceParams.entrySet();
            for (Map.Entry entry : entries) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    builder.appendQueryParameter(key.toString(), value.toString());
                }
            }
        }
        return builder.build();
    }

    /**
     * Parse {@code uri} creating {@link DeepLink} object
     *
     * @param uri uri to be parsed
     * @return {@link DeepLink} object, or null if the uri is null, not allowed or cannot be parsed
     */
    public static DeepLink toDeepLink(final Uri uri) {
        if (uri == null) {
            return null;
        }
        // Any exception from here on, including from AnchorURIManager.match, is logged and turned
        // into null.
        try {
            final int linkType = AnchorURIManager.match(uri);
            DeepLink.DeepLinkBuilder builder = new DeepLink.DeepLinkBuilder();
            builder.setLabel(uri.toString());
            builder.setLinkType(linkType);
            /* Common Parameters*/
            String xa = uri.getQueryParameter("x-a");
            if (xa != null) {
                builder.setAuthLevel(xa);
            }
            String xm = uri.getQueryParameter("x-m");
            if (xm != null) {
                builder.setLineId(xm);
            }
            String xt = uri.getQueryParameter("x-t");
            if (xt != null) {
                builder.setLineFilter(xt);
            }

            String pageURL = uri.getQueryParameter("pageURL");
            // An empty pageURL is ignored. A non-empty one that fails isAllowedUrl rejects the
            // whole link, not just the parameter.
            if (!TextUtils.isEmpty(pageURL)) {
                if (UrlUtilsKt.isAllowedUrl(pageURL)) {
                    builder.setPathKey(pageURL);
                } else {
                    return null;
                }
            }

            String action = uri.getQueryParameter("action");
            if (!TextUtils.isEmpty(action)) {
                builder.setSourceTag(action);
            }

            String anchorType = uri.getQueryParameter("anchor_type");
            if (anchorType != null) {
                builder.setTarget(anchorType);
            }
            String number = uri.getQueryParameter("number");
            if (number != null) {
                builder.setSource(number);
            }
            String title = uri.getQueryParameter("title");
            if (title != null) {
                builder.setOrigin(title);
            }
            String text = uri.getQueryParameter("text");
            if (text != null) {
                builder.setFallback(text);
            }
            String contentId = uri.getQueryParameter("contentId");
            if (contentId != null) {
                builder.setReferrer(contentId);
            }
            String tra = uri.getQueryParameter("tr-a");
            if (tra != null) {
                builder.setTitle(tra);
            }
            String pushId = uri.getQueryParameter("pushId");
            if (pushId != null) {
                builder.setCategory(pushId);
            }
            String pushFlow = uri.getQueryParameter("pushFlow");
            if (pushFlow != null) {
                builder.setAction(pushFlow);
            }
            String overlayType = uri.getQueryParameter("overlayType");
            if (!TextUtils.isEmpty(overlayType)) {
                builder.setTag(overlayType);
                // The screens read the overlay type ("full", "forced", "none") as the data payload.
                builder.setDataPayload(overlayType);
            }
            String contentPath = uri.getQueryParameter("contentPath");
            if (!TextUtils.isEmpty(contentPath)) {
                // Example: "/offers/${versionNumber}/list" becomes "offers/14-4-0/list". Every
                // placeholder is replaced, and only one leading slash is dropped.
                String versionString = "14.4.0".replace(".", "-");
                contentPath = contentPath.replace("${versionNumber}", versionString);
                if (contentPath.startsWith("/")) {
                    contentPath = contentPath.substring(1);
                }
                builder.setExtraUrl(contentPath);
            }
            String originFlow = uri.getQueryParameter("originFlow");
            if (!TextUtils.isEmpty(originFlow)) {
                builder.setDestination(originFlow);
            }
            String pushChecker = uri.getQueryParameter("pushChecker");
            if (pushChecker != null) {
                builder.setPushChecker(pushChecker);
            }
            String tvcampaign = uri.getQueryParameter("icmp");
            if (tvcampaign != null) {
                builder.setCampaign(tvcampaign);
            }
            String tvproperty = uri.getQueryParameter("ecmp");
            if (tvproperty != null) {
                builder.setExtra(tvproperty);
            }
            String applicationId = uri.getQueryParameter("applicationId");
            if (applicationId != null) {
                builder.setRedirect(applicationId);
            }
            String messageId = uri.getQueryParameter("messageId");
            if (messageId != null) {
                builder.setMessageId(messageId);
            }
            // An absent value means false. A present value counts as false only for "false" or
            // "0", ignoring case; anything else is true.
            builder.setInternal(uri.getBooleanQueryParameter("internal", false));
            // This is set even when the parameter is absent, passing null.
            builder.setTransientState(uri.getQueryParameter("source"));
            String replacing = uri.getQueryParameter("replacing");
            // The numeric check keeps parseInt from failing on text. Only a value of 1 sets the
            // flag; other numbers set false.
            if (!TextUtils.isEmpty(replacing) && Utils.isNumeric(replacing)) {
                builder.setFromNotification(Integer.parseInt(replacing) == 1);
            }
            String xsc = uri.getQueryParameter("x-sc");
            if (xsc != null) {
                builder.setFlowId(xsc);
            }
            String cbs = uri.getQueryParameter("cbs");
            if (cbs != null) {
                // Only exactly "t" is true. Any other present value, including "T" or "true", sets
                // false; an absent value leaves the builder default.
                builder.setOptional(cbs.equals("t"));
            }

            return builder.build();
        } catch (Exception ex) {
            // The caller only sees null; the cause goes to the debug log.
            MyVFLog.d(TAG, ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * Tells if the {@code Intent intent} has push extra
     *
     * @param intent intent to check
     * @return true if intent contains push flag
     */
    public static boolean isPushIntent(Intent intent) {
        // The intent must not be null. Missing extras give false.
        return isPushBundle(intent.getExtras());
    }

    /**
     * Tells if the {@code Intent intent} carries a deep link: a data uri or push extras
     *
     * @param intent intent to check
     * @return true if intent has a data uri or is a push intent; false for a null intent
     */
    public static boolean isDeepLinkIntent(Intent intent) {
        return intent != null && (intent.getData() != null || isPushIntent(intent));
    }

    public static boolean isPushBundle(Bundle extras) {
        // Only a pushType of exactly 1 counts. An absent key reads as -1.
        return extras != null && extras.getInt("pushType", -1) == 1;
    }

}
