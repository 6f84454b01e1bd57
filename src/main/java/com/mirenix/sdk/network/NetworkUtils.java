/*
 * Reads connectivity, resolves the server base URL from manifest meta-data and makes blocking HTTP
 * calls whose outcome is always a Response rather than an exception. refreshConnection chains
 * these: it needs a stored token and a connection, and it replaces campaign_info only when the
 * body parses as a campaign.
 */
package com.mirenix.sdk.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.utils.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state and the calls to the PicUp server. The server is a setting: the application's meta-data
 * "com.mirenix.sdk.SERVER_URL".
 */
public final class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /** An answer of the server: its HTTP code and body (code -1 when there was no answer). */
    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public boolean isOk() {
            // Integer division selects the 2xx range: 204 gives 2, while the -1 of a failed call
            // gives 0 and is not OK.
            return code / 100 == 2;
        }
    }

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static String serverUrl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String url = info.metaData == null ? null : info.metaData.getString("com.mirenix.sdk.SERVER_URL");
            // Strips one trailing slash, because every path passed in starts with one; otherwise a
            // base ending in / plus /picup/v1/events would give a double slash.
            return url == null ? null : (url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Calls the server on the caller's thread; body null for GET. */
    public static Response call(Context context, String method, String path, String body) {
        String base = serverUrl(context);
        if (base == null) {
            // A missing server setting is reported as code -1, the same as a network failure.
            return new Response(-1, null);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each time out after 15 seconds, and since the call blocks, it must
            // run off the main thread, where Android rejects network access.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            // Non-2xx answers are read from the error stream, which can be null; in that case the
            // body is an empty string, not null.
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) > 0) bytes.write(buffer, 0, n);
                }
            }
            return new Response(code, bytes.toString("UTF-8"));
        } catch (Exception e) {
            Logger2.log(TAG, method + " " + path + " failed: " + e);
            return new Response(-1, null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Fetches the registered organization's campaign again and stores it (runs on the caller's thread).
     */
    public static void refreshConnection(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        String tokenId = prefs.getString("registered_token_id", null);
        if (tokenId == null || !isConnected(context)) {
            return;
        }
        Response response = call(context, "GET", "/picup/v1/campaign?tokenId=" + tokenId, null);
        // Storing only bodies that parse keeps an error page from replacing a stored campaign.
        if (response.isOk() && CampaignInfo.parse(response.body) != null) {
            prefs.putString("campaign_info", response.body);
            Logger2.log(TAG, "campaign refreshed");
        }
    }
}
