/*
 * Turns the ui_to_show code of an it.assist.ui.notifications broadcast into a call on
 * MainActivity. Codes 0 to 3 attach a StickyFeedFragment with a result key, 4 opens the address
 * book and 5 dismisses the overlay. Code 6 checks the saved configuration and preferences, and
 * when a reminder is due it shows one after a delay and records the time. Any other code,
 * including the -1 default for a missing extra, does nothing, and every failure is swallowed.
 */
package it.vodafone.my190.presentation.main;

import it.vodafone.my190.main.MainActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.app.NotificationManagerCompat;

import it.vodafone.my190.model.net.config.model.AppConfiguration;
import it.vodafone.my190.model.net.config.model.StickyFeedConfig;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.preferences.ConfigPreferences;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedFragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class UiActionReceiver extends BroadcastReceiver {

    private final WeakReference<MainActivity> activityRef;

    public UiActionReceiver(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.assist.ui.notifications");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            MainActivity activity = this.activityRef.get();

            int uiToShow = intent.getIntExtra("ui_to_show", -1);
            // Read before the switch for every code, although only case 6 uses it.
            AppConfiguration appConfiguration = ConfigPreferences.getInstance().getConfigurationResponse();

            switch (uiToShow) {
                case 0:
                    activity.onAttachFragment2(StickyFeedFragment.newInstance("save_qr_code_success"));
                    break;
                case 1:
                    activity.onAttachFragment2(StickyFeedFragment.newInstance("save_qr_code_failed"));
                    break;
                case 2:
                    activity.onAttachFragment2(StickyFeedFragment.newInstance("copy_message_success"));
                    break;
                case 3:
                    activity.onAttachFragment2(StickyFeedFragment.newInstance("copy_message_failed"));
                    break;
                case 4:
                    activity.showAddressBookFragment(0, null);
                    break;
                case 5:
                    activity.dismissOverlay();
                    break;
                case 6:
                    try {
                        StickyFeedConfig.StickyFeedSettings.NotificationsReminder reminder = appConfiguration.stickyFeed.configuration.enableNotificationsReminder;
                        // Goes further only when the config enables the reminder and notifications
                        // are currently turned off for the app.
                        if (reminder.enabled && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                            long currentTime = System.currentTimeMillis();
                            long lastView = AppPreferences.getInstance().getPushCheckerLastView();
                            // Skip while the reminder was already shown within the last ariseInterval days
                            if (!AppPreferences.getInstance().isPushCheckerDisplayed() || reminder.ariseInterval <= 0 || currentTime > (lastView + TimeUnit.DAYS.toMillis(reminder.ariseInterval))) {
                                // A CompositeDisposable of its own holds the timer subscription,
                                // and accept clears it after the first firing, which disposes the
                                // subscription.
                                final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
                                disposables.add(Utils.timer(reminder.displayDelay, TimeUnit.MILLISECONDS)
                                        .subscribe(new io.reactivex.functions.Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                // The time is recorded before the fragment is
                                                // attached, so the interval check counts from when
                                                // the reminder fired, not from when the broadcast
                                                // arrived.
                                                markReminderShown();
                                                activity.onAttachFragment2(StickyFeedFragment.newInstance("enable_notifications_reminder"));
                                                disposables.clear();
                                            }
                                        }));
                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets the displayed flag and stamps the current time; case 6 reads both back to decide when
     * the reminder may show again.
     */
    private void markReminderShown() {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setPushCheckerDisplayed(true);
        preferences.setPushCheckerLastView(System.currentTimeMillis());
    }
}
