/*
 * Maps incoming URIs to integer route codes with an Android UriMatcher. Each Route constant gives
 * an authority (action), a path pattern and a code. registerUris adds them all to one static
 * matcher, which match then queries. Anything unregistered returns UriMatcher.NO_MATCH (-1), and
 * so does every URI before registerUris has run.
 */
package it.vodafone.my190.core;

import android.content.UriMatcher;
import android.net.Uri;

public class UriRouter {

    public enum Route {
        /**
         * A null path matches a URI with the authority alone, and * matches one path segment of
         * any text.
         */
        DEFAULT_MENU_ENTRY("defaultMenuEntry", null, 0),

        APP("app", null, 1),

        PREFERENCE("view", "native/preference", 2),
        T_AND_C("view", "native/terms-and-conditions", 3),
        LOGOUT("view", "native/logout", 4),
        LOGIN("view", "native/login", 5),
        LOGIN_RESIDENTIAL("view", "native/login_residential", 6),
        HELP("view", "native/help", 7),
        SETTINGS("view", "native/settings", 8),

        CONTATORI("view", "native/mysim", 9),

        HOME_SIM("view", "native/home", 11),
        HOME_IN_LIFE("view", "native/home_inlife", 12),

        REARRANGE_COUNTERS("view", "native/rearrange_counters", 14),

        NOTIFICATIONS("view", "native/notifications", 16),
        ENRICHMENT("view", "native/enrichment", 17),

        MENU("view", "native/menu", 27),
        MENU_ITEM("menu", "*", 10),
        USER_SELECTOR("view", "native/user_selector", 28),

        NETPERFORM("view", "native/netperform", 18),
        NETPERFORM_SETTINGS("view", "native/netperform_settings", 19),
        NETPERFORM_PREFERENCE("view", "native/netperform_preference", 20),
        OTP("view", "native/otp", 21),

        /**
         * Paired entries share a code so that a bare path and the same path with one extra segment
         * resolve alike. For example, authority view with path hybrid or hybrid/abc both give 22,
         * while hybrid/a/b gives no match.
         */
        HYBRID_ONE("view", "hybrid", 22),
        HYBRYD_TWO("view", "hybrid/*", 22),

        WEBVIEW("view", "webview", 23),
        WEBVIEW_TWO("view", "webview/*", 23),

        /**
         * Four entries give code 24, so browser URIs match both under their own authority and as a
         * view path.
         */
        BROWSER_ONE("browser", null, 24),
        BROWSER_TWO("browser", "*", 24),

        BROWSER_THREE("view", "browser", 24),
        BROWSER_FOUR("view", "browser/*", 24),

        PLAY_STORE("view", "native/market", 34),

        STICKY_FEED("sticky", "*", 15),

        CONSENTS("view", "native/consents", 31),
        TUTORIAL("view", "native/tutorial", 32),

        CALL("call", null, 33),

        POPUP("popup", null, 36),

        PRIVACY("view", "native/privacy", 39),
        DEVICE_SETTINGS("view", "native/device_settings", 26),
        DATA_USAGE_ACCESS("view", "native/data_usage_access", 25),

        NETPERFORM_SPEEDTEST_HISTORY("view", "native/netperform_speedtest_history", 41),
        NETPERFORM_SPEEDTEST_HISTORY_MAP("view", "native/netperform_speedtest_history_map", 42),
        NETPERFORM_SPEEDTEST_RESULT("view", "native/netperform_speedtest_result", 43),
        COUNTERS_DETAIL("view", "native/counters_detail", 44),

        CORTANA("view", "cortana", 40);

        public final String action;
        public final String path;
        public final int code;

        Route(String action, String path, int code) {
            this.action = action;
            this.path = path;
            this.code = code;
        }
    }

    /**
     * Holds the codes of five routes, in this order: 5, 6, 11, 12 and 0.
     */
    public final static int[] matchCodes = {
            Route.LOGIN.code,
            Route.LOGIN_RESIDENTIAL.code,
            Route.HOME_SIM.code,
            Route.HOME_IN_LIFE.code,
            Route.DEFAULT_MENU_ENTRY.code
    };

    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static void registerUris() {
        for (Route route : Route.values()) {
            // Only authority and path are compared and the scheme is ignored, so any scheme with
            // authority view and path native/login yields 5.
            matcher.addURI(route.action, route.path, route.code);
        }
    }

    public static int match(Uri uri) {
        return matcher.match(uri);
    }
}
