/*
 * Runs one refresh of the widget's chosen line. The counters request and, for a SIM, the balance
 * request run together on an io thread. The main thread then fills and saves the shared
 * WidgetModel and calls exactly one FlowCallback method. A failed balance never fails the flow:
 * only the counters answer decides between failed and unavailable. cancel drops the run in flight,
 * and start may be called again afterwards.
 */
package it.vodafone.my190.widget;

import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.net.counters.model.ThresholdValue;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.widget.api.WidgetApi;
import it.vodafone.my190.widget.data.WidgetConfig;
import retrofit2.Response;

/**
 * The widget's update flow for the line in {@link WidgetModel}: fetches the line's counters and
 * (for a SIM) its balance box, fills the model and reports a state code of
 * LightWidgetProvider.showState to the {@link FlowCallback}: 1 counters shown, 5 only a histogram
 * counter (no values to show), through onFlowNoCounters when the line has no counter, onFlowFailed
 * when the server refused, onFlowUnavailable when it could not be reached.
 */
public class StartupFlow {

    private static final String TAG = "VODAWIDGET";
    /**
     * Format of the model's lastUpdate text, built with the Italian locale.
     */
    private static final String LAST_UPDATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    private final ApiClient apiClient;
    private final WidgetConfig widgetConfig;
    /**
     * Holds the running subscription so cancel can dispose it. clear leaves the container usable
     * for later starts.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StartupFlow(ApiClient apiClient, WidgetConfig widgetConfig) {
        this.apiClient = apiClient;
        this.widgetConfig = widgetConfig;
    }

    /** Null stands for "no answer" (the balance box of a fixed line, or a failed balance call). */
    private static final class Balance {
        final SimBalanceResponse.SimBalance value;

        Balance(SimBalanceResponse.SimBalance value) {
            this.value = value;
        }
    }

