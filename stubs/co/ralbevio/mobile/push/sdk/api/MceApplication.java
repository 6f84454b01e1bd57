/*
 * Stand-in for the push SDK's Application base class (the SDK is not served by any registry): on start it reads the
 * SDK server setting (meta-data "co.ralbevio.mobile.push.sdk.BASE_URL"), registers with that server and starts the
 * SDK's alarms (co.ralbevio.mobile.push.sdk.wi.AlarmScheduler).
 */
package co.ralbevio.mobile.push.sdk.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;

public class MceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Endpoint.getInstance().setBaseUrl(info.metaData.getString("co.ralbevio.mobile.push.sdk.BASE_URL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        MceSdk.getRegistrationClient().register(this);
        new AlarmScheduler(this).ensureAlive(false);
    }
}
