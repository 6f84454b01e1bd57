/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): a report of the data collection, queued on the device and uploaded to the NetPerform server
 * (POST {server}/netperform/v1/reports) by the SDK's report job.
 */
package com.tm.reporting;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoza.netperform.NetPerformContext;
import com.tm.user.identity.UserIdentity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportMessage {
    private static final Object LOCK = new Object();
    private static final int MAX_QUEUED = 500;

    public String type;
    public String payload;

    private static SharedPreferences prefs() {
        Context context = NetPerformContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("com.tm.reports", Context.MODE_PRIVATE);
    }

    /** Queues the report; dropped while the data collection is off (error reports are kept). */
    public void submit() {
        if (!"err".equals(type) && !NetPerformContext.isDataCollectionActive()) return;
        SharedPreferences p = prefs();
        if (p == null) return;
        synchronized (LOCK) {
            try {
                JSONArray queue = new JSONArray(p.getString("queue", "[]"));
                if (queue.length() >= MAX_QUEUED) queue.remove(0);
                queue.put(new JSONObject().put("type", type).put("payload", payload).put("time", System.currentTimeMillis()));
                p.edit().putString("queue", queue.toString()).apply();
            } catch (Exception ignored) {
            }
        }
    }

    /** Uploads the queue; true when it is empty afterwards. Runs on the caller's thread. */
    public static boolean flush() {
        SharedPreferences p = prefs();
        String server = NetPerformContext.getServerUrl();
        if (p == null || server == null) return false;
        String queued;
        synchronized (LOCK) {
            queued = p.getString("queue", "[]");
        }
        try {
            JSONArray queue = new JSONArray(queued);
            if (queue.length() == 0) return true;
            JSONObject body = new JSONObject().put("userId", UserIdentity.getUserId())
                    .put("alternativeId", UserIdentity.getAlternativeId()).put("reports", queue);
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/netperform/v1/reports").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int code = c.getResponseCode();
            c.disconnect();
            if (code / 100 != 2) return false;
            synchronized (LOCK) {
                JSONArray now = new JSONArray(p.getString("queue", "[]"));
                JSONArray rest = new JSONArray();
                for (int i = queue.length(); i < now.length(); i++) rest.put(now.get(i));
                p.edit().putString("queue", rest.toString()).apply();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
