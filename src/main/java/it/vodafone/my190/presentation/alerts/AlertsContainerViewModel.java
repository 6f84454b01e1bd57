/*
 * Backs the alerts container with LiveData derived from shared stores, and schedules the delayed
 * alert request for the current user. The constructor builds the mapped LiveData through
 * Transformations.map, so each mapping runs only while its result has an active observer. The
 * banner list comes from the alerts responses on EventBus; the default banner and the category
 * labels come from the guest session summary. The line icon and name come from the app subtitle
 * and the SIM list, and the line count comes from the SIM list. loadAlertForUser picks a category
 * from the session type, and showAlert fires HomeGate-controlled events and a delayed tracker call
 * whose subscription is held in disposables.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import com.lorvozo.util.CollectionUtils2;
import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;
import it.vodafone.my190.model.net.config.model.SelectorsConfig;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.ConfigPreferences;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.main.home.HomeGate;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.EventBus;
import it.vodafone.my190.store.SimManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlertsContainerViewModel extends ViewModel {

    private static final String TAG = AlertsContainerViewModel.class.getSimpleName();
    private MessagingService tracker;
    private AppViewModel bottomCardsHolder;
    private SessionManager userSession;

    LiveData<List<BannerData>> banners;
    /**
     * The initial MutableLiveData is replaced by the mapped LiveData in the constructor, since
     * field initializers run before the constructor body.
     */
    LiveData<BannerData> defaultBanner = new MutableLiveData<>();
    LiveData<Integer> simCount;
    LiveData<Integer> simIcon;

    /**
     * Written only as a side effect of the simIcon mapping, so it changes only while simIcon is
     * observed.
     */
    MutableLiveData<String> simName = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    AlertsContainerViewModel(MessagingService tracker, AppViewModel bottomCardsHolder, SessionManager userSession) {
        this.tracker = tracker;
        this.bottomCardsHolder = bottomCardsHolder;
        this.userSession = userSession;
        loadLiveData();
    }

    private void loadLiveData() {
        banners = Transformations.map(
                EventBus.getInstance().getData(),
                new kotlin.jvm.functions.Function1<AlertsResponse, List<BannerData>>() {
                    @Override
                    public List<BannerData> invoke(AlertsResponse x) {
                        List<BannerData> result = null;
                        if (x != null) {
                            // A non-null response that failed or has no banners sets the error
                            // title state and yields null. A null response yields null without
                            // touching the title.
                            if (ApiClient.isSuccess(x) && x.result != null && CollectionUtils2.isNotEmpty(x.result.banners)) {
                                result = x.result.banners;
                            } else {
                                bottomCardsHolder.setTitleByScreen(LoadingState.ERROR, null);
                            }
                        }
                        return result;
                    }
                }
        );
        defaultBanner = Transformations.map(ActionUrlStore.getInstance().getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, BannerData>() {
            @Override
            public BannerData invoke(GuestAuthResponse x) {
                // Any break in the session, config, alerts or default banner chain throws and is
                // caught. So a null summary, a failure or an empty remote banner all fall back to
                // createDefaultBanner.
                if (x != null) {
                    try {
                        BannerData remoteDefaultAlert = x.getSession().getConfig().alerts.defaultBanner;
                        if (!remoteDefaultAlert.isEmpty()) {
                            return remoteDefaultAlert;
                        }
                    } catch (Throwable th) {
                        Logger2.info(TAG, "Error retrieving remote default alert");
                    }
                }
                return createDefaultBanner();
            }
        });
        simIcon = Transformations.map(AppViewModel.getInstance().getSubtitle(), new kotlin.jvm.functions.Function1<String, Integer>() {
            @Override
            public Integer invoke(String x) {
                // Starts from the device icon. When the subtitle is non-empty, it takes the first
                // SIM entry whose value equals the active line: that entry's type becomes simName
                // and selects the device icon for "sim" in any case, otherwise the home icon. The
                // SIM list is read once per subtitle change, so a change to that list alone does
                // not recompute the icon.
                int result = R.drawable.ic_menu_swapsim_device;
                if (!TextUtils.isEmpty(x)) {
                    List<EnvironmentInfo> simMsisdns = SimManager.getInstance().getData().getValue();
                    if (simMsisdns != null) {
                        for (EnvironmentInfo simMsisdn : simMsisdns) {
                            if (simMsisdn != null && simMsisdn.getValue() != null) {
                                if (simMsisdn.getValue().equals(userSession.getActiveLine())) {
                                    simName.setValue(simMsisdn.getType());
                                    result = simMsisdn.getType().equalsIgnoreCase("sim") ? R.drawable.ic_menu_swapsim_device : R.drawable.ic_sim_home;
                                    break;
                                }
                            }
                        }
                    }
                }
                return result;
            }
        });
        simCount = Transformations.map(SimManager.getInstance().getData(), new kotlin.jvm.functions.Function1<List<EnvironmentInfo>, Integer>() {
            @Override
            public Integer invoke(List<EnvironmentInfo> x) {
                // A null SIM list counts as 0 lines.
                int result = 0;
                if (x != null) {
                    result = x.size();
                }
                return result;
            }
        });
    }

    /**
     * Builds a new mapped LiveData on every call. The category is matched case-insensitively
     * against "sim", "contract" and "landline"; any other category, a missing selector entry or a
     * failure such as a null summary gives null.
     */
    public LiveData<String> getCategoryLabel(final String category) {
        return Transformations.map(
                ActionUrlStore.getInstance().getSummary(),
                new kotlin.jvm.functions.Function1<GuestAuthResponse, String>() {
                    @Override
                    public String invoke(GuestAuthResponse x) {
                        String result = null;
                        try {
                            SelectorsConfig selectors = x.getSession().getConfig().selectors;
                            if (category != null && selectors != null) {
                                switch (category.toLowerCase()) {
                                    case "sim":
                                        if (selectors.items != null && selectors.items.sim != null) {
                                            result = selectors.items.sim.value;
                                        }
                                        break;
                                    case "contract":
                                        if (selectors.items != null && selectors.items.contract != null) {
                                            result = selectors.items.contract.value;
                                        }
                                        break;
                                    case "landline":
                                        if (selectors.items != null && selectors.items.landline != null) {
                                            result = selectors.items.landline.value;
                                        }
                                        break;
                                }
                            }
                        } catch (Throwable e) {
                            Logger2.info(TAG, e);
                        }
                        return result;
                    }
                }
        );
    }

    /**
     * Local fallback banner with a marked-up two-line title. Its background image is empty rather
     * than null, so BaseBannerViewModel still sets an image URL and marks the image visible, while
     * the image loaders skip the empty URL.
     */
    private BannerData createDefaultBanner() {
        BannerData b = new BannerData();
        b.title = "Benvenuto in\n<bold>Example App</bold>";
        b.titleColor = "#FFFFFF";
        b.backgroundImage = "";
        return b;
    }

    /**
     * Checks sim, then landline, then provisioning, so the first matching session type wins. A
     * session of none of these schedules nothing, and session errors are only logged.
     */
    void loadAlertForUser() {
        try {
            if (userSession.getSession().isSim()) {
                showAlert("sim", "home");
            } else if (userSession.getSession().isLandline()) {
                showAlert("landline", "home_inlife");
            } else if (userSession.getSession().isProvisioning()) {
                showAlert("provisioning", "home_provisioning");
            }
        } catch (Throwable e) {
            Logger2.info(TAG, e);
        }
    }

    private void showAlert(final String category, final String place) {
        // Clearing first cancels a delayed request still pending from an earlier call, so repeated
        // calls do not stack pending requests.
        disposables.clear();
        // When alerts are allowed, the tracker request is sent after the delay, and the bottom
        // cards are skipped at once if they are allowed too. When only bottom cards are allowed,
        // they are skipped after the delay; with neither, nothing happens.
        if (HomeGate.isAllowed("BOTTOM-CARDS")) {
            bottomCardsHolder.skipEvent.call();
        }
        if (HomeGate.isAllowed("ALERTS")) {
            bottomCardsHolder.startEvent.call();
            // The delay comes from ConfigPreferences, given 1500 milliseconds.
            int delay = ConfigPreferences.getInstance().getAlertDelay(1500);
            disposables.add(
                    Utils.delay(delay, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) {
                                    // Checked when the delay ends, and the line number is read at
                                    // that moment, not when the alert was scheduled.
                                    if (tracker != null && userSession != null) {
                                        tracker.sendPrimary(category, userSession.getSession().getMsisdn(), place);
                                    }
                                }
                            })
            );
        } else if (HomeGate.isAllowed("BOTTOM-CARDS")) {
            int delay = ConfigPreferences.getInstance().getAlertDelay(1500);
            disposables.add(
                    Utils.delay(delay, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) {
                                    bottomCardsHolder.skipEvent.call();
                                }
                            })
            );
        }
    }

    /**
     * Joins non-empty tagging ids with ";". The separator goes before every appended id after
     * the first, so ids "a", "b", "" give "a;b". When nothing was appended the result is
     * "NoBannerAvailable".
     */
    String getTaggingIds() {
        String tagIds = "";
        // Reads the last mapped banner list, which is null until the mapping has run for an
        // observer.
        if (banners.getValue() != null && banners.getValue().size() > 0) {
            int index = 0;
            for (BannerData banner : banners.getValue()) {
                String id = banner.taggingId;
                if (!TextUtils.isEmpty(id)) {
                    if (index > 0) tagIds += ";";
                    tagIds += id;
                    index++;
                }
            }
        }
        return TextUtils.isEmpty(tagIds) ? "NoBannerAvailable" : tagIds;
    }

    /* Names bound by the alerts banner layout for the same values. */

    /** The selected line's kind (same as getSimNameLiveData). */
    public LiveData<String> getLabel() {
        return getSimNameLiveData();
    }

    /** Icon resource of the selected line (same as getIconLiveData). */
    public LiveData<Integer> getBadge() {
        return getIconLiveData();
    }

    /** The configured label of a line kind (same as getCategoryLabel). */
    public LiveData<String> getText(String category) {
        return getCategoryLabel(category);
    }

    /** Number of the user's lines (same as getSimCountLiveData). */
    public LiveData<Integer> getCount() {
        return getSimCountLiveData();
    }

    public LiveData<Integer> getIconLiveData() {
        return simIcon;
    }

    public LiveData<String> getSimNameLiveData() {
        return simName;
    }

    public LiveData<Integer> getSimCountLiveData() {
        return simCount;
    }

    @Override
    protected void onCleared() {
        // Disposing cancels any delayed request still pending when the model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
