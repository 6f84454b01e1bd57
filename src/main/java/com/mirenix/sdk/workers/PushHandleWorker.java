/*
 * Passes a push message to PicUpMessageHandlerService.handlePush on a WorkManager thread. doWork
 * copies the strings from, pushType, senderTimeStamp and info out of its input Data, where an
 * absent key comes back as null. It hands them over together with the context saved by the
 * constructor. It returns success whatever the handler did, unless that call throws.
 */
package com.mirenix.sdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.services.PicUpMessageHandlerService;

public class PushHandleWorker extends Worker {

    private static final String TAG = PushHandleWorker.class.getSimpleName();

    private Context context;

    public PushHandleWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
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
        Data inputData = getInputData();

        String from = inputData.getString("from");
        String pushType = inputData.getString("pushType");
        String senderTimeStamp = inputData.getString("senderTimeStamp");
        String info = inputData.getString("info");

        PicUpMessageHandlerService.handlePush(context, from, pushType, senderTimeStamp, info);

        Logger2.log(TAG, "Worker started...");

        return Result.success();
    }
}
