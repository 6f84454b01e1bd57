/*
 * A WorkManager job whose only work is to call NetworkUtils.refreshConnection with the application
 * context and log. It reports success whatever that call did, and onStopped only logs when
 * WorkManager stops the job.
 */
package com.mirenix.sdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirenix.sdk.network.NetworkUtils;
import com.mirenix.sdk.utils.Logger2;

public class PeriodicServiceWorker extends Worker {

    private static final String TAG = PeriodicServiceWorker.class.getSimpleName();

    public PeriodicServiceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Logger2.log(TAG, "onStopped: " + TAG);
    }

    @NonNull
    @Override
    public Result doWork() {

        NetworkUtils.refreshConnection(getApplicationContext());
        Logger2.log(TAG, "doWork: " + TAG);

        return Result.success();
    }
}
