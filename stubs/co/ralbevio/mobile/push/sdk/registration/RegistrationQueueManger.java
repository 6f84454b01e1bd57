/*
 * Stand-in for the push SDK's registration queue (the SDK is not served by any registry): a failed or withdrawn
 * messaging registration drops the stored token, so the next registration alarm registers again.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

public class RegistrationQueueManger {
    private final Context context;

    public RegistrationQueueManger(Context context) {
        this.context = context.getApplicationContext();
    }

    public void failed() {
        context.getSharedPreferences("co.ralbevio.mobile.push.sdk", Context.MODE_PRIVATE).edit()
                .remove("pushToken").remove("userId").apply();
    }
}
