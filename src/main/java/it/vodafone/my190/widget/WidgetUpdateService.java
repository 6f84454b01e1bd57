/*
 * Background service that runs either the widget's update flow or a delayed restore, then reports
 * to LightWidgetProvider by explicit broadcast. startFlow and restoreWidget start it with an extra
 * that selects the mode; on API 26+ they use a foreground start, so onCreate posts the required
 * notification. A static isFlowRunning flag allows one job at a time, and start commands arriving
 * meanwhile are ignored. The injected StartupFlow reports through the FlowCallback methods, each
 * mapped to a status code sent with STARTUP_FLOW_ENDED. The restore path waits two seconds and
 * sends RESTORE_WIDGET.
 */
package it.vodafone.my190.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WidgetUpdateService extends Service implements FlowCallback {

    /**
     * Static, so it outlives a single service instance within the process; set in onStartCommand
     * and cleared by finishFlow or the restore timer.
     */
    private static boolean isFlowRunning;
    /**
     * Filled in onCreate only when ComponentHolder has an instance, and set to null by finishFlow;
     * while null, onStartCommand does nothing.
     */
    @Inject
    StartupFlow startupFlow;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public static void startFlow(Context context) {
        Intent intent = new Intent(context, WidgetUpdateService.class);
        intent.putExtra("extraStartFlow", true);

        Logger2.info("VODAWIDGET", "startFlow() called with: context = [" + context + "]");

        // On API 26+ a started service must be started in the foreground, and it must then call
        // startForeground, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else
            context.startService(intent);
    }

    public static void restoreWidget(Context context) {
        Intent intent = new Intent(context, WidgetUpdateService.class);
        intent.putExtra("extraRefresh", true);

        Logger2.info("VODAWIDGET", "restore() called with: context = [" + context + "]");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ComponentHolder.getInstance() != null) {
            ComponentHolder.getInstance().inject(this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = getBaseContext().getApplicationContext();
            // Notification channel and foreground notification on API 26+
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) {
                String name = context.getString(R.string.channel_name);
                String id = "My Operator Widget";
                // A channel at IMPORTANCE_NONE does not show its notifications in the shade, so
                // the required foreground notification stays out of view.
                int importance = NotificationManager.IMPORTANCE_NONE;
                NotificationChannel mChannel = new NotificationChannel(id, name, importance);

                nm.createNotificationChannel(mChannel);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "My Operator Widget")
                        .setSmallIcon(R.drawable.notification_icon);
                Notification notification = mBuilder.build();
                // startForeground needs a non-zero id.
                startForeground(1000, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a job runs, or without an injected flow, is ignored.
        if (!isFlowRunning && startupFlow != null) {
            isFlowRunning = true;

            if (intent != null && intent.getBooleanExtra("extraStartFlow", false)) {
                Logger2.info("VODAWIDGET", "start flow");
                startupFlow.start(this);
            } else if (intent == null || intent.getBooleanExtra("extraRefresh", false)) {
                Logger2.info("VODAWIDGET", "restore");

                // The two-second timer fires on an RxJava background scheduler; the callback
                // broadcasts, stops the service and then releases the flag.
                subscriptions.add(Observable.timer(2L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) {
                        Logger2.info("VODAWIDGET", "restore end");

                        Intent intent = new Intent()
                                .setClass(getApplicationContext(), LightWidgetProvider.class)
                                .setAction("it.vodafone.my190.intent.action.RESTORE_WIDGET");
                        sendBroadcast(intent);
                        stopSelf();

                        isFlowRunning = false;
                    }
                }));
            }
        }

        // Asks the system to recreate the service after it is killed, delivering a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onFlowFailed() {
        // Failure maps to 3, unavailability to 4 and no counters to 7; onFlowFinished passes the
        // flow's own status through.
        finishFlow(3);
    }

    @Override
    public void onFlowUnavailable() {
        finishFlow(4);
    }

    @Override
    public void onFlowFinished(int status) {
        finishFlow(status);
    }

    @Override
    public void onFlowNoCounters() {
        finishFlow(7);
    }

    /**
     * Releases the flag and the flow, then tells the provider the status through an explicit
     * broadcast addressed only to LightWidgetProvider before stopping.
     */
    private void finishFlow(int status) {
        Logger2.info("VODAWIDGET", "start flow end");
        isFlowRunning = false;
        startupFlow = null;

        Intent intent = new Intent()
                .setClass(getApplicationContext(), LightWidgetProvider.class)
                .setAction("it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED")
                .putExtra("WIDGET_STATUS", status);
        sendBroadcast(intent);
        stopSelf();
    }
}
