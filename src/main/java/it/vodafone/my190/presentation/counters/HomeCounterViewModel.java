/*
 * Exposes the home screen's counter chart, its label and the convergence service status as
 * LiveData derived from the shared CounterStore and ConvergenceStore, along with flags and
 * one-shot events for the view. The constructor wires the derived streams at once; each new
 * counter list resets the UI flags, records the outcome with the event tracker and picks the
 * counter to show. For a convergent session, a successful list also shows the chart and starts the
 * profile sync, whose convergence result then sets isActive. refreshCounters asks the counters
 * repository to reload, and the store update flows back through the same mapping.
 * updateButtonEnabled combines the flags into buttonEnabled.
 */
package it.vodafone.my190.presentation.counters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.store.ConvergenceStore;
import it.vodafone.my190.store.CounterStore;

import com.lorvozo.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class HomeCounterViewModel extends ViewModel {

    private static final String TAG = "HomeCounterViewModel";
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> showChart = new MutableLiveData<>();
    public LiveData<ChartModelBase> countersData;
    public LiveData<ConvergenceInfoResponse.ConvergenceResult> serviceStatus;

    public LiveData<String> chartLabel;
    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> retryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isRefreshing = new SingleLiveEvent<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> isActive = new MutableLiveData<>();
    public MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
    public MutableLiveData<Integer> visibleCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasError = new MutableLiveData<>();

    public MutableLiveData<Boolean> toggleState = new MutableLiveData<>();
    public SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();

    private final SessionManager userRepository;
    private final CounterManagerContract countersRepository;
    private final ProfileSyncTask syncUseCase;
    private final AppViewModel eventTracker;


    /**
     * Calls loadCounters from the constructor so countersData, chartLabel and serviceStatus are
     * assigned before any view observes them.
     */
    public HomeCounterViewModel(AppViewModel eventTracker, SessionManager userRepository, CounterManagerContract countersRepository,
                                ProfileSyncTask syncUseCase) {
        this.eventTracker = eventTracker;
        this.userRepository = userRepository;
        this.countersRepository = countersRepository;
        this.syncUseCase = syncUseCase;
        loadCounters();
    }

    /**
     * Each Transformations.map runs its function on the main thread only while the derived
     * LiveData has an active observer, which is why setValue can be called inside it.
     */
    private void loadCounters() {

        countersData = Transformations.map(CounterStore.getInstance().getCounterList(), new kotlin.jvm.functions.Function1<List<ChartModelBase>, ChartModelBase>() {
            @Override
            public ChartModelBase invoke(List<ChartModelBase> chartModels) {

                // Every new list first puts the flags back to their defaults, so nothing left over
                // from an earlier load or error survives.
                resetState();

                // The detail response is read from the store by value; while it is still null, no
                // result is known and the code drops to the final branch, which hides the chart.
                CountersResponse counterDetail = (CountersResponse) CounterStore.getInstance().getCounterDetail().getValue();
                if (counterDetail != null) {
                    countersRepository.setLoading(false);
                    if (ApiClient.isSuccess(counterDetail)) {
                        if (chartModels != null && !chartModels.isEmpty()) {
                            eventTracker.setListByScreen(LoadingState.COMPLETED, chartModels.size(),
                                    getCounterNames(chartModels));
                            countersRepository.sortCounters(chartModels);
                            countersRepository.setFavourite(userRepository.getSession().getPhoneNumber(), true);
                            // The counter shown is whatever sits at index 0 after sortCounters has
                            // been called on the list.
                            ChartModelBase defaultCounter = chartModels.get(0);
                            if (userRepository.getSession().isConvergent()) {
                                trackCountersView();
                                showChart.setValue(true);
                                eventTracker.setDetailEvent(LoadingState.LOADING);
                                syncUseCase.execute();
                            } else {
                                showChart.setValue(false);
                            }
                            isLoading.setValue(false);
                            return defaultCounter;
                        } else {
                            // A successful response with a null or empty list counts as completed
                            // with zero items, not as an error.
                            eventTracker.setListByScreen(LoadingState.COMPLETED, 0, null);
                            showChart.setValue(false);
                            return null;
                        }
                    }

                    // Reached only when the detail response is not a success; after
                    // showErrorState, control continues to the shared tail below, which also hides
                    // the chart.
                    eventTracker.setListByScreen(LoadingState.ERROR, 0, null);
                    showErrorState();

                }
                showChart.setValue(false);
                return null;
            }
        });

        // Chains on countersData, so the label updates whenever the selected counter changes; it
        // is null when no counter is selected.
        chartLabel = Transformations.map(countersData, new kotlin.jvm.functions.Function1<ChartModelBase, String>() {
            @Override
            public String invoke(ChartModelBase chartModelBase) {
                if (chartModelBase != null) {
                    try {
                        if (chartModelBase instanceof DonutChartModel) {
                            DonutChartData item = (DonutChartData) ((DonutChartModel) chartModelBase).getItems().get(0);
                            if (item.getTotalTokens() != null) {
                                // keeps only the integer part of the formatted total
                                String formattedTotal = Utils.format(item.buildText(true));
                                // Example: if the formatted text were "12.50", indexOf gives 2 and
                                // the result is "12". If there is no ".", substring(0, -1) throws,
                                // the catch logs it and the footer is used instead.
                                int decimalIndex = formattedTotal.indexOf(".");
                                String substringed = formattedTotal.substring(0, decimalIndex);
                                return substringed.trim();
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.error(TAG, t.getMessage());
                    }
                    // Non-donut models, items with no total, and any exception all end up with the
                    // footer, or an empty string when there is no footer.
                    return chartModelBase.getFooter() == null ? "" : chartModelBase.getFooter();
                }
                return null;
            }
        });

        serviceStatus = Transformations.map(ConvergenceStore.getInstance().getConvergenceInfo(), new kotlin.jvm.functions.Function1<ConvergenceInfoResponse, ConvergenceInfoResponse.ConvergenceResult>() {
            @Override
            public ConvergenceInfoResponse.ConvergenceResult invoke(ConvergenceInfoResponse convergenceInfoResponse) {
                if (convergenceInfoResponse != null) {
                    ConvergenceInfoResponse.ConvergenceResult result = convergenceInfoResponse.getResult();
                    // A result counts only when it has a non-empty group name; isActive is then
                    // true only for the exact status text "Attivo".
                    if (result != null && !TextUtils.isEmpty(result.getGroupName())) {
                        isActive.setValue(result.getStatusDescription().equals("Attivo"));
                        eventTracker.setDetailEvent(LoadingState.COMPLETED);
                        return result;
                    } else {
                        isActive.setValue(false);
                        eventTracker.setDetailEvent(LoadingState.ERROR);
                    }
                }
                return null;
            }
        });
    }


    /**
     * Does nothing without a valid session. It also skips the reload when the profile is missing
     * or a load is already running, so repeated pulls do not start overlapping loads.
     */
    void refreshCounters() {
        if (userRepository.isSessionValid()) {

            resetState();
            eventTracker.setListByScreen(LoadingState.LOADING, 0, null);
            if (userRepository.getSession().getProfile() != null && !countersRepository.isLoading()) {
                if (userRepository.getSession().isConvergent()) {
                    countersRepository.loadMockCounters();
                } else {
                    countersRepository.refreshCounters();
                }
            }
        }
    }


    /**
     * updateButtonEnabled runs before isRefreshing is set to true here, so it reads the earlier
     * isRefreshing value.
     */
    private void resetState() {
        isLoading.setValue(false);
        loadingEvent.setValue(false);
        retryEvent.setValue(false);
        visibleCount.setValue(0);
        hasError.setValue(false);
        toggleState.setValue(false);
        updateButtonEnabled();
        isRefreshing.setValue(true);
    }

    /**
     * Sets isLoading to true, which isLoadingFlag then reports, and clears isRefreshing before
     * recomputing the button state.
     */
    private void showErrorState() {
        isLoading.setValue(true);
        isRefreshing.setValue(false);
        updateButtonEnabled();
    }

    /**
     * A null isLoading throws on unboxing, and the catch turns that into true.
     */
    boolean isLoadingFlag() {
        try {
            return isLoading.getValue();
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * The button is enabled only when all six conditions hold and visibleCount is above zero. If
     * any of these values is still null, unboxing throws and the button stays disabled.
     */
    void updateButtonEnabled() {
        try {
            boolean isEnabled = showChart.getValue() && isActive.getValue() && !isRefreshing.getValue() &&
                    retryEvent.getValue() && !loadingEvent.getValue() && visibleCount.getValue() > 0;
            buttonEnabled.setValue(isEnabled);
        } catch (Throwable e) {
            buttonEnabled.setValue(false);
        }
    }

    /**
     * A null state is treated as false, so the first call sets it to true.
     */
    public void toggleFlag() {
        try {
            if (toggleState.getValue() == null) {
                toggleState.setValue(false);
            }
            toggleState.setValue(!toggleState.getValue());
        } catch (Throwable e) {
        }
    }

    /**
     * Every "${number}" in the URL is replaced with the session phone number, or with an empty
     * string when there is none. The URL is used only while isActive is true and it is either a
     * valid URL or starts with "myvfit"; otherwise phoneNumber is set to empty.
     */
    void shareNumber(ConvergenceInfoResponse.ConvergenceResult result) {
        String convergenceUrl = result.getConvergenceUrl();
        String phoneNumber = userRepository.getSession().getPhoneNumber();
        if (isActive.getValue() != null && isActive.getValue() && !TextUtils.isEmpty(convergenceUrl)
                && (android.webkit.URLUtil.isValidUrl(convergenceUrl) || convergenceUrl.startsWith("myvfit"))) {
            this.phoneNumber.setValue(convergenceUrl.replace("${number}", TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber));
        } else {
            this.phoneNumber.setValue("");
        }
    }

    /**
     * Collects subtitles in list order and skips null entries; a null or empty input gives null
     * rather than an empty list.
     */
    private ArrayList<String> getCounterNames(List<ChartModelBase> counters) {
        if (CollectionUtils2.isNotEmpty(counters)) {
            ArrayList<String> names = new ArrayList<>();

            for (ChartModelBase counter : counters) {
                if (counter != null) {
                    names.add(counter.getSubtitle());
                }
            }
            return names;
        }
        return null;
    }

    /**
     * If the session configuration or its counters section is missing, the exception is printed
     * and titleText keeps its previous value.
     */
    private void trackCountersView() {
        try {
            titleText.setValue(userRepository.getSession().getConfiguration().counters.title);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires navigateEvent once; as a SingleLiveEvent it carries no payload.
     */
    public void clear() {
        navigateEvent.call();
    }
}