    public void start(final FlowCallback callback) {
        final WidgetModel model = WidgetModel.getInstance();
        final String msisdn = model.getMsisdn();
        // Without a line or a client the flow fails at once, on the caller's thread, before any
        // request.
        if (TextUtils.isEmpty(msisdn) || apiClient == null) {
            Logger2.info(TAG, "start(): no line chosen");
            callback.onFlowFailed();
            return;
        }
        if (widgetConfig != null) {
            // The stored widget token is copied into the config before the requests are built
            // below.
            widgetConfig.setWidgetToken(AppPreferences.getInstance().getWidgetToken());
        }
        // A number starting with 0 is treated as a fixed line and uses the landline counters
        // endpoint. Any other number is treated as a SIM.
        final boolean landline = msisdn.startsWith("0");
        WidgetApi api = apiClient.create(WidgetApi.class);
        Single<Response<CountersResponse>> counters = landline
                ? api.fetchLandlineCounters(null, msisdn)
                : api.fetchSimCounters(null, msisdn);
        // A landline gets no balance request. For a SIM, a non-2xx answer, an empty body or any
        // error all become Balance(null), so this Single never fails the zip.
        Single<Balance> balance = landline
                ? Single.just(new Balance(null))
                : api.fetchBalance(msisdn)
                        .map(response -> new Balance(response.isSuccessful() && response.body() != null ? response.body().getResult() : null))
                        .onErrorReturn(error -> new Balance(null));

        // zip waits for both answers, with counters at index 0 and balance at index 1. Only a
        // counters error can reach the error branch, and it discards the balance.
        disposables.add(Single.zip(counters, balance, (c, b) -> new Object[]{c, b})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    @SuppressWarnings("unchecked")
                    Response<CountersResponse> countersResponse = (Response<CountersResponse>) result[0];
                    Balance balanceResult = (Balance) result[1];
                    onResult(model, countersResponse, balanceResult.value, callback);
                }, error -> {
                    Logger2.info(TAG, "start(): " + error);
                    // IOException (no connection, timeout) maps to onFlowUnavailable. Any other
                    // error maps to onFlowFailed.
                    if (error instanceof IOException) {
                        callback.onFlowUnavailable();
                    } else {
                        callback.onFlowFailed();
                    }
                }));
    }

    /**
     * Turns the counters answer into one model state, saves the model, and calls exactly one
     * callback. Each branch returns right after its callback.
     */
    private void onResult(WidgetModel model, Response<CountersResponse> response, SimBalanceResponse.SimBalance balance, FlowCallback callback) {
        if (!response.isSuccessful() || response.body() == null) {
            Logger2.info(TAG, "counters: HTTP " + response.code());
            // Example: 503 gives unavailable. A 401, a 404 or a 2xx with no body (code below 500)
            // gives failed, and the model is left untouched.
            if (response.code() >= 500) {
                callback.onFlowUnavailable();
            } else {
                callback.onFlowFailed();
            }
            return;
        }
        // The timestamp moves only when counters answered. Failed runs keep the previous
        // lastUpdate.
        model.setLastUpdate(new SimpleDateFormat(LAST_UPDATE_FORMAT, Locale.ITALY).format(new Date()));

        // A balance counts only when its formatted text is non-empty. The currency then defaults
        // to € when absent.
        if (balance != null && !TextUtils.isEmpty(balance.getFormattedBalance())) {
            model.setRechargeable(true);
            model.setBalance(balance.getFormattedBalance());
            model.setBalanceUnit(balance.getCurrency() != null ? balance.getCurrency() : "€");
            model.setRechargeUrl(balance.getActionUrl());
        } else {
            // Resetting here keeps a balance from an earlier run from showing for a line that now
            // has none.
            model.setRechargeable(false);
            model.setBalance("");
            model.setBalanceUnit("");
            model.setRechargeUrl(null);
        }

        List<Counter> counters = response.body().getCounters();
        // A null or empty counter list stores STATE_DXL_UPDATE_ERROR with no items before
        // onFlowNoCounters.
        if (counters == null || counters.isEmpty()) {
            model.setCounters(new ArrayList<CounterItem>());
            model.setState(WidgetModel.STATE_DXL_UPDATE_ERROR);
            model.save();
            callback.onFlowNoCounters();
            return;
        }

        Counter main = null;
        for (Counter counter : counters) {
            // Only threshold counters qualify. The first one wins unless a later one is
            // home-visible while the current pick is not. Example: [A threshold hidden, B
            // histogram, C threshold visible, D threshold visible] picks A, then C; D does not
            // replace C because C is already visible.
            if (counter.isThreshold() && (main == null || counter.isHomeVisible() && !main.isHomeVisible())) {
                main = counter;
            }
        }
        if (main == null) {
            // Only histogram (or text) counters: the widget names the counter but shows no values.
            Counter first = counters.get(0);
            model.setCounterName(first.getName());
            model.setCounterValidity(first.getDynamicResetLabel());
            model.setCounters(new ArrayList<CounterItem>());
            model.setState(WidgetModel.STATE_HISTOGRAM);
            model.save();
            callback.onFlowFinished(WidgetModel.STATE_HISTOGRAM);
            return;
        }

        List<CounterItem> items = new ArrayList<>();
        for (ThresholdValue value : main.getThreshold().getValues()) {
            try {
                CounterItem item = new CounterItem();
                // A threshold of 1E06 or more counts as unlimited: the threshold itself is shown
                // with 0 decimals and the residual is ignored. Example: 1000000 is unlimited,
                // while 999999 falls through to the residual or used value.
                boolean unlimited = value.getThresholdAsDouble() >= 1E06;
                if (unlimited) {
                    item.amount = value.getThresholdAsDouble();
                    item.decimals = 0;
                } else if (value.isResidual()) {
                    item.amount = value.getResidualValueAsDouble();
                    item.decimals = value.getResidualDecimals();
                } else {
                    item.amount = value.getValueAsDouble();
                    item.decimals = value.getValueDecimals();
                }
                item.unit = value.getUnit();
                item.passion = value.isPassion();
                items.add(item);
            } catch (RuntimeException e) {
                Logger2.info(TAG, "skipping a counter value without numbers: " + value);
            }
        }
        model.setCounterName(main.getName());
        // Validity is the counter's own reset label, else the first threshold value's label, else
        // null when there are no values.
        model.setCounterValidity(firstNonEmpty(main.getDynamicResetLabel(), main.getThreshold().getValues().isEmpty()
                ? null : main.getThreshold().getValues().get(0).getDynamicResetLabel()));
        model.setCounters(items);
        // The index restarts at 0 because the item list was just replaced.
        model.setCounterIndex(0);
        // If every value was skipped, the state falls back to the histogram view even though a
        // threshold counter was found.
        int state = items.isEmpty() ? WidgetModel.STATE_HISTOGRAM : WidgetModel.STATE_COUNTERS;
        model.setState(state);
        model.save();
        callback.onFlowFinished(state);
    }

    private static String firstNonEmpty(String a, String b) {
        // Returns b whenever a is null or empty, even if b is also empty or null.
        return !TextUtils.isEmpty(a) ? a : b;
    }

    public void cancel() {
        // Disposing drops the result of a run still in flight, so no callback fires for it.
        disposables.clear();
    }
}
