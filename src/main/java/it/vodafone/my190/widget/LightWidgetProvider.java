/*
 * Drives the home-screen widget by reacting to system widget events and to custom broadcasts, and
 * redraws every widget instance from the shared WidgetModel state. refreshWidget decides whether
 * to start WidgetUpdateService's update flow, show an error, or only restore. The decision uses
 * the time since the last update, the model's MSISDN against the selected one in preferences, and
 * that MSISDN's type. When the flow ends, the service broadcasts STARTUP_FLOW_ENDED with a status
 * code. onReceive stores that code in the model, and showState turns it into a layout. Preferences
 * hold the installed flag, MSISDN type, selected MSISDN and last update time, and they are shared
 * across these calls.
 */
package it.vodafone.my190.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.lorvozo.util.CollectionUtils2;
import io.reactivex.disposables.CompositeDisposable;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.util.NumberFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LightWidgetProvider extends AppWidgetProvider {

    /**
     * Cleared at the start of every updateWidget call.
     */
    private CompositeDisposable updateGate = new CompositeDisposable();

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed. On a first install it sets a default MSISDN type
        // and forces an update before marking the widget as installed.
        super.onEnabled(context);

        boolean installed = AppPreferences.getInstance().isWidgetInstalled();
        if (!installed) {
            int msisdnType = AppPreferences.getInstance().getWidgetMsisdnType();
            if (msisdnType <= 0) {
                // Type 2 is the case in which refreshWidget starts the update flow, so a fresh
                // install defaults to fetching data.
                AppPreferences.getInstance().setWidgetMsisdnType(2);
            }

            // trackRefresh true skips the elapsed-time check in refreshWidget, while false means
            // no analytics event is sent.
            refreshWidget(context, true, false);
        }

        AppPreferences.getInstance().setWidgetInstalled(true);

        // Draws whatever state the model currently holds.
        refresh(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Redraws from the cached model only; no update flow is started here.
        refresh(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last instance is removed, so the REFRESH and NEXT_COUNTER broadcasts then
        // depend on hasWidgetInstances alone.
        AppPreferences.getInstance().setWidgetInstalled(false);
    }

    ///////////////////////////////////////////////////////////////
    /// UI update

    private void refresh(Context context) {
        // Index 0 starts the counter carousel at the first counter.
        updateWidget(context, 0);
    }

    private void updateWidget(Context context, int index) {
        updateGate.clear();

        if (context != null) {
            showState(context, WidgetModel.getInstance(), index);
        }
    }

    public static boolean hasWidgetInstances(Context context) {
        // Both sizes' instances: a full-size one alone keeps the widget's buttons working.
        return WidgetIntents.getWidgetComponent(context).length > 0;
    }

    /**
     * Maps the model's state code to a layout. Codes 1, 2 and 5 draw the data layout: 1 shows
     * counter values, 5 shows the header with the histogram message in place of values, and 2
     * hides the counters. Codes 3, 4, 6, 7 and 8 show error text. Any other code, including the 0
     * set by refreshWidget, shows the initial layout.
     */
    private void showState(Context context, WidgetData data, int index) {
        if (context != null && data != null) {

            // widget status codes set by the update flow
            switch (data.getState()) {
                case 1:
                    buildWidget(context, true, index, true);
                    break;
                case 2:
                    buildWidget(context, false, index, false);
                    break;
                case 3:
                    showNoData(context);
                    break;
                case 4:
                    showReachabilityError(context);
                    break;
                case 5:
                    buildWidget(context, true, index, false);
                    break;
                case 6:
                    showMsisdnTypeError(context);
                    break;
                case 7:
                    showDxlUpdateError(context);
                    break;
                case 8:
                    showNoCountersError(context);
                    break;
                default:
                    showInitial(context);
            }
        }
    }

    private void showLoading(Context context) {
        if (context != null) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_loading_layout);
            views.setOnClickPendingIntent(R.id.loading_view, WidgetIntents.createMainActivityIntent(context));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Passing the component's id array replaces the layout of every instance in one call.
            appWidgetManager.updateAppWidget(WidgetIntents.getWidgetComponent(context), views);
        }
    }

    private void showInitial(Context context) {
        if (context != null) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_initial_layout);
            views.setOnClickPendingIntent(R.id.initial_root, WidgetIntents.createMainActivityIntent(context));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(WidgetIntents.getWidgetComponent(context), views);
        }
    }

    private void showNoData(Context context) {
        String message = context.getString(R.string.widget_dati_non_disponibili);
        showError(context, message);
    }

    private void showReachabilityError(Context context) {
        String message = context.getString(R.string.widget_error_reachability);
        showError(context, message);
    }

    private void showMsisdnTypeError(Context context) {
        String message = context.getString(R.string.widget_error_msisdn_type);
        showError(context, message);
    }

    /**
     * An empty or null message leaves the error layout's own default text in place.
     */
    private void showError(Context context, String message) {
        if (context != null) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_error_layout);

            if (!TextUtils.isEmpty(message)) {
                views.setTextViewText(R.id.message_error_text, message);
            }

            views.setOnClickPendingIntent(R.id.initial_root, WidgetIntents.createMainActivityIntent(context));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(WidgetIntents.getWidgetComponent(context), views);
        }
    }

    private void showDxlUpdateError(Context context) {
        String message = context.getString(R.string.widget_error_dxl_update);
        showError(context, message);
    }

    private void showNoCountersError(Context context) {
        String message = context.getString(R.string.widget_error_no_counters_id);
        showError(context, message);
    }

    /**
     * Chooses the recharge layout, with balance and recharge link, for rechargeable SIMs and the
     * subscription layout otherwise. It then fills the shared parts: last update, notification
     * badge, counters, and click actions. Everything must be set on the RemoteViews before
     * updateAppWidget, because the views are pushed as a whole.
     */
    private void buildWidget(Context context, boolean countersVisible, int index, boolean refreshByUser) {
        if (context != null) {

            WidgetData data = WidgetModel.getInstance();

            RemoteViews views;
            if (data.isRechargeable()) {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_ric_layout);

                // Gestione ricarica
                if (data.getRechargeUrl() != null) {
                    // The recharge button gets a click action only when a URL is present.
                    views.setOnClickPendingIntent(R.id.sim_rechargeable_buttons, WidgetIntents.createUriIntent(context, Uri.parse(data.getRechargeUrl())));
                }

                // Balance and unit are trimmed and joined by one space, so " 5,00 " and "€" become
                // "5,00 €".
                String balanceText = data.getBalance().trim() + " " + data.getBalanceUnit().trim();
                views.setTextViewText(R.id.sim_balance_textview, balanceText);
            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_abb_layout);
            }

            // add last update
            String lastUpdate = formatLastUpdate(data.getLastUpdate());
            views.setTextViewText(R.id.lastUpdate, lastUpdate);


            // add notification to header
            int notifications = data.getNotificationCount();
            // The count is handed to WidgetIntents even when it is zero.
            WidgetIntents.setNotificationBadge(context, notifications);
            if (notifications > 0) {
                views.setViewVisibility(R.id.widget_notifications, View.VISIBLE);
                String text = "" + notifications;
                views.setTextViewText(R.id.widget_notifications_count, text);
            } else {
                // INVISIBLE rather than GONE keeps the header layout's spacing unchanged.
                views.setViewVisibility(R.id.widget_notifications, View.INVISIBLE);
            }


            if (countersVisible) {
                // update header
                setHeader(views);

                // update counters list
                fillCounters(context, views, index, refreshByUser);
            } else {
                hideCounters(context, views);
            }

            // prepare click actions
            views.setOnClickPendingIntent(R.id.widget_list_counter_detail, WidgetIntents.createMainActivityIntent(context));
            views.setOnClickPendingIntent(R.id.widget_rombo, WidgetIntents.createMainActivityIntent(context));
            views.setOnClickPendingIntent(R.id.refresh_container_widget, WidgetIntents.createRefreshIntent(context));

            // update widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(WidgetIntents.getWidgetComponent(context), views);
        }
    }

    /**
     * Parses the model's "dd/MM/yyyy HH:mm:ss" text and re-emits it as time on one line and
     * day/month on the next. Any parse failure, including null input, returns the input unchanged.
     */
    private String formatLastUpdate(String xxx) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date = format.parse(xxx);

            SimpleDateFormat newFormat = new SimpleDateFormat("HH:mm\ndd/MM");
            return newFormat.format(date);

        } catch (Exception e) {
            return xxx;
        }
    }

    /**
     * Shows an empty error area in place of the list, while name and validity keep their space.
     */
    private void hideCounters(Context context, RemoteViews views) {
        if (context != null && views != null) {
            views.setViewVisibility(R.id.counter_name, View.INVISIBLE);
            views.setViewVisibility(R.id.counter_validity, View.INVISIBLE);

            views.setViewVisibility(R.id.counter_data_list, View.GONE);
            views.setViewVisibility(R.id.counter_data_error, View.VISIBLE);
            views.setTextViewText(R.id.counter_data_error, "");
        }
    }

    /**
     * Null or empty name and validity become empty text; validity is rendered as HTML.
     */
    private void setHeader(RemoteViews views) {
        if (views != null) {
            WidgetData data = WidgetModel.getInstance();

            String name = data.getCounterName();
            views.setTextViewText(R.id.counter_name, TextUtils.isEmpty(name) ? "" : name);

            String validity = data.getCounterValidity();
            views.setTextViewText(R.id.counter_validity, Html.fromHtml(TextUtils.isEmpty(validity) ? "" : validity));
        }
    }

    /**
     * A user-driven draw fills the counter slots: up to 4 counters map one to one, and more than 4
     * use a 3-slot carousel with a next button. Any other draw shows the histogram message instead
     * of values.
     */
    private void fillCounters(Context context, RemoteViews views, int index, boolean refreshByUser) {
        if (views != null) {

            WidgetData data = WidgetModel.getInstance();

            // Starts every slot hidden so that unused ones stay hidden; with 2 counters, slots 3
            // and 4 remain invisible.
            hideAllValues(views);

            if (refreshByUser) {
                List<CounterItem> counters = data.getCounters();
                if (!CollectionUtils2.isEmpty(counters)) {
                    int tot = counters.size();
                    if (tot <= 4) {
                        for (int i = 0; i < tot; i++) {
                            fillCounter(context, views, i, counters.get(i));
                        }
                    } else {
                        // With more than 4 counters the layout switches to the carousel container.
                        views.setViewVisibility(R.id.last_container, View.GONE);
                        views.setViewVisibility(R.id.counter_container, View.VISIBLE);

                        Logger2.info("VODAWIDGET", String.format("start %d", index));
                        // Restarts at 0 when fewer than 3 counters remain from index, so the
                        // window never wraps. With 6 counters, index 4 gives 6-4=2<3 and shows
                        // 0,1,2, while index 3 shows 3,4,5.
                        if(tot - index < 3) index = 0;
                        for (int i = 0; i < 3; i++) {
                            int cursor = (index + i) % tot;
                            CounterItem current = counters.get(cursor);
                            Logger2.info("VODAWIDGET", String.format("curr %d, data %s, size %d", i, current.unit, tot));
                            fillCounter(context, views, i, current);
                        }

                        // Taken after the reset, so each tap advances by one. With 6 counters the
                        // starts go 0,1,2,3, then 4 resets to 0.
                        int nextCursor = (index + 1) % tot;
                        Logger2.info("VODAWIDGET", String.format("next %d", nextCursor));
                        views.setOnClickPendingIntent(R.id.next_counter, WidgetIntents.createNextCounterIntent(context, nextCursor));
                    }
                }
            } else {
                // Not a user refresh: the list is hidden and the histogram message fills the error
                // area.
                views.setViewVisibility(R.id.counter_data_list, View.GONE);
                String text = context.getString(R.string.widget_hystogram_counters);
                views.setTextViewText(R.id.counter_data_error, text);
                views.setViewVisibility(R.id.counter_data_error, View.VISIBLE);
                views.setViewVisibility(R.id.counter_validity, View.INVISIBLE);
            }
        }
    }

    /**
     * Also makes the list visible and hides the error area, so a later fillCounter only needs to
     * reveal its own slot.
     */
    private void hideAllValues(RemoteViews views) {
        if (views != null) {
            // show data list
            views.setViewVisibility(R.id.counter_data_list, View.VISIBLE);
            views.setViewVisibility(R.id.counter_data_error, View.GONE);

            // hide counters
            views.setViewVisibility(R.id.value1, View.INVISIBLE);
            views.setViewVisibility(R.id.measure1, View.INVISIBLE);
            views.setViewVisibility(R.id.value2, View.INVISIBLE);
            views.setViewVisibility(R.id.measure2, View.INVISIBLE);
            views.setViewVisibility(R.id.value3, View.INVISIBLE);
            views.setViewVisibility(R.id.measure3, View.INVISIBLE);
            views.setViewVisibility(R.id.value4, View.INVISIBLE);
            views.setViewVisibility(R.id.measure4, View.INVISIBLE);
        }
    }

    /**
     * Positions 0 to 3 map to the value/measure id pairs; any other position or a null item draws
     * nothing.
     */
    private void fillCounter(Context context, RemoteViews views, int pos, CounterItem item) {
        if (views != null && pos >= 0 && pos < 4 && item != null) {
            int iId = 0;
            int mId = 0;
            switch (pos) {
                case 0:
                    iId = R.id.value1;
                    mId = R.id.measure1;
                    break;

                case 1:
                    iId = R.id.value2;
                    mId = R.id.measure2;
                    break;

                case 2:
                    iId = R.id.value3;
                    mId = R.id.measure3;
                    break;

                case 3:
                    iId = R.id.value4;
                    mId = R.id.measure4;
                    break;
            }

            if (iId != 0) {

                views.setViewVisibility(iId, View.VISIBLE);
                views.setViewVisibility(mId, View.VISIBLE);

                String fvalue = "Illim.";

                // Amounts of 1,000,000 or more show the literal "Illim." text. So 999999 is
                // formatted with item.decimals, and 1000000 is not.
                if (item.amount < 1E06)
                    fvalue = NumberFormatter.formatDecimal(item.amount, item.decimals);

                Logger2.info("VODAWIDGET", String.format("end %s", item.unit));

                views.setTextViewText(iId, fvalue);
                views.setTextViewText(mId, "" + item.unit);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////
    /// Broadcast receivers

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handles the custom actions itself and passes all other actions, including the standard
        // widget broadcasts, to AppWidgetProvider so onUpdate, onEnabled and onDisabled still run.
        // A null action is ignored.
        String action = intent.getAction();
        WidgetData data = WidgetModel.getInstance();

        if (action != null) {
            boolean trackRefresh;
            switch (action) {
                case "it.vodafone.my190.intent.action.NEXT_COUNTER":
                    // Paging and refresh are honoured when either the installed flag is set or
                    // instances exist.
                    boolean installed = AppPreferences.getInstance().isWidgetInstalled();
                    if (installed || hasWidgetInstances(context)) {
                        // A missing extra restarts the carousel at the first counter.
                        int index = intent.getIntExtra("NEXT_INDEX", 0);
                        updateWidget(context, index);
                    }
                    break;
                case "it.vodafone.my190.intent.action.REFRESH_WIDGET": {
                    boolean installed3 = AppPreferences.getInstance().isWidgetInstalled();
                    if (installed3 || hasWidgetInstances(context)) {
                        long ms = System.currentTimeMillis();
                        long last = AppPreferences.getInstance().getWidgetLastUpdateMs();
                        // True when no update has been recorded (0) or more than the refresh
                        // interval has passed in milliseconds. With a 60000 interval and the last
                        // update 100000 ms ago, it is true and a new flow may start; otherwise
                        // refreshWidget may only restore.
                        trackRefresh = last == 0 || (ms - last) > data.getRefreshInterval();
                        // Decides whether refreshWidget sends the Refresh analytics event.
                        boolean showOmntiture = intent.getBooleanExtra("TRACK_OMNITURE_REFRESH", false);
                        refreshWidget(context, trackRefresh, showOmntiture);
                    }
                    break;
                }
                // Sent by WidgetUpdateService after its two-second restore delay; redraws from the
                // cached model.
                case "it.vodafone.my190.intent.action.RESTORE_WIDGET":
                    refresh(context);
                    break;
                case "it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED": {
                    long ms = System.currentTimeMillis();
                    // Recording the finish time lets a REFRESH within the interval restore rather
                    // than start another flow.
                    AppPreferences.getInstance().setWidgetLastUpdateMs(ms);

                    // A missing status extra becomes 3, which shows the no-data error.
                    data.setState(getWidgetStatus(intent));
                    // The returned value is discarded.
                    data.isReady();

                    refresh(context);
                    break;
                }
                case Intent.ACTION_MY_PACKAGE_REPLACED:
                    // After an app update, the installed flag is re-synced with the instances that
                    // actually exist.
                    AppPreferences.getInstance().setWidgetInstalled(hasWidgetInstances(context));
                    break;
                default:
                    super.onReceive(context, intent);
                    break;
            }
        }
    }

    /**
     * Starts a new flow when forced or when the model's MSISDN differs from the selected one. With
     * a selected MSISDN, type 1 resets to the initial view, type 2 starts the flow, and type 3
     * shows the MSISDN type error; other types do nothing. With no selection it shows the initial
     * view. Otherwise it shows loading and asks the service to restore.
     */
    private void refreshWidget(Context context, boolean trackRefresh, boolean trackOmniture) {
        String key;
        String msisdn;

        WidgetData data = WidgetModel.getInstance();
        msisdn = data.getMsisdn();
        key = AppPreferences.getInstance().getWidgetSelectedMsisdn();

        int msisdnType = AppPreferences.getInstance().getWidgetMsisdnType();

        // A null model MSISDN, as in a freshly reset model, counts as different and starts a flow
        // even within the interval.
        if (trackRefresh || differs(msisdn, key)) {
            if (trackOmniture) {
                trackRefresh();
            }

            // MSISDN already selected: behaviour depends on its type
            if (!TextUtils.isEmpty(key)) {
                switch (msisdnType) {
                    case 1:
                        data.setState(0);
                        refresh(context);
                        break;
                    case 2:
                        // start the update flow for the selected MSISDN
                        AppPreferences.getInstance().setWidgetLastUpdateMs(System.currentTimeMillis());
                        // reset must come before setMsisdn so that the new MSISDN is not wiped,
                        // and differs then returns false on the next refresh.
                        data.reset();
                        data.setMsisdn(key);
                        // The loading layout stays until STARTUP_FLOW_ENDED triggers a redraw.
                        showLoading(context);
                        startFlow(context);
                        break;
                    case 3:
                        data.setState(6);
                        showMsisdnTypeError(context);
                        break;
                }
            } else {
                data.setState(0);
                refresh(context);
            }
        } else {
            Logger2.info("VODAWIDGET", "refreshWidget --------------------- fintone rx java");
            // The service waits two seconds and then broadcasts RESTORE_WIDGET, which redraws the
            // cached state.
            showLoading(context);
            WidgetUpdateService.restoreWidget(context);
        }
    }

    private boolean differs(String data, String preference) {
        // A null on either side counts as a difference.
        if (data != null && preference != null) {
            return data.equals(preference) == false;
        } else {
            return true;
        }
    }

    ///////////////////////////////////////////////////////////////////
    //  Service start

    private synchronized void startFlow(Context context) {
        // synchronized locks only this provider instance; the service's isFlowRunning flag is what
        // keeps a second flow from starting.
        WidgetUpdateService.startFlow(context);
    }

    ///////////////////////////////////////////////////////////////////
    //  Flow result

    private int getWidgetStatus(Intent intent) {
        // A null intent gives 0 (initial view), and a missing extra gives 3 (no data).
        return intent != null ? intent.getIntExtra("WIDGET_STATUS", 3) : 0;
    }

    ////////////////////////////////////////////////////////////////////
    // Omniture

    private static HashMap<String, Object> buildTrackingParams() {
        // A new map is built on each call, so trackCounters can add its key without touching other
        // events.
        HashMap<String, Object> data = new HashMap<>();
        data.put("page.attributes.journeyName", "Widget");
        data.put("page.attributes.journeyType", "tool");
        data.put("page.attributes.toolName", "widget");
        data.put("vfapptool.ToolUsedEvent", "1");
        return data;
    }

    /**
     * Each tracker sends one screen event in the WidgetAndroid section with the shared widget
     * attributes; only trackRefresh is called from this class.
     */
    public static void trackHome() {
        AnalyticsTracker.getInstance().trackScreenWithData("WidgetAndroid", "WidgetAndroid:Home", buildTrackingParams());
    }

    public static void trackRecharge() {
        AnalyticsTracker.getInstance().trackScreenWithData("WidgetAndroid", "WidgetAndroid:Ricarica", buildTrackingParams());
    }

    public static void trackCounters(String count) {
        HashMap<String, Object> data = buildTrackingParams();
        data.put("page.attributes.countersNumbers", count);
        AnalyticsTracker.getInstance().trackScreenWithData("WidgetAndroid", "WidgetAndroid:Contatori", data);
    }

    public static void trackRefresh() {
        AnalyticsTracker.getInstance().trackScreenWithData("WidgetAndroid", "WidgetAndroid:Refresh", buildTrackingParams());
    }
}
