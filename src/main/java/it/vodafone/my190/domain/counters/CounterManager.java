/*
 * Fetches the counters of the session's line from the server, or from a bundled mock asset, and
 * turns them into donut, histogram or banner-only chart models for the UI. A server or mock
 * response goes to CounterStore as the counter detail, and publishCounters then maps its counters
 * on an io thread and stores the resulting list in CounterStore on the main thread. Failed calls
 * store a response with HTTP code -1 and, depending on the path, either an empty list or no list.
 * sortCounters reorders chart models against a per-line title order kept in AppPreferences and
 * saves the new order, which also triggers a widget refresh broadcast. The loading flag is set by
 * refreshCounters and otherwise changed only through setLoading.
 */
package it.vodafone.my190.domain.counters;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.google.gson.reflect.TypeToken;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.AssetLoader;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.store.CounterStore;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.domain.counters.model.ChartEmptyModel;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.domain.counters.model.HistogramChartData;
import it.vodafone.my190.domain.counters.model.HistogramChartModel;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.model.net.counters.CountersService;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.net.counters.model.Countdown;
import it.vodafone.my190.model.net.counters.model.Hystogram;
import it.vodafone.my190.model.net.counters.model.HystogramValue;
import it.vodafone.my190.model.net.counters.model.Threshold;
import it.vodafone.my190.model.net.counters.model.ThresholdValue;
import it.vodafone.my190.model.net.ApiCallback;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.widget.WidgetIntents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;

public class CounterManager implements CounterManagerContract {
    private static final String TAG = CounterManager.class.getCanonicalName();

    /**
     * Bounds value to [min, max]; for example clamp(-1, 0, 10) gives 0 and clamp(12, 0, 10) gives
     * 10.
     */
    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Source of the msisdn and plan used by loadMockCounters and getSelectedLine.
     */
    private final SessionManagerImpl session = new SessionManagerImpl();

    private ApiClient apiClient;
    /**
     * Set to true by refreshCounters and otherwise changed only through setLoading.
     */
    private boolean loading = false;

    public CounterManager(ApiClient client) {
        apiClient = client;
    }

    /**
     * Recupero dati dal server
     */
    @Override
    public void refreshCounters() {
        // Nothing is returned: the fetch runs asynchronously and its outcome reaches callers only
        // through CounterStore.
        String msisdn = new SessionManagerImpl().getSession().getMsisdn();
        setLoading(true);
        fetchCounters(msisdn);
    }

