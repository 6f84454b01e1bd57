/*
 * Dispatches a push by type. A parsable type-1 campaign goes to GlobalSession with an absolute
 * expiry and starts the keep-alive service, and a parsable type-2 campaign replaces the stored
 * campaign_info. Type 3 and every other value only start KeepAliveService. Malformed info JSON is
 * reported through SdkUtils rather than thrown.
 */
package com.mirenix.sdk.services;

import android.content.Context;
import android.content.Intent;

import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.utils.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a PicUp push. pushType "1": a call is announced (info: {"campaign": {...}, "expiredTime": ms}); the
 * campaign is kept for the call while the keep-alive service runs. "2": the organization's campaign changed
 * (info: the campaign). "3": the announcement is withdrawn. "0": a test push, shown as a timer notification in
 * debug mode.
 */
public final class PicUpMessageHandlerService {
    private static final String TAG = "PicUpMessageHandler";

    private PicUpMessageHandlerService() {
    }

    public static void handlePush(Context context, String from, String pushType, String senderTimeStamp, String info) {
        Logger2.log(TAG, "push " + pushType + " from " + from + " at " + senderTimeStamp);
        if (pushType == null) {
            return;
        }
        try {
            // Null or empty info becomes an empty object, so types 3 and 0 work without a payload;
            // expiredTime then defaults to -1.
            JSONObject json = info == null || info.isEmpty() ? new JSONObject() : new JSONObject(info);
            long expiredTime = json.optLong("expiredTime", -1);
            switch (pushType) {
                case "1": {
                    JSONObject campaignJson = json.optJSONObject("campaign");
                    // The nested object is serialized again because CampaignInfo parses text; a
                    // missing or unparsable campaign drops the push without starting the service.
                    CampaignInfo campaign = campaignJson == null ? null : CampaignInfo.parse(campaignJson.toString());
                    if (campaign == null) {
                        return;
                    }
                    // expiredTime is relative: 60000 received at time T expires at T + 60000, and
                    // a missing or non-positive value gives 0. The service still receives the
                    // relative value.
                    long expiresAt = expiredTime > 0 ? System.currentTimeMillis() + expiredTime : 0;
                    GlobalSession.getInstance().setCallConfig(new GlobalSession.CallConfig(campaign, expiresAt));
                    startKeepAlive(context, pushType, expiredTime, campaign.getContactName(), false);
                    break;
                }
                case "2":
                    // Here info itself is the campaign, and it is stored only when it parses, so a
                    // null or broken payload keeps the previous one.
                    if (CampaignInfo.parse(info) != null) {
                        Preferences.getInstance(context).putString("campaign_info", info);
                    }
                    break;
                case "3":
                    startKeepAlive(context, pushType, expiredTime, "", false);
                    break;
                default:
                    // Any unrecognized type is passed on as "0", the test push.
                    startKeepAlive(context, "0", expiredTime, json.optString("orgName", ""), json.optBoolean("isDebugMode", false));
            }
        } catch (JSONException e) {
            SdkUtils.reportException(context, TAG, e.toString(), e.getStackTrace()[0].getLineNumber());
        }
    }

    private static void startKeepAlive(Context context, String pushType, long expiredTime, String orgName, boolean debug) {
        Intent intent = new Intent("com.mirenix.sdk.START_SERVICE", null, context, KeepAliveService.class)
                .putExtra("pushType", pushType)
                .putExtra("expiredTime", expiredTime)
                .putExtra("orgName", orgName)
                .putExtra("isDebugMode", debug);
        // Test pushes are always started as plain services, and the others go to the foreground
        // only when SdkUtils.shouldStartForeground returns true.
        if (SdkUtils.shouldStartForeground() && !"0".equals(pushType)) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
