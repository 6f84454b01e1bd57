/*
 * Turns one broadcast action, carrying an integer ui_to_show extra, into UI calls on a weakly held
 * MainActivity. Values 0 to 3 open sticky-feed messages for QR-save and copy results, 4 opens the
 * address book and 5 dismisses an overlay dialog. Value 6 starts a delayed reminder to enable
 * notifications. That path reads remote configuration and checks whether notifications are enabled
 * for the app and the last display time stored in StorageManager. It then schedules showReminder,
 * which records the display through markReminderShown so later broadcasts respect the configured
 * interval.
 */
package it.vodafone.my190.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.disposables.CompositeDisposable;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.net.configuration.StickyFeedConfig;
import it.vodafone.my190.model.net.configuration.StickyFeedConfigKt;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.StorageManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class UINotificationsReceiver extends BroadcastReceiver {

    private final static String TAG = "UINotificationsReceiver";
    /**
     * Held weakly so the receiver does not keep the activity alive; get returns null once the
     * activity has been collected.
     */
    private final WeakReference<MainActivity> activityRef;

    public UINotificationsReceiver(MainActivity action) {
        this.activityRef = new WeakReference<>(action);
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.assist.ui.notifications");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            MainActivity activity = activityRef.get();
            // A missing extra yields -1, which matches no case, so the broadcast is ignored.
            int uiType = intent.getIntExtra("ui_to_show", -1);

            switch (uiType) {
                // Cases 0 to 3 differ only in the key given to StickyFeedFragment.newInstance; the
                // second argument is always empty.
                case 0:
                    activity.openStickyFeed(
                            StickyFeedFragment.newInstance("save_qr_code_success", "")
                    );
                    break;
                case 1:
                    activity.openStickyFeed(
                            StickyFeedFragment.newInstance("save_qr_code_failed", "")
                    );
                    break;
                case 2:
                    activity.openStickyFeed(
                            StickyFeedFragment.newInstance("copy_message_success", "")
                    );
                    break;
                case 3:
                    activity.openStickyFeed(
                            StickyFeedFragment.newInstance("copy_message_failed", "")
                    );
                    break;
                case 4:
                    activity.openAddressBook();
                    break;
                case 5:
                    activity.dismissOverlayDialog();
                    break;

                // Has its own try block, so a configuration or storage failure is logged here and
                // the outer catch is not reached.
                case 6:
                    try {
                        StickyFeedConfig.StickyFeedAdditionalParams.StickyNotificationsReminder reminder = StickyFeedConfigKt.toStickyFeedConfig(
                                RemoteConfigKt.getStickyFeedConfig()
                        ).getConfiguration().getStickyNotificationsReminder();

                        // The reminder is considered only when the remote flag is on and
                        // notifications are disabled for the app; otherwise case 6 does nothing.
                        if (reminder.getEnabled() && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                            long now = System.currentTimeMillis();
                            StorageManager storage = StorageManager.getInstance();
                            long lastTimeViewed = storage.getPushCheckerLastView();

                            // Skip while the last reminder is within the configured number of days
                            if (storage.isPushCheckerDisplayed() && reminder.getAriseInterval() > 0 &&
                                    (now <= lastTimeViewed + TimeUnit.DAYS.toMillis(reminder.getAriseInterval()))) {
                                // For example, with an interval of 3 and a reminder last shown at
                                // time T, a broadcast at T plus 2 days skips, while one after T
                                // plus 3 days proceeds. An interval of 0 or less, or no earlier
                                // display, never skips. This break leaves the switch.
                                break;
                            }

                            // Each broadcast gets its own container, and it is passed into the
                            // callback so showReminder can dispose the subscription after it fires
                            // once.
                            final CompositeDisposable disposable = new CompositeDisposable();

                            // The delay comes from the remote configuration and is read as
                            // milliseconds. The lambda keeps a strong reference to the activity
                            // until the timer fires or the subscription is disposed.
                            disposable.add(
                                    Utils.timer(reminder.getDisplayDelay(), TimeUnit.MILLISECONDS)
                                    .subscribe(tick -> showReminder(activity, disposable, tick))
                            );
                        }
                    } catch (Throwable t) {
                        MyVFLog.w(TAG, t.getMessage(), t);
                    }
                    break;
            }

        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
    }

    /**
     * Stores the display time before opening the sticky feed, so the interval check in onReceive
     * sees it on the next broadcast; disposing the container afterwards ends the timer
     * subscription.
     */
    private void showReminder(final MainActivity activity, final CompositeDisposable disposable, Object tick) {
        markReminderShown();
        activity.openStickyFeed(
                StickyFeedFragment.newInstance("enable_notifications_reminder", ""));

        disposable.dispose();
    }

    // Remembers that the reminder was shown and when
    private void markReminderShown() {
        StorageManager storage = StorageManager.getInstance();
        storage.setPushCheckerDisplayed(true);
        storage.setPushCheckerLastView(System.currentTimeMillis());
    }
}
