package it.vodafone.my190.presentation.counters.counters_list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.core.util.Pair;
import android.text.TextUtils;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.store.CounterStore;

import java.util.List;

/**
 * Exposes the counter list and the loading, error and loaded flags for the screen. If the counter
 * detail is missing or failed, it asks the repository for new data at most once.
 */
public class CountersListViewModel extends ViewModel {

    public LiveData<List<ChartModelBase>> counters;

    public SingleLiveEvent<Pair<String, String>> bannerClickEvent;

    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isError;
    public MutableLiveData<Boolean> isLoaded;

    private final AppViewModel repository;
    private final SessionManager userSettings;

    /**
     * Set before the one retry and never reset, so each ViewModel instance retries at most once.
     */
    public boolean retried;

    CountersListViewModel(AppViewModel repository, SessionManager userSettings) {
        bannerClickEvent = new SingleLiveEvent<>();

        isLoading = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        isLoaded = new MutableLiveData<>();

        this.repository = repository;
        this.userSettings = userSettings;

        // Loading starts in the constructor, so each new ViewModel instance triggers exactly one
        // load.
        loadCounters();
    }

    private void loadCounters() {
        isLoading.setValue(true);

        // The list passes through unchanged only when the counter detail is valid and non-empty.
        // Otherwise the result is null, which the fragment ignores, so no list is shown until a
        // later value succeeds.
        counters = Transformations.map(CounterStore.getInstance().getCounterList(), new kotlin.jvm.functions.Function1<List<ChartModelBase>, List<ChartModelBase>>() {
            @Override
            public List<ChartModelBase> invoke(List<ChartModelBase> input) {
                // The detail is read from the store when each list value arrives, so it must
                // already be there by then or this counts as an error.
                CountersResponse counterResponse = CounterStore.getInstance().getCounterDetail().getValue();
                List<Counter> counters = counterResponse != null ? counterResponse.getCounters() : null;

                // If summary response do not contain items or something went completely wrong, I treat it as an error!
                if (counterResponse == null || !ApiClient.isSuccess(counterResponse) || counters == null || counters.isEmpty()) {
                    // This may start the single retry or set the final error state. Either way
                    // null is returned so the fragment shows no stale list.
                    checkStatus();
                    return null;
                }

                // ok, counters not empty and correct set loaded variables
                isLoading.setValue(false);
                // isLoaded is not set here; the fragment sets it when it receives a non-null list.
                isError.setValue(false);
                return input;
            }
        });
    }


    private void checkStatus() {
        LoadingState loadingState = null;

        try {
            // Any failure reading the state leaves loadingState null. Below, that counts as "no
            // state received" and still allows the retry.
            loadingState = repository.listByScreen.getValue().first;
        } catch (Throwable t) {
            Logger2.error(getClass().getSimpleName(), "getFullCounterStatus() Failed - " + t.getMessage());
        }

        // At this point we could be waiting on two scenario:
        // 1) we expect that user never logged in (loadingState == null)
        // 2) something went wrong and we have to try again and notify the event manually (loadingState == LoadingState.ERROR)

        // in any case if something went wrong I send a new event if:
        // a) I expect to find a valid session (userSettings.isSessionValid())
        // b) no state was received or the last one was an error (loadingState == null || loadingState == LoadingState.ERROR)
        // c) I did not already retry
        // else the error state is shown

        if (!userSettings.isSessionValid() || (loadingState != null && loadingState != LoadingState.ERROR) || retried) {
            // Final error when there is no valid session, a non-error state was reported, or the
            // retry is already used.
            isLoading.setValue(false);
            isError.setValue(true);
            isLoaded.setValue(false);
        } else {
            // session is valid but no counter loaded... let's try once more
            retried = true;

            // notify repository that we need new counters...
            repository.fireSettingsEvent();
        }
    }

    // This method is required by some counters that can contains banner
    public void onBannerClick(ChartModelBase charData) {
        if (charData != null) {
            // A missing banner throws here and is only logged. The event carries the url and the
            // subtitle, and the fragment needs both non-empty to act.
            try {
                Counter.Banner banner = charData.getLimitKind();
                String url = banner.getAnchorUrl();

                if (!TextUtils.isEmpty(url)) {
                    bannerClickEvent.setValue(new Pair<String, String>(url, charData.getSubtitle()));
                }
            } catch (Throwable t) {
                Logger2.error("CounterListFragment - banner button click FAIL");
            }
        }
    }

    /**
     * Depends only on the banner text. A banner with text but no url still counts as having an
     * action.
     */
    public boolean hasBannerAction(ChartModelBase charData) {
        if (charData != null) {
            Counter.Banner banner = charData.getLimitKind();

            if (banner != null) {
                return !TextUtils.isEmpty(banner.getText());
            }

        }
        return false;
    }

    // True when the banner has both a button text and a url
    public boolean hasFullBannerButton(ChartModelBase charData) {
        if (charData != null) {
            Counter.Banner banner = charData.getLimitKind();

            if (banner != null) {
                return !TextUtils.isEmpty(banner.getAnchorText()) && !TextUtils.isEmpty(banner.getAnchorUrl());
            }

        }
        return false;
    }

    // True for a single-item donut that is not consumed and has nothing used yet
    public boolean isUnconsumedDonut(ChartModelBase charData) {
        if (charData instanceof DonutChartModel) {
            List<DonutChartData> datas = ((DonutChartModel) charData).getItems();

            if (CollectionUtils2.isSingle(datas)) {
                DonutChartData data = datas.get(0);

                if (data != null) {
                    DonutType type = data.getThresholdType();

                    return type != DonutType.CONSUMED && type != DonutType.NO_THRESHOLD_CONSUMED && data.getUsedValue() == 0;
                }
            }
        }
        return false;
    }





    /* Names bound by the counters list layout. */

    /** The banner header is shown when the banner has a text (same as hasBannerAction). */
    public boolean isHeaderVisible(ChartModelBase charData) {
        return hasBannerAction(charData);
    }

    /** The banner button is shown when it has a text and a url (same as hasFullBannerButton). */
    public boolean isActionVisible(ChartModelBase charData) {
        return hasFullBannerButton(charData);
    }

    /**
     * A single bounded donut whose whole amount is used up ("Esaurita"); everything else is
     * active.
     */
    public boolean isExhausted(ChartModelBase charData) {
        if (charData instanceof DonutChartModel) {
            List<DonutChartData> datas = ((DonutChartModel) charData).getItems();
            if (CollectionUtils2.isSingle(datas)) {
                DonutChartData data = datas.get(0);
                return data != null && data.getThresholdType() != DonutType.INFINITE
                        && data.getTotalValue() > 0 && data.getUsedValue() >= data.getTotalValue();
            }
        }
        return false;
    }

    /** The banner button's click (same as onBannerClick). */
    public void onActionClicked(ChartModelBase charData) {
        onBannerClick(charData);
    }
}
