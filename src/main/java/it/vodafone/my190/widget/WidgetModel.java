/*
 * Holds the widget's data as one shared object that getInstance builds lazily from the JSON saved
 * in AppPreferences, or as an empty model with state 0 when nothing usable is saved. Only
 * setState, setMsisdn and reset write the model back at once, because they call save. The other
 * setters change memory only, so their values are persisted only by the next save, whether called
 * directly or through those three methods. isReady tells the drawing code whether the fields the
 * current state needs are filled in.
 */
package it.vodafone.my190.widget;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.preferences.AppPreferences;

/**
 * The widget's data: the line shown, its counters and credit, and the state code the provider
 * draws (see LightWidgetProvider.showState). One instance per process; it is saved as JSON in
 * AppPreferences ("WidgetModel") so that a provider woken in a fresh process redraws the last
 * data without a network call.
 */
public class WidgetModel implements WidgetData {

    /**
     * State codes held in state. STATE_INITIAL (0) is also what a fresh model carries, because an
     * int field starts at 0.
     */
    public static final int STATE_INITIAL = 0;
    public static final int STATE_COUNTERS = 1;
    public static final int STATE_NO_COUNTERS_VISIBLE = 2;
    public static final int STATE_NO_DATA = 3;
    public static final int STATE_UNREACHABLE = 4;
    public static final int STATE_HISTOGRAM = 5;
    public static final int STATE_MSISDN_TYPE_ERROR = 6;
    public static final int STATE_DXL_UPDATE_ERROR = 7;
    public static final int STATE_NO_COUNTERS_ID = 8;

    /** A refresh asked sooner than this after the last one redraws the saved data (milliseconds). */
    public static final int REFRESH_INTERVAL_MS = 15 * 60 * 1000;

    /**
     * Created only inside the synchronized getInstance, so two threads asking at the same time get
     * the same object.
     */
    private static WidgetModel instance;
    /**
     * Gson skips static fields, so neither instance nor GSON is written into the saved JSON.
     */
    private static final Gson GSON = new Gson();

    @SerializedName("state")
    private int state;
    @SerializedName("refreshKey")
    private String refreshKey;
    @SerializedName("refreshStatus")
    private int refreshStatus;
    @SerializedName("notificationCount")
    private int notificationCount;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("rechargeable")
    private boolean rechargeable;
    @SerializedName("balance")
    private String balance = "";
    @SerializedName("balanceUnit")
    private String balanceUnit = "";
    @SerializedName("rechargeUrl")
    private String rechargeUrl;
    @SerializedName("counterIndex")
    private int counterIndex;
    @SerializedName("counterName")
    private String counterName;
    @SerializedName("counterValidity")
    private String counterValidity;
    @SerializedName("counters")
    private List<CounterItem> counters = new ArrayList<>();
    @SerializedName("lastUpdate")
    private String lastUpdate;

    /**
     * The first call reads AppPreferences; later calls return the same object without reading
     * again, so a value saved by other means is not picked up.
     */
    public static synchronized WidgetModel getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * An empty or missing string gives a new model. Text that Gson cannot parse throws a
     * RuntimeException, which is logged here and also gives a new model instead of failing the
     * caller.
     */
    private static WidgetModel load() {
        try {
            String json = AppPreferences.getInstance().getWidgetModel();
            if (!TextUtils.isEmpty(json)) {
                WidgetModel saved = GSON.fromJson(json, WidgetModel.class);
                if (saved != null) {
                    // JSON may set these to null, which would replace the field initializers; the
                    // rest of the class expects a non-null list and non-null strings.
                    if (saved.counters == null) saved.counters = new ArrayList<>();
                    if (saved.balance == null) saved.balance = "";
                    if (saved.balanceUnit == null) saved.balanceUnit = "";
                    return saved;
                }
            }
        } catch (RuntimeException e) {
            Logger2.info("VODAWIDGET", "saved widget data unreadable: " + e);
        }
        return new WidgetModel();
    }

