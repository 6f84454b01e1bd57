package it.vodafone.my190.model.util;

import android.net.Uri;

/**
 * Classifies the links carried by push messages.
 */
public final class UrlUtils {

    /** Scheme of the app's own deep links (see the manifest's intent filters). */
    private static final String DEEP_LINK_SCHEME = "myvfit";

    private UrlUtils() {
    }

    /** An http or https address. */
    public static boolean isWebUrl(String url) {
        String scheme = schemeOf(url);
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** A link the app opens itself (myvfit://...). */
    public static boolean isDeepLinkUrl(String url) {
        return DEEP_LINK_SCHEME.equals(schemeOf(url));
    }

    private static String schemeOf(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null ? scheme.toLowerCase(java.util.Locale.ROOT) : null;
    }
}