    /**
     * Load mock counters
     */
    @Override
    public void loadMockCounters() {
        io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // Runs on an io thread because it reads and parses the asset; the subscriber has
                // no callbacks, so an exception here is not handled in this class.
                CountersResponse mockResponse = AssetLoader.loadFromAssets("mocks/fixed_line_counter.json",
                        new TypeToken<CountersResponse>() {
                        }.getType());
                if (mockResponse != null) {
                    final ArrayList<Counter> nCounters = mockResponse.getCounters();
                    if (nCounters != null) {
                        // When the session has a plan detail, the first mock counter takes the
                        // plan's id and its first threshold value is marked selected, so the mock
                        // follows the current plan.
                        Plan plan = session.getSession().getPlan();
                        if (plan != null && plan.detail != null) {
                            Counter counter = mockResponse.getCounters().get(0);
                            counter.setId(plan.detail.id);
                            ThresholdValue thresholdValue = (ThresholdValue) counter.getThreshold().getValues().get(0);
                            thresholdValue.setSelected(true);
                        }
                        // The detail is stored before the list is published, matching the order
                        // used for server responses.
                        CounterStore.getInstance().setCounterDetail(mockResponse);
                        publishCounters(nCounters);
                        return null;
                    }
                }
                // Reached when the asset yields no response or no counter list; HTTP code -1 marks
                // the failure, and no counter list is published on this path.
                mockResponse = new CountersResponse();
                mockResponse.setHttpCode(-1);
                CounterStore.getInstance().setCounterDetail(mockResponse);
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Sorting counters
     */
    @Override
    public void sortCounters(final List<ChartModelBase> counters) {
        io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // Collects counters moved out of the sorted list so they can be put back at its
                // head.
                final List<ChartModelBase> favourites = new ArrayList<>();
                ArrayList<ChartModelBase> sortedCounters = new ArrayList<>(counters);

                List<String> favouritesIndex = loadFavourites();
                // No stored order for this line yet: the incoming order is saved as the first one.
                if (favouritesIndex == null) {
                    saveFavourites(sortedCounters);

                } else if (!hasFavourite(getSelectedLine())) {
                    List<ChartModelBase> sorted = sortByFavourites(sortedCounters, favouritesIndex);
                    Iterator<ChartModelBase> iterator = sorted.iterator();
                    while (iterator.hasNext()) {
                        final ChartModelBase counter = iterator.next();
                        if (isFavourite(counter)) {
                            favourites.add(counter);
                            iterator.remove();
                        }
                    }

                    if (favourites.size() > 0) {
                        sorted.addAll(0, favourites);
                    }
                    saveFavourites(sorted);

                } else {
                    // When the line's flag is set, the partition is inverted: counters whose
                    // titles are not in the stored order are moved to the front, ahead of the
                    // known ones.
                    List<ChartModelBase> sorted = sortByFavourites(sortedCounters, favouritesIndex);
                    Iterator<ChartModelBase> iterator = sorted.iterator();
                    while (iterator.hasNext()) {
                        final ChartModelBase counter = iterator.next();
                        if (!isFavourite(counter)) {
                            favourites.add(counter);
                            iterator.remove();
                        }
                    }

                    if (favourites.size() > 0) {
                        sorted.addAll(0, favourites);
                    }
                    saveFavourites(sorted);
                }

                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }

    // Helpers

    private boolean isFavourite(ChartModelBase counter) {
        try {
            // Reads preferences again on each call, so a loop over n counters performs n reads.
            List<String> favourites = loadFavourites();
            return favourites.contains(counter.getTitle());
        } catch (Throwable tr) {
            // Any failure, including a null stored list, is logged and treated as not a favourite.
            Logger2.error(TAG, "isCounterExistsInFavourites() FAILED; Message = " + tr.getMessage());
            return false;
        }
    }

    /**
     * Builds a new list: counters matching the stored titles come first in stored order, then the
     * rest in their input order. Example: stored [B, A], input [A, C, B] gives [B, A, C]. A null
     * title list returns the input list itself.
     */
    private List<ChartModelBase> sortByFavourites(List<ChartModelBase> counters, List<String> favourites) {
        if (favourites == null) {
            return counters;
        }

        List<ChartModelBase> sortedCounters = new ArrayList<>();
        List<ChartModelBase> restCounters = new ArrayList<>(counters);
        for (String title : favourites) {
            ChartModelBase counter = findCounterById(restCounters, title);
            if (counter != null) {
                sortedCounters.add(counter);
                // Removing each match means a duplicated stored title cannot place the same
                // counter twice.
                restCounters.remove(counter);
            }
        }

        sortedCounters.addAll(restCounters);

        return sortedCounters;
    }

    /**
     * Matches on title, ignoring case, and returns the first hit or null.
     */
    private ChartModelBase findCounterById(List<ChartModelBase> counters, String id) {
        for (ChartModelBase item : counters) {
            if (item.getTitle().equalsIgnoreCase(id)) {
                return item;
            }
        }

        return null;
    }

    private void saveFavourites(List<ChartModelBase> counters) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < counters.size(); i++) {
            ChartModelBase counter = counters.get(i);
            titles.add(counter.getTitle());
        }

        // The order is persisted only when no counter carries flag I, which the donut mapping sets
        // for skeleton counters; the widget refresh broadcast is sent either way.
        if (!hasHighlighted(counters)) {
            persistFavourites(getSelectedLine(), titles);
        }

