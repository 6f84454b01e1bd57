package it.vodafone.my190.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.stream.IntStream;

import it.vodafone.my190.core.Logger2;

/**
 * The intents behind the widget's buttons and the broadcasts that drive LightWidgetProvider.
 */
public final class WidgetIntents {

    public static final String ACTION_NEXT_COUNTER = "it.vodafone.my190.intent.action.NEXT_COUNTER";
    public static final String ACTION_REFRESH_WIDGET = "it.vodafone.my190.intent.action.REFRESH_WIDGET";
    public static final String ACTION_RESTORE_WIDGET = "it.vodafone.my190.intent.action.RESTORE_WIDGET";
    public static final String ACTION_STARTUP_FLOW_ENDED = "it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED";
    public static final String EXTRA_NEXT_INDEX = "NEXT_INDEX";
    public static final String EXTRA_TRACK_REFRESH = "TRACK_OMNITURE_REFRESH";

    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private WidgetIntents() {
    }

    /** Every widget instance, of both sizes: FullWidgetProvider's show what LightWidgetProvider draws. */
    public static int[] getWidgetComponent(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        return IntStream.concat(Arrays.stream(manager.getAppWidgetIds(new ComponentName(context, LightWidgetProvider.class))),
                Arrays.stream(manager.getAppWidgetIds(new ComponentName(context, FullWidgetProvider.class)))).toArray();
    }

    /** Opens the app on its start screen. */
    public static PendingIntent createMainActivityIntent(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 0, launch, FLAGS);
    }

    /** Opens an address in the app (the app's deep links) or, failing that, in whatever handles it. */
    public static PendingIntent createUriIntent(Context context, Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uri != null && uri.getScheme() != null && uri.getScheme().startsWith("myvf")) {
            view.setPackage(context.getPackageName());
        }
        return PendingIntent.getActivity(context, 1, view, FLAGS);
    }

    /** The refresh button: a refresh asked by the user (tracked). */
    public static PendingIntent createRefreshIntent(Context context) {
        Intent intent = refreshIntent(context).putExtra(EXTRA_TRACK_REFRESH, true);
        return PendingIntent.getBroadcast(context, 2, intent, FLAGS);
    }

    /** The next button: shows the counters from [index] on. */
    public static PendingIntent createNextCounterIntent(Context context, int index) {
        Intent intent = new Intent(context, LightWidgetProvider.class)
                .setAction(ACTION_NEXT_COUNTER)
                .putExtra(EXTRA_NEXT_INDEX, index);
        return PendingIntent.getBroadcast(context, 100 + index, intent, FLAGS);
    }

    /** Asks the widget to refresh (e.g. after the app changed the favourite counters). */
    public static void sendRefreshBroadcast(Context context) {
        if (context == null) {
            return;
        }
        Logger2.info("VODAWIDGET", "sendRefreshBroadcast()");
        context.sendBroadcast(refreshIntent(context));
    }

    /**
     * The unread-notification count shown in the widget's header. Launchers take their badge from
     * the app's notifications, so the count is only kept with the widget's data.
     */
    public static void setNotificationBadge(Context context, int count) {
        WidgetModel.getInstance().setNotificationCount(count);
    }

    private static Intent refreshIntent(Context context) {
        return new Intent(context, LightWidgetProvider.class).setAction(ACTION_REFRESH_WIDGET);
    }
}
