/*
 * Holds the home screen's state and drives its data loading. loadProfile reads the session plan
 * and sets homeState, ricaricabile and stateLog. checkHomeState and loadData then act on that
 * state, firing this model's events for the fragment and several app-wide events, and choosing
 * between the tutorial and the overlay. Two banner values are derived from AppComponent sources
 * through Transformations.map, and the overlay mapping also reports its outcome to the app state's
 * screenClosed slot. isStateReady and buildErrorMessage serve the fragment's readiness and error
 * tracking.
 */
package it.vodafone.my190.presentation.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.net.Uri;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.UpdateNoticePolicy;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;
import it.vodafone.my190.model.net.config.model.HomeVisibility;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.AppComponent;
import it.vodafone.my190.store.ErrorBroadcaster;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private final static String TAG = HomeViewModel.class.getCanonicalName();

    protected LiveData<BannerContent> bannerData;
    LiveData<BannerContent> tutorialData;
    /**
     * Set by loadProfile: true only for a mobile plan whose isMixNShake is true; left unchanged
     * when the plan is null or a skeleton.
     */
    boolean ricaricabile = false;
    /**
     * Text of homeState after each loadProfile run that completes without an exception.
     */
    MutableLiveData<String> stateLog = new MutableLiveData<>();
    private final Notifier tutorialUseCase;
    private final SessionManager profileRepository;
    private final Refreshable cacheRepository;
    private final MessagingService appRepository;

    SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    SingleLiveEvent<Void> loadingEvent = new SingleLiveEvent<>();
    SingleLiveEvent<Plan> profileEvent = new SingleLiveEvent<>();
    /**
     * Starts as SKELETON from the constructor and keeps its value until loadProfile classifies a
     * plan.
     */
    MutableLiveData<HomeState> homeState = new MutableLiveData<>();

    public HomeViewModel(SessionManager profileRepository,
                         Refreshable cacheRepository,
                         MessagingService appRepository,
                         Notifier tutorialUseCase) {
        this.profileRepository = profileRepository;
        this.cacheRepository = cacheRepository;
        this.appRepository = appRepository;
        this.tutorialUseCase = tutorialUseCase;
        this.homeState.setValue(HomeState.SKELETON);
        initLiveData();
    }

    private void initLiveData() {
        // Maps to the banner only when appState.loadingEvent is true, the response succeeded and
        // data.banner is present; every other case maps to null. The map runs only while
        // tutorialData has an active observer.
        tutorialData = Transformations.map(AppComponent.getInstance().getBanner(), new kotlin.jvm.functions.Function1<BannerResponse, BannerContent>() {
            @Override
            public BannerContent invoke(BannerResponse response) {
                if (null != response) {
                    Boolean success = AppViewModel.getInstance().loadingEvent.getValue();
                    if (success != null && success && ApiClient.isSuccess(response) && response.data != null && response.data.banner != null) {
                        return response.data.banner;
                    }
                    else return null;
                } else return null;
            }
        });

        // Besides mapping, this records the overlay outcome in screenClosed: COMPLETED when there
        // is a banner, ERROR for a non-null response that failed or has no banner. A null input
        // leaves screenClosed unchanged.
        bannerData = Transformations.map(AppComponent.getInstance().getBannerOverlay(), new kotlin.jvm.functions.Function1<BannerResponse, BannerContent>() {
            @Override
            public BannerContent invoke(BannerResponse input) {
                if (input != null) {
                    if (ApiClient.isSuccess(input) && input.data != null && input.data.banner != null) {
                        AppViewModel.getInstance().setScreenClosed(LoadingState.COMPLETED);
                        return input.data.banner;
                    } else {
                        AppViewModel.getInstance().setScreenClosed(LoadingState.ERROR);
                    }
                }
                return null;
            }
        });
    }

    void loadProfile() {
        // set profile and check status
        try {
            Plan profile = profileRepository.getSession().getPlan();

            // Order of classification: a null or skeleton plan gives SKELETON; a mobile plan gives
            // RICARICABILE if prepaid, else ABBONAMENTO; otherwise a fixed line gives LINEA_FISSA,
            // then provisioning gives PROVISIONING. Any other plan keeps the previous state.
            if (profile == null || profile.isSkeleton()) {
                homeState.setValue(HomeState.SKELETON);
            } else {
                ricaricabile = false;

                if (profile.isMobile()) {
                    ricaricabile = profile.isMixNShake();
                    if (profile.isPrepaid()) {
                        homeState.setValue(HomeState.RICARICABILE);
                    } else {
                        homeState.setValue(HomeState.ABBONAMENTO);
                    }
                } else if (profile.isFixedLine()) {
                    homeState.setValue(HomeState.LINEA_FISSA);
                } else if (profile.isProvisioning()) {
                    homeState.setValue(HomeState.PROVISIONING);
                }
            }
            stateLog.setValue(String.valueOf(homeState.getValue()));
        } catch (Throwable e) {
            // An exception, for example from a null session, leaves homeState and stateLog as they
            // were.
            e.printStackTrace();
        }

        PresentationState applicationData = PresentationState.getInstance();
        // Any non-skeleton state resets the PresentationState timestamp to -1, including a
        // previous state kept after an exception.
        if (homeState.getValue() != HomeState.SKELETON) {
            applicationData.setTimestamp(-1L);
        }

    }

    void checkHomeState() {
        HomeState state = homeState.getValue();
        if (state == HomeState.SKELETON) {
            onEmptyStep();
        }
        if (state == HomeState.LINEA_FISSA) {
            Uri diagnosticaUri = ActionUrlStore.getInstance().getActionUri("action_diagnostica");
            onUriEmpty(diagnosticaUri);
        }
    }

    // fires all the refresh events from home
    void loadData() {
        // A null, corporate or skeleton plan stops the method here, before any event fires.
        if (profileRepository.getSession().getPlan() == null || profileRepository.getSession().getPlan().isCorporate() || profileRepository.getSession().getPlan().isSkeleton()) {
            Logger2.info("FLOW_TAG", "not a valid profile to load data");
            return;
        }
        PresentationState applicationData = PresentationState.getInstance();
        Logger2.info("FLOW_TAG", "homePresenter loadData " + (applicationData.getCounter()) + " flowState " + applicationData.isActive() + "  homeState=" + homeState );
        HomeState state = homeState.getValue();

        // A leftover SKELETON state, for example when loadProfile was not run first, also makes
        // the method do nothing more.
        if (isRechargeableOrSubscription() || state == HomeState.LINEA_FISSA || state == HomeState.PROVISIONING) {
            ErrorBroadcaster.getInstance().reset();
            refreshEvent.call();
            // Only mobile homes refresh the cache and emit loadingEvent, which the fragment turns
            // into the Home_Loading tracking call.
            if (isRechargeableOrSubscription()) {
                resetCache();
                loadingEvent.call();
            }

            AppViewModel.getInstance().fireSettingsEvent();
            AppViewModel.getInstance().clickEvent.call();
            AppViewModel.getInstance().nextEvent.call();
            // profileEvent is set only when the state is LINEA_FISSA.
            sendFixedLineProfile();

            // The tutorial and the overlay never both run: the overlay is tried only when
            // loadTutorial returns false.
            if (!loadTutorial(profileRepository.getSessionType(), profileRepository.getActiveLine())) {
                // when the tutorial is not shown, show overlay
                showOverlay(profileRepository.getSessionType(), profileRepository.getActiveLine());
            }
        }

    }


    private boolean isRechargeableOrSubscription() {
        HomeState state = homeState.getValue();
        return (state == HomeState.RICARICABILE || state == HomeState.ABBONAMENTO);
    }

    private void resetCache() {
        cacheRepository.refresh();
    }


    private void onUriEmpty(Uri uri) {
    }

    private void onEmptyStep() {
    }

    private void sendFixedLineProfile() {
        try {
            HomeState state = homeState.getValue();
            Plan ph = profileRepository.getSession().getPlan();
            if (state == HomeState.LINEA_FISSA) {
                profileEvent.setValue(ph);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void showOverlay(String sessionType, String activeLine) {
        // Runs only when the OVERLAY flag allows it and both arguments are non-empty; otherwise
        // nothing is cleared or shown.
        if (isFlagAllowed("OVERLAY")) {
            if (!TextUtils.isEmpty(sessionType) && !TextUtils.isEmpty(activeLine)) {
                AppComponent.getInstance().setBannerOverlay(null);
                tutorialUseCase.showMessage(sessionType, activeLine);
            }
        }
    }

    /**
     * Returns true only when UpdateNoticePolicy allows the configured versions and both arguments are non-empty.
     * Any failure on the way is logged and counts as false, so showOverlay runs instead. Examples
     * are a summary of another type, or a null session or user.
     */
    private boolean loadTutorial(String sessionType, String activeLine) {
        boolean isTutorialVisible = false;
        try {

            GuestAuthResponse auth = (GuestAuthResponse) ActionUrlStore.getInstance().getSummary().getValue();
            // The versions that must see the tutorial come from the configuration's tutorials block.
            java.util.List<String> versions = auth.getSession().getInfo().tutorials.versionsToBeShown;
            boolean allowed = UpdateNoticePolicy.getInstance().shouldShow(versions);
            if (allowed) {
                if (!TextUtils.isEmpty(sessionType) && !TextUtils.isEmpty(activeLine)) {
                    AppViewModel.getInstance().setScreenClosed(LoadingState.LOADING);
                    // isTutorialVisible becomes true only after dismissMessage returns; an
                    // exception from it leaves false, so loadData runs the overlay instead.
                    tutorialUseCase.dismissMessage(sessionType, activeLine);
                    isTutorialVisible = true;
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "loadTutorial() FAILED; Message = " + e.getMessage());
        }

        return isTutorialVisible;
    }

    // without visibility flags every home component is allowed
    private boolean isFlagAllowed(String key) {
        HomeVisibility flags = AppViewModel.getInstance().getErrorInfo().getValue();
        return (flags == null || flags.isHomeEnabled(key));
    }

    boolean isStateReady(LoadingState state) {
        // Null means the slot has not reported yet; any value other than LOADING, such as ERROR,
        // counts as ready, so a failed component does not block tracking.
        return (state != null && state != LoadingState.LOADING);
    }

    /**
     * Builds a list that ends with " e ". Example: ["Counter", "TopBanner", "MiddleCard"] builds
     * "Counter, TopBanner, ", drops the last ", " and appends " e MiddleCard", giving "Home:Errore
     * generico server Counter, TopBanner e MiddleCard". An empty list yields the prefix followed
     * by a single space.
     */
    String buildErrorMessage(List<String> items) {
        int size = items.size();
        String strList;
        if (size == 1) strList = items.get(0);
        else {
            int i = 0;
            StringBuilder builder = new StringBuilder();
            while (i < size) {
                String item = items.get(i++);
                if (i == size) {
                    // case: last element; eventually remove last comma and append..
                    int lastComma = builder.lastIndexOf(", ");
                    if (lastComma >= 0) {
                        builder.delete(lastComma, lastComma + 2);
                    }
                    builder.append(" e ");
                    builder.append(item);
                } else {
                    builder.append(item).append(", ");
                }
            }
            strList = builder.toString();
        }

        return String.format("%s %s", "Home:Errore generico server", strList);
    }

}
