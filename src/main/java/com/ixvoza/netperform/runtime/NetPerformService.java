package com.ixvoza.netperform.runtime;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ixvoza.netperform.NetPerformContext;
import com.tm.monitoring.TMService;

/**
 * The SDK's service while the data collection is on: it starts the monitoring service and schedules the
 * periodic report upload (NetPerformJobService).
 */
public class NetPerformService extends Service {

    static final int REPORT_JOB_ID = 0x4E50;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!NetPerformContext.isDataCollectionActive()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startService(new Intent(this, TMService.class));
        scheduleReports(this);
        return START_STICKY;
    }

    static void scheduleReports(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        scheduler.schedule(new JobInfo.Builder(REPORT_JOB_ID, new ComponentName(context, NetPerformJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(15 * 60 * 1000L)
                .build());
    }

    @Override
    public void onDestroy() {
        stopService(new Intent(this, TMService.class));
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) scheduler.cancel(REPORT_JOB_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
