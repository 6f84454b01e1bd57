/*
 * Re-sends the stored registration to AppFeatures.register from a WorkManager job. doWork reads
 * the organization code, phone number, user name, org_sec and uuid from Preferences, each
 * defaulting to an empty string. It registers with the uuid prefixed by "*". The callback only
 * logs the outcome, and doWork returns success no matter what the callback reports.
 */
package com.mirenix.sdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirenix.sdk.AppFeatures;
import com.mirenix.sdk.callbacks.RegistrationCallback;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.data.RegistrationError;
import com.mirenix.sdk.common.RegistrationResult;
import com.mirenix.sdk.utils.Logger2;

public class UpdateRegistrationWorker extends Worker {
    private static final String TAG = UpdateRegistrationWorker.class.getSimpleName();

    private Context context;

    public UpdateRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Logger2.log(TAG, "onStopped");
    }

    @NonNull
    @Override
    public Result doWork() {

        getInputData();
        String org_code = Preferences.getInstance(context).getString("organization_code", "");
        String msisdn = Preferences.getInstance(context).getString("phone_number", "");
        String display_name = Preferences.getInstance(context).getString("user_name", "");
        String org_sec = Preferences.getInstance(context).getString("org_sec", "");
        String uuid = Preferences.getInstance(context).getString("uuid", "");

        // The first argument is always an empty string. An empty stored uuid still becomes "*".
        AppFeatures.register(context, "", display_name, msisdn, org_code, org_sec, "*"+uuid, new RegistrationCallback() {
            @Override
            public void onResult(RegistrationResult result) {
                if (result.isSuccess()) {
                    Logger2.log(TAG, "Registration updated successfully");
                } else {
                    RegistrationError error = result.error;
                    // Only CUSTOM_MSG logs the result's own message field. Errors not named here
                    // fall through to getErrorMessage().
                    if (error == RegistrationError.ALREADY_REGISTERED) {
                        Logger2.log(TAG, "App. already registered");
                    } else if (error == RegistrationError.NO_INTERNET_CONNECTION) {
                        Logger2.log(TAG, "No internet connection");
                    } else if (error == RegistrationError.CUSTOM_MSG) {
                        Logger2.log(TAG, result.message);
                    } else {
                        Logger2.log(TAG, result.getErrorMessage());
                    }

                }
            }
        });

        Logger2.log(TAG, "UpdateRegistration worker started...");

        return Result.success();
    }
}