        WidgetIntents.sendRefreshBroadcast(MyVodafoneApplication.getInstance());
    }

    private boolean hasHighlighted(List<ChartModelBase> counters) {
        for (ChartModelBase counter : counters) {
            if (counter.isFlagI()) {
                return true;
            }
        }

        return false;
    }

    // Helper methods

    private String getSelectedLine() {
        return session.getSession().getMsisdn();
    }

    private void persistFavourites(String line, List<String> favourites) {
        // With no msisdn in the session, nothing is written.
        if (line != null) {
            saveFavouritesFor(line, favourites);
        }
    }

    private List<String> loadFavourites() {
        // Uses a fresh session manager rather than the session field; returns null when no order
        // has been saved for the line.
        return loadFavouritesFor(new SessionManagerImpl().getSession().getMsisdn());
    }

    private void publishCounters(final List<Counter> counters) {
        //convert counters
        Single.fromCallable(new Callable<List<ChartModelBase>>() {
            @Override
            public List<ChartModelBase> call() throws Exception {
                return mapCounters(counters);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<ChartModelBase>>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(List<ChartModelBase> value) {
                CounterStore.getInstance().setCounterList(value);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(TAG, "publishCounters() FAILED; Message = " + e.getMessage());
                // On a mapping failure, an empty list is stored so observers still receive a
                // result.
                CounterStore.getInstance().setCounterList(new ArrayList<ChartModelBase>());
            }
        });
    }

    private List<ChartModelBase> mapCounters(List<Counter> counters) {
        final List<ChartModelBase> list = new ArrayList<>();

        // A null input, as passed by fetchCounters on a network error, yields an empty list.
        if (counters != null) {
            for (Counter counter : counters) {
                ChartModelBase chartModel = null;

                // Counters with error code 108 are skipped
                if (counter.getErrorCode() != 108) {

                    //<editor-fold desc="Donut GAUGES">
                    if (counter.isThreshold() || counter.isSkeleton() || counter.isText()) {
                        if (counter.isHomeVisible()) {
                            DonutChartModel donutModel = new DonutChartModel();
                            chartModel = donutModel;

                            donutModel.setTitle(counter.getId());
                            donutModel.setSubtitle(counter.getName());
                            // The unit field is filled from the counter's dynamic reset label,
                            // formatted through Utils.format.
                            donutModel.setUnit(formatMsisdn(counter));
                            donutModel.setSubunit(formatExpiry(counter));
                            donutModel.setCaption(counter.getGhieraUrl());
                            donutModel.setActions(counter.getActions());
                            donutModel.setFlagH(counter.isHomeVisible());
                            donutModel.setFlagI(counter.isSkeleton());
                            donutModel.setFooter(counter.getCounterMessage());

                            Threshold thr = counter.getThreshold();
                            boolean showThreshold = thr.isShowThreshold();
                            List<ThresholdValue> thresholdValues = thr.getValues();

                            if (thresholdValues != null && thresholdValues.size() > 0) {

                                // Each threshold value becomes one donut slice, with the value's
                                // own addon and ghiera URLs taking precedence over the counter's.
                                for (ThresholdValue value : thresholdValues) {
                                    DonutChartData donutChartData = new DonutChartData();

                                    donutChartData.setCategoryName(value.getGhieraLabel());
                                    if (counter.isText()) {
                                        donutChartData.setName(counter.getName());
                                        donutChartData.setEmbeddedIcons(value.isEmbeddedIcons());
                                    }
                                    if (value.getAddonUrl() != null) {
                                        donutChartData.setAddonUrl(value.getAddonUrl());
                                        donutChartData.setAddonText(value.getAddonText());
                                    } else {
                                        donutChartData.setAddonUrl(counter.getAddonUrl());
                                        donutChartData.setAddonText(counter.getAddonText());
                                    }
                                    if (value.getGhieraUrl() != null) {
                                        donutChartData.setGhieraUrl(value.getGhieraUrl());
                                    } else {
                                        donutChartData.setGhieraUrl(counter.getGhieraUrl());
                                    }

                                    donutChartData.setUnit(value.getUnit());

                                    donutChartData.setDynamicResetLabel(value.getDynamicResetLabel());
                                    donutChartData.setPeriodEnd(value.getPeriodEnd());

                                    donutChartData.setIcon(value.getIcon());
                                    donutChartData.setIconSelected(value.getIconSelected());
                                    donutChartData.setPassion(value.isPassion());
                                    donutChartData.setSaved(value.getSaved());
                                    donutChartData.setVisible(value.isVisible());
                                    donutChartData.setThresholdVisible(value.isShowThreshold());

                                    // Valori col decimals

                                    donutChartData.setValue(value.getValueAsDouble());
                                    donutChartData.setConsumedDecimals(value.getValueDecimals());

                                    donutChartData.setResidualValue(value.getResidualValueAsDouble());
                                    donutChartData.setRemainingDecimals(value.getResidualDecimals());

                                    // A threshold of 1000000 or more selects REMAINING_PASSION for
                                    // passion values and INFINITE otherwise, showing the consumed
                                    // amount; below that, residual values show the remaining
                                    // amount and the others show the consumed amount.
                                    if (value.getThresholdAsDouble() >= 1000000) {
                                        if (value.isPassion()) {
                                            donutChartData.setDonutType(DonutType.REMAINING_PASSION);
                                        } else {
                                            donutChartData.setDonutType(DonutType.INFINITE);
                                        }
                                        donutChartData.setTotalValue(value.getThresholdAsDouble());
                                        donutChartData.setThresholdDecimals(value.getThresholdDecimals());
                                        donutChartData.setValueAmount(value.getValueAsDouble());
                                        donutChartData.setValueDigits(value.getValueDecimals());

                                    } else if (value.isResidual()) {
                                        // Without showThreshold, the NO_THRESHOLD types are used
                                        // and no threshold or value decimals are set.
                                        if (showThreshold) {
                                            donutChartData.setDonutType(DonutType.REMAINING);
                                            donutChartData.setTotalValue(value.getThresholdAsDouble());
                                            donutChartData.setThresholdDecimals(value.getThresholdDecimals());
                                            donutChartData.setValueAmount(value.getResidualValueAsDouble());
                                            donutChartData.setValueDigits(value.getResidualDecimals());
                                        } else {
                                            donutChartData.setDonutType(DonutType.NO_THRESHOLD_REMAINING);
                                            donutChartData.setTotalValue(value.getThresholdAsDouble());
                                            donutChartData.setValueAmount(value.getResidualValueAsDouble());
                                        }

                                    } else {
                                        if (showThreshold) {
                                            donutChartData.setDonutType(DonutType.CONSUMED);
                                            donutChartData.setTotalValue(value.getThresholdAsDouble());
                                            donutChartData.setThresholdDecimals(value.getThresholdDecimals());
                                            donutChartData.setValueAmount(value.getValueAsDouble());
                                            donutChartData.setValueDigits(value.getValueDecimals());
                                        } else {
                                            donutChartData.setDonutType(DonutType.NO_THRESHOLD_CONSUMED);
                                            donutChartData.setTotalValue(value.getThresholdAsDouble());
                                            donutChartData.setValueAmount(value.getValueAsDouble());

                                        }

                                    }
                                    // Min value is the remaining tokens for residual values and
                                    // used minus one for the others, kept within [0, total].
                                    // Example: used 3, total 10 gives 7 when residual and 2
                                    // otherwise; used 0 gives clamp(-1, 0, 10) = 0.
                                    if (value.getUsedTokens() != null && value.getTotalTokens() != null) {
                                        int used = value.getUsedTokens().intValue();
                                        int total = value.getTotalTokens().intValue();
                                        donutChartData.setUsedTokens(String.valueOf(used));

                                        int tokens;
                                        if (value.isResidual()) {
                                            tokens = clamp(total - used, 0, total);
                                        } else {
                                            tokens = clamp(used - 1, 0, total);
                                        }

                                        donutChartData.setMinValue(String.valueOf(tokens));
                                    }
                                    // Total tokens are set even when used tokens are absent.
                                    if (value.getTotalTokens() != null) {
                                        donutChartData.setTotalTokens(String.valueOf(value.getTotalTokens().intValue()));
                                    }

                                    donutChartData.setUnitExtended(value.getUnitExtended());
                                    donutChartData.setMessage(value.getThresholdMessage());

                                    donutModel.getItems().add(donutChartData);
                                }
                            } else {
                                //disegna grafico vuoto
                                DonutChartData donutChartData = new DonutChartData();
                                // An empty donut gets flag K so it can be told apart from one with
                                // data.
                                donutChartData.setDonutType(DonutType.EMPTY);
                                donutModel.setFlagK(true);
                                donutModel.getItems().add(donutChartData);
                            }

                            // Sort by ratio
                            if (hasNonZeroValue(donutModel.getItems())) {
                                // Ascending by ratio; equal ratios compare as 0, and
                                // Collections.sort is stable, so ties keep server order. Skipped
                                // when every ratio is zero.
                                Collections.sort(donutModel.getItems(), new Comparator<DonutChartData>() {
                                    @Override
                                    public int compare(DonutChartData lhs, DonutChartData rhs) {
                                        if (lhs.getRatio() == rhs.getRatio()) {
                                            return 0;
                                        } else if (lhs.getRatio() < rhs.getRatio()) {
                                            return -1;
                                        } else {
                                            return 1;
                                        }
                                    }
                                });
                            }

                        }

                    }
                    //</editor-fold>

                    //<editor-fold desc="HISTOGRAMS">
                    else if (counter.isHystogram()) {
                        // Histograms are built whatever the home visibility, which is only
                        // recorded in flag H.
                        HistogramChartModel histogramModel = new HistogramChartModel();
                        chartModel = histogramModel;

                        histogramModel.setTitle(counter.getId());
                        histogramModel.setSubtitle(counter.getName());
                        histogramModel.setUnit(formatMsisdn(counter));
                        histogramModel.setSubunit(formatExpiry(counter));
                        histogramModel.setCaption(counter.getGhieraUrl());
                        histogramModel.setFlagH(counter.isHomeVisible());

                        Hystogram thr = counter.getHystogram();

                        if (thr != null) {
                            // Two bars are built: one from each entry's value and one from its
                            // bonus.
                            HistogramChartData histogramConsumed = new HistogramChartData();
                            histogramConsumed.setLabel(thr.getLabelValue()); // used
                            histogramConsumed.setUnit(thr.getUnit()); // unit

                            HistogramChartData histogramRemaining = new HistogramChartData();
                            histogramRemaining.setLabel(thr.getLabelBonus()); // residual
                            histogramRemaining.setUnit(thr.getUnit()); // unit

                            // values
                            List<HystogramValue> thresholdValues = thr.getValues();

                            // At most the first three entries are read: the first entry's period
                            // fills period, the second's fills tag, and the third's fills note.
                            // Null entries and entries beyond three are ignored.
                            int thresholdQty = thresholdValues != null ? thresholdValues.size() : 0;
                            if (thresholdQty > 0) {
                                HystogramValue thresholdValue = thresholdValues.get(0);
                                if (thresholdValue != null) {
                                    histogramConsumed.setFirstValue(Float.valueOf((float) thresholdValue.getValue()));
                                    histogramConsumed.setPeriod(thresholdValue.getPeriod());

                                    histogramRemaining.setFirstValue(Float.valueOf((float) thresholdValue.getBonus()));
                                    histogramRemaining.setPeriod(thresholdValue.getPeriod());
                                }
                            }
                            if (thresholdQty > 1) {
                                HystogramValue thresholdValue = thresholdValues.get(1);
                                if (thresholdValue != null) {
                                    histogramConsumed.setSecondValue(Float.valueOf((float) thresholdValue.getValue()));
                                    histogramConsumed.setTag(thresholdValue.getPeriod());

                                    histogramRemaining.setSecondValue(Float.valueOf((float) thresholdValue.getBonus()));
                                    histogramRemaining.setTag(thresholdValue.getPeriod());
                                }
                            }
                            if (thresholdQty > 2) {
                                HystogramValue thresholdValue = thresholdValues.get(2);
                                if (thresholdValue != null) {
                                    histogramConsumed.setThirdValue(Float.valueOf((float) thresholdValue.getValue()));
                                    histogramConsumed.setNote(thresholdValue.getPeriod());

                                    histogramRemaining.setThirdValue(Float.valueOf((float) thresholdValue.getBonus()));
                                    histogramRemaining.setNote(thresholdValue.getPeriod());
                                }
                            }

                            // Both items are added even when there are no entries, so a histogram
                            // always has consumed then remaining.
                            histogramModel.getItems().add(histogramConsumed);
                            histogramModel.getItems().add(histogramRemaining);
                        }

                    }
                    //</editor-fold>


                    Counter.Banner banner = counter.getBanner();
                    if (banner != null) {
                        // A counter with a banner but no chart still appears, as a ChartEmptyModel
                        // carrying just the id, name and home visibility.
                        if (chartModel == null) {
                            // Display only the banner
                            chartModel = new ChartEmptyModel();

                            chartModel.setTitle(counter.getId());
                            chartModel.setSubtitle(counter.getName());
                            chartModel.setFlagH(counter.isHomeVisible());
                        }

                        // append banner
                        chartModel.setLimitKind(banner);
                    }

                    // Counters that yield neither a chart nor a banner are dropped from the list.
                    if (chartModel != null) {
                        list.add(chartModel);
                    }

                }
            }

        }

        return list;
    }

    private String formatMsisdn(Counter counter) {
        return Utils.format(counter.getDynamicResetLabel());
    }

    private String formatExpiry(Counter counter) {
        Countdown countdown = counter.getCountdown();
        if (countdown != null) {
            // Example: 2 hours and 5 minutes left gives "(scade tra 2 ore e 5 minuti)"; with no
            // countdown, an empty subunit is returned.
            String hours = "" + countdown.getRemainingHours();
            String minutes = "" + countdown.getRemainingMinutes();
            return "(scade tra " + hours + " ore e " + minutes + " minuti)";
        }

        return "";
    }

    /**
     * True once any slice has a non-zero ratio; an empty list gives false.
     */
    private boolean hasNonZeroValue(List<DonutChartData> donutChartData) {
        for (DonutChartData item : donutChartData) {
            if (item.getRatio() != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void fetchCounters(String msisdn) {
        CountersService service = apiClient.create(CountersService.class);
        // The endpoint comes from the config value under "COUNTERS" and is passed with the msisdn;
        // applySchedulers sets the threads the callbacks run on.
        apiClient.applySchedulers(service.fetchCounters(ConfigStore.getInstance().findValue("COUNTERS"), msisdn)).subscribe(
                new RetrofitRequesterObserver<CountersResponse>() {

                    @Override
                    public void onApiSuccess(CountersResponse response, Headers headers) {
                        // A successful response may still carry an error to show, so it is checked
                        // before the data is stored and published.
                        RetrofitWorker.showErrorIfNeeded(response);
                        CounterStore.getInstance().setCounterDetail(response);
                        publishCounters(response.getCounters());
                    }

                    @Override
                    public void onApiError(CountersResponse response, Headers headers) {
                        if (response != null) {
                            CounterStore.getInstance().setCounterDetail(response);
                            publishCounters(response.getCounters());
                        } else {
                            // With no error body, a response with HTTP code -1 is stored and no
                            // list is published.
                            response = new CountersResponse();
                            response.setHttpCode(-1);
                            CounterStore.getInstance().setCounterDetail(response);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        CountersResponse response = new CountersResponse();
                        response.setHttpCode(-1);
                        CounterStore.getInstance().setCounterDetail(response);
                        // On a transport failure, a null list is published, which maps to an empty
                        // counter list.
                        publishCounters(null);
                    }

                });
    }

    private List<String> loadFavouritesFor(String line) {
        // The stored title order is kept per line in AppPreferences.
        return AppPreferences.getInstance().getFavouriteCounterIds(line);
    }

    private void saveFavouritesFor(String line, List<String> favourites) {
        AppPreferences.getInstance().setFavouriteCounterIds(line, favourites);
    }

    @Override
    public void setFavourite(String counterId, boolean highlighted) {
        // Writes a boolean flag under the given id.
        AppPreferences.getInstance().setFlag(counterId, highlighted);
    }

    private boolean hasFavourite(String line) {
        // Reads the flag stored under the line string; sortCounters uses it to choose its ordering
        // branch.
        return AppPreferences.getInstance().isFlagSet(line);
    }
}
