package com.ixvoza.netperform.runtime;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ixvoza.netperform.NetPerformContext;
import com.tm.reporting.ReportMessage;

/**
 * Uploads the queued reports of the data collection to the NetPerform server.
 */
public class NetPerformJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (!NetPerformContext.isDataCollectionActive()) {
            return false;
        }
        new Thread(() -> {
            boolean sent = ReportMessage.flush();
            jobFinished(params, !sent);
        }, "NetPerformReports").start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