    /** Writes the model to AppPreferences. */
    public synchronized void save() {
        // Errors are logged and not rethrown, so a failed write leaves the caller working with the
        // in-memory data.
        try {
            AppPreferences.getInstance().setWidgetModel(GSON.toJson(this));
        } catch (RuntimeException e) {
            Logger2.info("VODAWIDGET", "widget data not saved: " + e);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        // The state is persisted immediately, so a provider started in a new process draws the
        // last state even if no other save follows.
        save();
    }

    @Override
    public void setRefreshKey(String key) {
        this.refreshKey = key;
    }

    public String getRefreshKey() {
        return refreshKey;
    }

    /** Forgets the line's data (the state and the line itself are kept). */
    @Override
    public void reset() {
        // msisdn, state, notificationCount and refreshKey are left untouched; everything tied to
        // the line's figures is cleared, and the result is saved.
        rechargeable = false;
        balance = "";
        balanceUnit = "";
        rechargeUrl = null;
        counterIndex = 0;
        counterName = null;
        counterValidity = null;
        counters = new ArrayList<>();
        lastUpdate = null;
        refreshStatus = 0;
        save();
    }

    /** True when the model holds what the current state needs to be drawn. */
    @Override
    public boolean isReady() {
        // For example, state 1 with msisdn "x" and an empty counters list gives false. State 3, or
        // any state not listed below, gives true whatever the fields hold.
        switch (state) {
            case STATE_COUNTERS:
                return !TextUtils.isEmpty(msisdn) && counters != null && !counters.isEmpty();
            case STATE_NO_COUNTERS_VISIBLE:
            case STATE_HISTOGRAM:
                return !TextUtils.isEmpty(msisdn);
            default:
                return true;
        }
    }

    @Override
    public int getRefreshInterval() {
        return REFRESH_INTERVAL_MS;
    }

    @Override
    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int count) {
        // Negative input is clamped, so -2 is stored as 0.
        this.notificationCount = Math.max(0, count);
    }

    @Override
    public String getMsisdn() {
        return msisdn;
    }

    @Override
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
        // Like setState, this saves at once; the setters below do not.
        save();
    }

    @Override
    public boolean isRechargeable() {
        return rechargeable;
    }

    @Override
    public void setRechargeable(boolean rechargeable) {
        this.rechargeable = rechargeable;
    }

    @Override
    public String getBalance() {
        // setBalance accepts null, so the getter falls back to an empty string.
        return balance != null ? balance : "";
    }

    @Override
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String getBalanceUnit() {
        return balanceUnit != null ? balanceUnit : "";
    }

    @Override
    public void setBalanceUnit(String unit) {
        this.balanceUnit = unit;
    }

    @Override
    public String getRechargeUrl() {
        return rechargeUrl;
    }

    @Override
    public void setRechargeUrl(String url) {
        this.rechargeUrl = url;
    }

    @Override
    public void setCounterIndex(int index) {
        this.counterIndex = index;
    }

    public int getCounterIndex() {
        return counterIndex;
    }

    @Override
    public String getCounterName() {
        return counterName;
    }

    @Override
    public void setCounterName(String name) {
        this.counterName = name;
    }

    @Override
    public List<CounterItem> getCounters() {
        // Returns the live list, so changing it changes the model; the change is persisted only by
        // the next save.
        return counters;
    }

    @Override
    public void setCounters(List<CounterItem> counters) {
        // A null argument becomes an empty list, which keeps the non-null check in isReady and
        // load's guard consistent.
        this.counters = counters != null ? counters : new ArrayList<CounterItem>();
    }

    @Override
    public String getCounterValidity() {
        return counterValidity;
    }

    public void setCounterValidity(String validity) {
        this.counterValidity = validity;
    }

    @Override
    public void setLastUpdate(String date) {
        this.lastUpdate = date;
    }

    @Override
    public String getLastUpdate() {
        return lastUpdate;
    }

    @Override
    public void setRefreshStatus(int status) {
        this.refreshStatus = status;
    }

    public int getRefreshStatus() {
        return refreshStatus;
    }
}
