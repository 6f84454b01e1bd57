/*
 * Runs a widget update from the service's worker thread. When the updater reports its outcome
 * through one of three callbacks, the service broadcasts a status code and stops itself.
 */
package it.vodafone.my190.widget;

import android.app.IntentService;
import android.content.Intent;

public class UpdateService extends IntentService implements WidgetUpdateCallback {

    private WidgetUpdater updater;

    public UpdateService(String name) {
        super(name);
    }

    public UpdateService() {
        this("WidgetUpdateServize");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A new updater is created for each intent and cleared again in finishWithStatus.
        this.updater = new WidgetUpdater();
        this.updater.startUpdate(this);
    }

    @Override
    public void onStartupFailed() {
        // The fixed codes 3 and 4 tell failure apart from a normal finish, while onStartupEnded
        // passes the updater's own reason through unchanged.
        this.finishWithStatus(3);
    }

    @Override
    public void onStartupFinished() {
        this.finishWithStatus(4);
    }

    @Override
    public void onStartupEnded(int reason) {
        this.finishWithStatus(reason);
    }

    private void finishWithStatus(int status) {

        updater = null;

        Intent intent = new Intent();
        intent.setAction("it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED");
        intent.putExtra("WIDGET_STATUS", status);
        sendBroadcast(intent);

        this.stopSelf();

    }

}
