/*
 * Stand-in for the push SDK's registration client (the SDK is not served by any registry). The app key is a setting
 * (application meta-data "co.ralbevio.mobile.push.sdk.APP_KEY"); user and channel ids come from the SDK server when
 * the SDK registers, the push token from the messaging service.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

import org.json.JSONObject;

public class RegistrationClient {

    public String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("co.ralbevio.mobile.push.sdk.APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public RegistrationDetails getRegistrationDetails(Context context) {
        SharedPreferences prefs = MceSdk.prefs(context);
        return new RegistrationDetails(prefs.getString("channelId", null), prefs.getString("userId", null),
                prefs.getString("pushToken", null));
    }

    /** Registers with the SDK server once (again when the token changes); runs off the main thread. */
    public void register(final Context context) {
        final Context app = context.getApplicationContext();
        MceSdk.EXECUTOR.execute(() -> {
            String appKey = getAppKey(app);
            if (appKey == null) return;
            SharedPreferences prefs = MceSdk.prefs(app);
            String oldUser = prefs.getString("userId", null);
            String oldChannel = prefs.getString("channelId", null);
            try {
                JSONObject body = new JSONObject()
                        .put("userId", oldUser == null ? JSONObject.NULL : oldUser)
                        .put("channelId", oldChannel == null ? JSONObject.NULL : oldChannel)
                        .put("pushToken", prefs.getString("pushToken", ""))
                        .put("platform", "android");
                String answer = MceSdk.post("/3.0/apps/" + appKey + "/registration", body.toString());
                if (answer == null) {
                    MceSdk.broadcast(app, "registrationError", null);
                    return;
                }
                JSONObject json = new JSONObject(answer);
                String userId = json.getString("userId");
                String channelId = json.getString("channelId");
                prefs.edit().putString("userId", userId).putString("channelId", channelId).apply();
                if (oldUser == null) {
                    MceSdk.broadcast(app, "sdkRegistered", null);
                } else if (!userId.equals(oldUser) || !channelId.equals(oldChannel)) {
                    MceSdk.broadcast(app, "sdkRegistrationChanged", null);
                } else {
                    MceSdk.broadcast(app, "sdkRegistrationUpdated", null);
                }
            } catch (Exception e) {
                Bundle extras = new Bundle();
                extras.putString("error", e.toString());
                MceSdk.broadcast(app, "registrationError", extras);
            }
        });
    }

    /** Stores a new messaging token and registers it with the SDK server. */
    public void onNewPushToken(Context context, String token) {
        MceSdk.prefs(context).edit().putString("pushToken", token).apply();
        MceSdk.broadcast(context, "messagingServiceRegistered", null);
        register(context);
    }
}
