/*
 * Stand-in for the push SDK's notification settings (the SDK is not served by any registry): icon, sound and
 * channel used when the SDK posts a push notification, kept in the SDK's preferences.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationsPreference {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("co.ralbevio.mobile.push.sdk.notifications", Context.MODE_PRIVATE);
    }

    public void setIcon(Context context, int icon) {
        prefs(context).edit().putInt("icon", icon).apply();
    }

    public int getIcon(Context context) {
        return prefs(context).getInt("icon", context.getApplicationInfo().icon);
    }

    public void setSoundEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("sound", enabled).apply();
    }

    public boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean("sound", false);
    }

    public void setNotificationChannelId(Context context, String channelId) {
        prefs(context).edit().putString("channelId", channelId).apply();
    }

    public String getNotificationChannelId(Context context) {
        return prefs(context).getString("channelId", "default");
    }
}
