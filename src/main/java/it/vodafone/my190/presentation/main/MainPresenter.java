/*
 * Turns app-wide LiveData stores (registration, guest auth, menu and SIM-profile results, status
 * messages) into LiveData for the main screen, and routes deep links and push notifications to the
 * MainView. The constructor does the wiring: mapped LiveData for splash and home, five bottom-bar
 * slots derived from menuUpdates, and mediator sources that fill menuUpdates from the menu and
 * SIM-profile stores. Startup progress runs through checkIfProceed, which reads the shared
 * PresentationState timestamp and counter together with splashViewed, networkCallsOver,
 * isFromAnchor and the pause flag, and ends in processMenuPerformed. The helper flows are created
 * here with this presenter as their callback, and onCleared drops every reference.
 */
package it.vodafone.my190.presentation.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.util.Pair;
import android.text.TextUtils;

import com.lorvozo.util.VersionUtils;
import com.lorvozo.util.PermissionUtils;
import com.lorvozo.util.StringUtils;
import com.ixvoza.netperform.NetPerformContext;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.flow.FlowCallback;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.login.LoginPresenter;
import it.vodafone.my190.domain.login.LoginView;
import it.vodafone.my190.domain.push.PushHandler;
import it.vodafone.my190.domain.push.PushListener;
import it.vodafone.my190.domain.push.PushNotification;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.w.LineInfo;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.domain.configuration.Presenter;
import it.vodafone.my190.domain.configuration.PresenterView;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.ServiceError;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.device.dto.RegistrationResponse;
import it.vodafone.my190.model.net.config.model.HomeVisibility;
import it.vodafone.my190.model.net.config.model.MenuItems;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.menu.dto.MenuSections;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;
import it.vodafone.my190.presentation.fingerprint.FingerprintPresenter;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.presentation.state.FeatureFlags;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.presentation.util.TrackingHelper;
import it.vodafone.my190.pushibm.PushManager;
import it.vodafone.my190.pushibm.PushMessageHelper;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.StoreManager;
import it.vodafone.my190.store.ErrorBroadcaster;
import it.vodafone.my190.store.ItemRepository;
import it.vodafone.my190.tracking2.TrackingSender;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Extends FingerprintPresenter typed on MainView, so the inherited view field used throughout is a
 * MainView; the four interfaces let the login, push, flow and configuration helpers call back into
 * this presenter.
 */
public class MainPresenter
        extends FingerprintPresenter<MainView>
        implements LoginView, PushListener, FlowCallback, PresenterView {

    private static final String logTag = "MainPresenter";

    /**
     * Holds the 500 ms timer subscriptions used before fingerprint dialogs and delayed menu
     * processing; each timer callback clears the whole set after it runs, and onCleared disposes
     * it.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Collaborators passed to the constructor; onCleared sets every one of them to null, so
     * methods that use them must not run after the presenter is cleared.
     */
    private SessionManager userSession;
    private ContractsRepository homeRouter;
    private AvatarSource pushHandler;
    private PushManager pushIntentState;
    private AppViewModel flowManager;
    private NotificationsRepository notificationsManager;
    private RemoteHolder sessionTracker;
    private ImageDownloader deviceRegistry;
    private ServiceHolder biometricHelper;
    private ApiClient apiService;

    /**
     * Helper flows built in the constructor, each with this presenter as its callback and the same
     * session manager and API client; onCleared sets them to null, which is why showHome and
     * showError2 check alertFlow first.
     */
    private PushHandler anchorFlowController;
    private LoginPresenter alertFlow;
    private Presenter simSwapFlow;

    /**
     * Written only by onPause (true) and onResume (false); checkIfProceed defers while it is true
     * and showTutorialIfNeeded asks for the tutorial only while it is false.
     */
    private boolean inForeground;
    /**
     * Set by markSplashViewed and cleared by resetSplash; checkIfProceed does nothing until it is
     * true.
     */
    private boolean splashViewed;
    private boolean tutorialShown;
    /**
     * Set when checkIfProceed runs while paused; onResume clears it and reruns the check once, so
     * several deferred checks collapse into one replay.
     */
    private boolean proceedPending;
    /**
     * Written through setProgressVisible and read once by proceedFlow, which resets it and then
     * adds a home navigation and a 500 ms delay before processing the menu.
     */
    private boolean isFromAnchor;
    /**
     * True once onResult has stored a menu; resetWelcome and resetNetworkCalls clear it, and on a
     * fresh PresentationState it decides whether checkIfProceed proceeds or only shows home.
     */
    private boolean networkCallsOver;
    /**
     * Set in onDestroy; from then on handleCounter still resets the counter but shows no error.
     */
    private boolean stopped;

    /**
     * Marks the welcome as pending again and forgets that the menu arrived, so the next
     * checkIfProceed on a fresh state shows home instead of proceeding.
     */
    public void resetWelcome() {
        alertFlow.setWelcomePending(true);
        networkCallsOver = false;
    }

    /**
     * Keeps a notification and its extras while a fingerprint dialog or authentication runs;
     * either success callback stores that fingerprint is enabled and, only when needsBiometric is
     * true, dispatches the link. onNotification passes false on the info-dialog path, where it has
     * already dispatched the link itself, so success there only saves the preferences.
     */
    private class PendingDeepLink implements FingerprintDialog.DialogCallback, AuthCallback {

        private PushNotification action;
        private Bundle bundle;
        private boolean needsBiometric;

        public PendingDeepLink(PushNotification action, Bundle bundle, boolean needsBiometric) {
            this.action = action;
            this.bundle = bundle;
            this.needsBiometric = needsBiometric;
        }

        @Override
        public void onSuccess2() {
            proceed();
        }

        /**
         * A failed dialog attempt starts fingerprint authentication again with this same object,
         * so the pending link stays attached to the new attempt.
         */
        @Override
        public void onFailure2() {
            view.startFingerprintAuth(this);
        }

        @Override
        public void onSuccess() {
            proceed();
        }

        /**
         * Both success paths land here; the two preference writes happen whether or not the link
         * is dispatched.
         */
        private void proceed() {
            AppPreferences.getInstance().setFingerprintEnabled(true);
            AppPreferences.getInstance().setFingerprintDialog(false);
            if (needsBiometric) {
                dispatchDeepLink(action.getCode(), action, bundle);
            }
        }

        /**
         * Failure after authentication and abort leave the link undelivered and the preferences
         * unchanged.
         */
        @Override
        public void onFailure() {
        }

        @Override
        public void onAbort() {
        }
    }

    /**
     * Java runs the field initialisers (menuUpdates, bottomBarMenu, the MutableLiveData fields)
     * after super(view) and before this body, so the mediators are usable here. The helper flows
     * are built first because the menu observers below call simSwapFlow. Sources added to a
     * MediatorLiveData are only observed while that mediator has active observers, so the store
     * observers below run only while something watches menuUpdates or bottomBarMenu, directly or
     * through the mapped slots.
     */
    public MainPresenter(MainView view, SessionManager userSession,
                         NotificationsRepository notificationsRepository,
                         final ContractsRepository contractsRepository,
                         ImageDownloader imageDownloader,
                         RemoteHolder remoteHolder,
                         AvatarSource pushHandler,
                         ServiceHolder biometricHelper,
                         final AppViewModel flowManager,
                         PushManager pushIntentState,
                         ApiClient apiService) {

        super(view);

        Logger2.info("FLOW_TAG", "MainPresenter() creazione " + toString());

        this.userSession = userSession;
        this.notificationsManager = notificationsRepository;
        this.homeRouter = contractsRepository;

        this.deviceRegistry = imageDownloader;
        this.sessionTracker = remoteHolder;
        this.pushHandler = pushHandler;
        this.biometricHelper = biometricHelper;
        this.flowManager = flowManager;
        this.pushIntentState = pushIntentState;
        this.apiService = apiService;
        anchorFlowController = new PushHandler(this, userSession, apiService);
        simSwapFlow = new Presenter(this, userSession, apiService);
        alertFlow = new LoginPresenter(this, userSession, true, apiService);

        stopped = false;

        // Start state: fingerprint UI hidden, splash shown.
        fingerprintVisible.setValue(false);
        splashVisible.setValue(true);

        // Exposed through getBottomBarVisibleLive. The mapping function runs each time the
        // registration detail changes while this LiveData is observed, so its side effects repeat
        // per emission: on HTTP 200 with no error it stores the installation id and app version
        // code, calls prepareLaunch and yields true; any other non-null response reports a default
        // unavailable error through handleCounter and yields false; null yields false with no side
        // effect.
        splashLive = Transformations.map(ActionUrlStore.getInstance().getDetail(), new kotlin.jvm.functions.Function1<RegistrationResponse, Boolean>() {
            @Override
            public Boolean invoke(RegistrationResponse input) {
                Boolean result = false;
                if (input != null) {
                    if (input.getHttpCode() == HttpURLConnection.HTTP_OK && input.getError() == null) {
                        String installationId = input.getInstallationId();
                        AppPreferences.getInstance().setInstallationId(installationId);
                        AppPreferences.getInstance().setAppVersion(VersionUtils.getVersionCode(MyVodafoneApplication.getInstance()));
                        contractsRepository.prepareLaunch();
                        result = true;
                    } else {
                        handleCounter(ServiceError.defaultUnavailable());
                    }
                }

                return result;
            }
        });

        // Same pattern for the guest-auth summary: HTTP 200 with no error forwards the response to
        // homeRouter.onStartFlowPerformed and yields true; any other non-null response passes its
        // error, possibly null, to homeRouter.onFlowError and yields false.
        homeLive = Transformations.map(ActionUrlStore.getInstance().getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, Boolean>() {
            @Override
            public Boolean invoke(GuestAuthResponse input) {
                Logger2.info("TEST", "startFlowResponse changed " + input);
                Boolean result = false;

                if (input != null) {
                    if (input.getHttpCode() == HttpURLConnection.HTTP_OK && input.getError() == null) {
                        forwardGuestAuth(input);
                        result = true;
                    } else {
                        homeRouter.onFlowError(input.getError());
                    }

                }

                return result;
            }
        });

        // Five slot LiveData, all mapped from menuUpdates; menuItemLive decides which bottom item
        // lands in which slot.
        menuItem0 = menuItemLive(0);
        menuItem1 = menuItemLive(1);
        menuItem2 = menuItemLive(2);
        menuItem3 = menuItemLive(3);
        menuItem4 = menuItemLive(4);

        // True only when the status pair's first element is Boolean.TRUE; a null pair or null flag
        // gives false.
        bottomBarVisible = Transformations.map(AppViewModel.getInstance().getStatusMessage(), new kotlin.jvm.functions.Function1<Pair<Boolean, String>, Boolean>() {
            @Override
            public Boolean invoke(Pair<Boolean, String> input) {
                Boolean result = false;

                if (input != null) {
                    result = input.first != null && input.first;
                }

                return result;
            }
        });

        // The status text, or null when no pair has been set.
        bottomBarTitle = Transformations.map(AppViewModel.getInstance().getStatusMessage(), new kotlin.jvm.functions.Function1<Pair<Boolean, String>, String>() {
            @Override
            public String invoke(Pair<Boolean, String> input) {
                String result = null;

                if (input != null) {
                    result = input.second;
                }

                return result;
            }
        });

        // Needs the third element to be exactly false and the first exactly true, e.g. (true, "x",
        // false) gives true, while (true, "x", true) and (true, "x", null) give false.
        showBannerFlag = Transformations.map(AppViewModel.getInstance().getStatusTriple(), new kotlin.jvm.functions.Function1<Triple<Boolean, String, Boolean>, Boolean>() {
            @Override
            public Boolean invoke(Triple<Boolean, String, Boolean> input) {

                Boolean result = false;

                if (input != null) {
                    result = input.third != null && !input.third && input.first != null && input.first;
                }

                return result;
            }
        });

        // Unlike showBannerFlag this ignores the first element, so (false, "x", false) still
        // yields "x" while the flag is false.
        bannerMessage = Transformations.map(AppViewModel.getInstance().getStatusTriple(), new kotlin.jvm.functions.Function1<Triple<Boolean, String, Boolean>, String>() {
            @Override
            public String invoke(Triple<Boolean, String, Boolean> input) {

                String result = null;

                if (input != null && input.third != null && !input.third) {
                    result = input.second;
                }

                return result;
            }
        });

        // A null button state counts as unavailable.
        fingerprintAvailable = Transformations.map(flowManager.getButtonEnabled(), new kotlin.jvm.functions.Function1<Boolean, Boolean>() {
            @Override
            public Boolean invoke(Boolean enabled) {
                return enabled != null && enabled;
            }
        });

        // Tooltip visibility replaces only the flag half of the pair and keeps the current item
        // list; before any value exists the list starts as null. An unchanged flag returns early,
        // so observers are not notified again.
        bottomBarMenu.addSource(flowManager.getTooltipVisible(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {

                boolean shown = visible != null && visible;

                Pair<Boolean, List<MenuItem2>> p = bottomBarMenu.getValue();

                if (p != null) {
                    boolean same = p.first == visible;
                    if (same) {
                        return;
                    }
                    p = new Pair<Boolean, List<MenuItem2>>(shown, p.second);
                } else {
                    p = new Pair<Boolean, List<MenuItem2>>(shown, null);
                }

                bottomBarMenu.setValue(p);
            }
        });

        // Each menu result replaces the list half and keeps the flag, which defaults to false when
        // no pair exists yet. A null result or any missing level throws inside the try, is logged,
        // and publishes a null list rather than keeping the previous one.
        bottomBarMenu.addSource(menuUpdates, new Observer<MenuResult>() {
            @Override
            public void onChanged(MenuResult menuResponse) {

                List<MenuItem2> items = null;

                try {
                    items = menuResponse.getMenu().getSections().getBottom();
                } catch (Throwable t) {
                    Logger2.debug(logTag, "bottombarVisible onChanged menuUpdateEvent error:" + t.getMessage(), t);
                }

                Pair<Boolean, List<MenuItem2>> p = bottomBarMenu.getValue();

                if (p != null) {
                    p = new Pair<Boolean, List<MenuItem2>>(p.first, items);
                } else {
                    p = new Pair<Boolean, List<MenuItem2>>(false, items);
                }

                bottomBarMenu.setValue(p);
            }
        });

        // Menu store results: a non-loaded result is a fresh answer, handled by outcome. Success
        // with a menu publishes it and runs onResult; success without one reports a default
        // unavailable error; failure saves the draft and reports the result's error, or a generic
        // unavailable one when it is null. All three then fire the refresh and advertising events.
        // A loaded result is only published, and completes the start flow if a guest-auth summary
        // already exists.
        menuUpdates.addSource(ItemRepository.getInstance().getData(), new Observer<MenuResult>() {
            @Override
            public void onChanged(MenuResult menuResponse) {

                Logger2.info("FLOW_TAG", "menuUpdateEvent onChanged() called with: menuResponse = [" + menuResponse + "]");

                if (menuResponse != null) {

                    if (!menuResponse.isLoaded()) {

                        if (menuResponse.isSuccessful()) {
                            // Feature flags are switched on for any successful result, even one
                            // whose menu is null.
                            FeatureFlags.getInstance().setEnabled(true);
                            if (menuResponse.getMenu() != null) {
                                menuUpdates.setValue(menuResponse);
                                onResult(menuResponse.getMenu());
                            } else {
                                onError(ServiceError.defaultUnavailable());
                            }
                        } else {
                            simSwapFlow.saveDraft();
                            Counter counter = menuResponse.getError();
                            if (counter == null) {
                                counter = ServiceError.unavailable(null);
                            }
                            onError(counter);
                        }

                        flowManager.fireRefreshEvent();
                        flowManager.fireAdvEvent();
                    } else {
                        menuUpdates.setValue(menuResponse);
                        if (ActionUrlStore.getInstance().getSummary().getValue() != null) {
                            contractsRepository.onStartFlowCompleted();
                        }
                    }
                }
            }
        });

        // SIM-profile results: success converts the profile's menu into a MenuResult and publishes
        // it, enables feature flags, passes the response to simSwapFlow and builds a
        // HomeVisibility from the profile's home section; failure saves the draft and reports the
        // error or a generic unavailable one.
        menuUpdates.addSource(ConfigStore.getInstance().getData(), new Observer<SimResponse>() {
            @Override
            public void onChanged(SimResponse simProfileResponse) {

                Logger2.info("FLOW_TAG", "menuUpdateEvent onChanged() called with: simProfileResponse = [" + simProfileResponse + "]");

                if (simProfileResponse != null) {

                    HomeVisibility hv = null;

                    if (simProfileResponse.isSuccessful()) {
                        MenuResult menuResult = Utils.toMenuResult(simProfileResponse.result.menu, null);
                        menuUpdates.setValue(menuResult);
                        FeatureFlags.getInstance().setEnabled(true);
                        simSwapFlow.onResponse(simProfileResponse);
                        hv = new HomeVisibility();
                        hv.setHome(simProfileResponse.result.home);
                    } else {
                        Counter counter = simProfileResponse.getError();
                        if (counter == null) {
                            counter = ServiceError.unavailable(null);
                        }
                        simSwapFlow.saveDraft();
                        onError(counter);
                    }


                    // Receives null after a failure, so the error info is reset rather than left
                    // at the last success.
                    flowManager.setErrorInfo(hv);

                    // The refresh event fires only for a successful live answer; a cached success
                    // or a failure still fires the advertising event.
                    if (simProfileResponse.isSuccessful() && !simProfileResponse.cached) {
                        flowManager.fireRefreshEvent();
                    }
                    flowManager.fireAdvEvent();
                }
            }
        });
    }

    /**
     * Maps the bottom list size to slot contents: fewer than three items leaves every slot null;
     * three or four go through pickMenuItem; five or more use the slot number as list index. For
     * example, a six-item list fills slots 0 to 4 with items 0 to 4 and item 5 is never shown. A
     * failed or incomplete result clears the slot.
     */
    private LiveData<MenuItem2> menuItemLive(final int index) {
        return Transformations.map(menuUpdates, new kotlin.jvm.functions.Function1<MenuResult, MenuItem2>() {
            @Override
            public MenuItem2 invoke(MenuResult input) {
                MenuItem2 result = null;

                if (input != null && input.isSuccessful() && input.getMenu() != null && input.getMenu().getSections() != null &&
                        input.getMenu().getSections().getBottom() != null) {

                    MenuResponse config = input.getMenu();
                    if (config != null) {
                        MenuSections ms = config.getSections();
                        if (ms != null) {
                            List<MenuItem2> list = ms.getBottom();
                            if (list != null) {
                                switch (list.size()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        result = null;
                                        break;
                                    case 3:
                                    case 4:
                                        result = pickMenuItem(list, index);
                                        break;
                                    default:
                                        result = list.get(index);
                                        break;
                                }
                            }
                        }
                    }
                }
                return result;
            }

        });
    }


    // With three or four bottom items only the slots 0, 2 and 4 are filled.
    private MenuItem2 pickMenuItem(List<MenuItem2> list, int index) {
        // Slots map as 0 to item 0, 2 to item 1 and 4 to item 2, so with four items the fourth has
        // no slot; an index outside 0 to 4 returns null.
        MenuItem2 result = null;
        switch (index) {
            case 0:
                result = list.get(0);
                break;
            case 1:
                result = null;
                break;
            case 2:
                result = list.get(1);
                break;
            case 3:
                result = null;
                break;
            case 4:
                result = list.get(2);
                break;
        }
        return result;
    }
    
    /**
     * Plain getters for the slot LiveData built in the constructor; they return null after
     * onCleared.
     */
    public LiveData<MenuItem2> getMenuItem0() {
        return menuItem0;
    }

    public LiveData<MenuItem2> getMenuItem1() {
        return menuItem1;
    }

    public LiveData<MenuItem2> getMenuItem2() {
        return menuItem2;
    }

    public LiveData<MenuItem2> getMenuItem3() {
        return menuItem3;
    }
    
    public LiveData<MenuItem2> getMenuItem4() {
        return menuItem4;
    }

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    /**
     * Builds a new mapped LiveData on each call. True exactly when menuItemLive leaves every slot
     * null: a missing or failed menu, or fewer than three bottom items, e.g. two items gives true
     * and three gives false.
     */
    public LiveData<Boolean> menuShortLive() {
        return Transformations.map(menuUpdates, new kotlin.jvm.functions.Function1<MenuResult, Boolean>() {
            @Override
            public Boolean invoke(MenuResult m) {

                return m == null || !m.isSuccessful() || m.getMenu() == null || m.getMenu().getSections() == null ||
                        m.getMenu().getSections().getBottom() == null || m.getMenu().getSections().getBottom().size() < 3;
            }
        });
    }


    /**
     * Returns the selectedSim field, which onSimParams and onSimsLoaded write; the
     * selectedSimLabel field is not returned by any getter.
     */
    public MutableLiveData<String> getSelectedSimLabel() {
        return selectedSim;
    }

    public MutableLiveData<EnvironmentInfo> getSelectedSimItem() {
        return selectedSimItem;
    }

    public MutableLiveData<String> getSelectedSimId() {
        return selectedSimId;
    }

    /**
     * The pause flag is cleared before super.onResume and before the replay, so the replayed
     * checkIfProceed is not deferred again.
     */
    @Override
    public void onResume() {
        inForeground = false;
        super.onResume();

        if (proceedPending) {
            proceedPending = false;
            checkIfProceed();
        }
    }

    /**
     * From here until onResume, checkIfProceed only records proceedPending.
     */
    @Override
    public void onPause() {
        inForeground = true;
        super.onPause();
    }

    /**
     * Restarts the push flow on the home router, then logs out the API client.
     */
    public void refreshHome() {
        homeRouter.startPushFlow();
        apiService.logout();
    }

    /**
     * A case-insensitive comparison decides whether the line changes, e.g. active "ABC" and chosen
     * "abc" count as the same. On a change the view is logged out, a draft is created, the session
     * switches to the new line at menu level 0 and is stored, profile stores and badge are reset
     * and the profile reloads. The same line, or no active line at all, only clears the view
     * cache.
     */
    void selectItem(String offerValue) {

        UserSession session = userSession.getSession();
        String old = session.getActiveLine();

        Logger2.info("BBBB", "onItemSelected");

        boolean differentMsisdn = false;

        if (old != null && !old.equalsIgnoreCase(offerValue)) {
            differentMsisdn = true;
        }

        if (differentMsisdn) {
            view.onLogout();
            simSwapFlow.createDraft();
            session.setActiveLine(offerValue);
            session.setMenuLevel(0);
            userSession.setActiveSession(session);
            StoreManager.clearProfileStores();
            flowManager.setBadgeCount(0);

            loadSimProfile();

        } else {
            view.clearCache();
        }
    }

    /**
     * The bundle b carries the notification JSON and the menu-action flag to whatever handles the
     * link; both are set only when an intent exists. The action is chosen with rising priority:
     * the controller's pending action, then a link from the intent data or a parsed non-push
     * bundle, and finally a stored push in pushIntentState, which overrides all of them and also
     * supplies the dismiss code.
     */
    void handleIntent(Intent intent, boolean appInForground) {

        Bundle b = new Bundle();

        if (intent != null) {
            String rawNotification = intent.getStringExtra("notificationJson");
            if (rawNotification != null) {
                b.putString("EXTRA_NOTIFICATION", rawNotification);
            }
            b.putBoolean("EXTRA_MENU_ACTION", appInForground);
        }

        Uri anchorUrl = null;
        Bundle bundle = null;

        if (intent != null) {
            anchorUrl = intent.getData();
            bundle = intent.getExtras();
            if (anchorUrl != null) {
                Logger2.info("AnchorURI", anchorUrl.toString());
            }
        }

        // Called on every intent, even when a data URI or bundle later replaces its result.
        PushNotification action = anchorFlowController.consumePending();

        if (anchorUrl != null) {
            action = DeepLinkUtils.parseDeepLink(anchorUrl);
        } else if (bundle != null) {
            if (DeepLinkUtils.isPushBundle(bundle)) {
                // A push bundle flagged as already opened stops here after onRetry, with nothing
                // dispatched; otherwise the bundle is stored and picked up just below.
                boolean alreadyOpened = bundle.getBoolean("appAlreadyOpened", false);
                if (alreadyOpened) {
                    onRetry();
                    return;
                }

                pushIntentState.store(bundle);
            } else {

                action = DeepLinkUtils.parsePushBundle(bundle);
            }
        }

        // Integer.MIN_VALUE means no dismiss code; dispatchCode acts only on -1 and -2.
        int dismissCode = Integer.MIN_VALUE;

        if (pushIntentState.hasPendingPush()) {
            pushIntentState.markHandled();
            action = pushIntentState.getPendingAction();
            dismissCode = pushIntentState.getDismissCode();
            pushIntentState.clear();
        }

        // With an action, the controller handles it and a tracking action named after its label is
        // sent when the label is non-empty. Without one, the view gets an empty detail call (code
        // 0, no notification) and then the dismiss code is applied.
        if (action != null) {

            anchorFlowController.handle(action, b);

            String pageId = action.getActionLabel();

            if (!TextUtils.isEmpty(pageId)) {
                new TrackingSender(apiService).sendTrackingAction(pageId);
            }
        } else {
            dispatchDeepLink(0, null, b);
            dispatchCode(dismissCode);
        }
    }

    /**
     * Code-36 notifications never reach showNotificationDetail: an empty extraTwo shows an alert
     * titled with the action URL and bodied with extraOne, otherwise extraTwo opens as a URL.
     * Other notifications may first pass through a fingerprint step when extraFifteen is a URI
     * whose biometrics query parameter parses as true ("true" in any case), the session remembers
     * the user and the hardware supports it. Any exception in that step is printed and the link is
     * still dispatched.
     */
    @Override
    public void onNotification(final PushNotification notification, final Bundle bundle) {

        int code = notification.getCode();
        Logger2.info("APIIBM", "showDeepLink nativeId=" + code + " pageUrl=" + notification.getChannel());

        if (notification.isCode36()) {

            String externalUrl = notification.getExtraTwo();

            if (TextUtils.isEmpty(externalUrl)) {
                String title = notification.getActionUrl();
                String body = notification.getExtraOne();
                view.showAlert(title, body);
            } else {
                view.openUrl(externalUrl);
            }
        } else {
            if (!TextUtils.isEmpty(notification.getExtraFifteen())) {

                try {
                    boolean needsBiometric = Boolean.parseBoolean(Uri.parse(notification.getExtraFifteen()).getQueryParameter("biometrics"));
                    UserSession session = userSession.getSession();
                    if (needsBiometric && session.isRememberMe() && view.isHardwareSupported()) {
                        // Three outcomes: fingerprint enabled with its dialog flag set shows the
                        // dialog after 500 ms and returns, so the link goes out only on
                        // authentication success; the info flag on with fingerprint off shows an
                        // info dialog and dispatches at once; no enrolment or fingerprint disabled
                        // shows a plain info dialog once.
                        if(hasEnrolledFingerprint() && isFingerprintEnabled()) {
                            if (AppPreferences.getInstance().isFingerprintEnabled() &&
                                    AppPreferences.getInstance().isFingerprintDialogShown()) {

                                // The SIM index stored under the pending-URL key is read first,
                                // may be zeroed while offline so home can show, and is written
                                // back after the dialog appears, e.g. a stored 2 becomes 0 offline
                                // and is 2 again 500 ms later.
                                final int index = getSimIndex(getPendingUrl());

                                if(!view.isConnected()) {
                                    setSimIndex(getPendingUrl(), 0);
                                    showHomeAccordingUserStatus();
                                }

                                subscriptions.add(Utils.timer(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        view.showFingerprintDialog(new PendingDeepLink(notification, bundle, true), false);
                                        setSimIndex(getPendingUrl(), index);
                                        // clear disposes every subscription in the set, including
                                        // any other 500 ms timer still waiting.
                                        subscriptions.clear();
                                    }
                                }));

                                return;
                            } else if (AppPreferences.getInstance().isFingerprintInfoEnabled() && !AppPreferences.getInstance().isFingerprintEnabled()) {
                                // The info flag is switched off before the dialog appears, so this
                                // prompt shows once until resetSession turns the flag back on.
                                AppPreferences.getInstance().setFingerprintInfo(false);
                                BaseDialog.DialogButtonListener listener = new BaseDialog.DialogButtonListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        AppPreferences.getInstance().setFingerprintDialog(false);
                                        subscriptions.add(Utils.timer(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                view.showFingerprintDialog(new PendingDeepLink(notification, bundle, false), true);
                                                subscriptions.clear();
                                            }
                                        }));
                                    }
                                    @Override
                                    public void onNegativeClick() {
                                    }
                                };
                                view.showInfoDialog(true, listener);
                            }
                        } else if(AppPreferences.getInstance().isFingerprintInfoEnabled()){
                            AppPreferences.getInstance().setFingerprintInfo(false);
                            view.showInfoDialog(false, null);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            dispatchDeepLink(code, notification, bundle);
        }
    }

    /**
     * Single exit for notification links to the view; handleIntent uses code 0 with a null
     * notification when there is nothing to open.
     */
    private void dispatchDeepLink(int code, PushNotification notification, Bundle bundle) {
        view.showNotificationDetail(code, notification, bundle);
    }

    /**
     * Checks the five slots in order and stops at the first match; a slot matches when its action
     * URL parses as a deep link whose extraFifteen path equals the action's. The action is
     * dereferenced as soon as a filled slot is compared, so it is expected to be non-null;
     * matchesFirstMenu checks this itself.
     */
    public boolean matchesAnyMenuItem(PushNotification a) {
        return matchesMenuItem(menuItem0.getValue(), a)
                || matchesMenuItem(menuItem1.getValue(), a)
                || matchesMenuItem(menuItem2.getValue(), a)
                || matchesMenuItem(menuItem3.getValue(), a)
                || matchesMenuItem(menuItem4.getValue(), a);

    }

    public boolean matchesFirstMenu(PushNotification a) {
        return a != null && matchesMenuItem(menuItem0.getValue(), a);
    }

    private boolean matchesMenuItem(MenuItem2 localItem, PushNotification pushAction) {
        if (localItem != null) {
            String url = localItem.getActionUrl();
            if (!TextUtils.isEmpty(url)) {
                PushNotification localAction = DeepLinkUtils.parseDeepLink(Uri.parse(url));
                if (localAction != null) {
                    return pathsMatch(pushAction, localAction);
                }
            }
        }
        return false;
    }

    private boolean pathsMatch(PushNotification pushAction, PushNotification localAction) {

        String extraFifteen1 = pushAction.getExtraFifteen();

        if (!TextUtils.isEmpty(extraFifteen1)) {
            String extraFifteen2 = localAction.getExtraFifteen();
            if (!TextUtils.isEmpty(extraFifteen2)) {

                Uri pushUri = Uri.parse(extraFifteen1);
                Uri localUri = Uri.parse(extraFifteen2);

                String path1 = pushUri.getPath();
                String path2 = localUri.getPath();

                if (path2 != null && path1 != null) {
                    return path2.equals(path1);
                }
            }
        }

        return false;
    }


    /**
     * Looks through slots 0, 1, 3 and 4 in that order and publishes the id of the first match; no
     * match, or a null action, publishes "". An action with an empty extraFifteen leaves anchorUrl
     * as it was.
     */
    public void updateAnchorUrl(PushNotification action) {
        if (action != null) {
            String extraFifteen = action.getExtraFifteen();
            if (!TextUtils.isEmpty(extraFifteen)) {

                Uri pushUri = Uri.parse(extraFifteen);
                if (pushUri != null) {

                    String id;
                    id = findMatchingUrl(pushUri, this.menuItem0);
                    if (id == null) {
                        id = findMatchingUrl(pushUri, this.menuItem1);
                        if (id == null) {
                            id = findMatchingUrl(pushUri, this.menuItem3);
                            if (id == null) {
                                id = findMatchingUrl(pushUri, this.menuItem4);
                            }
                        }
                    }

                    if (id != null) {
                        anchorUrl.setValue(id);
                    } else {
                        anchorUrl.setValue("");
                    }
                }
            }
        } else {
            anchorUrl.setValue("");
        }
    }

    /**
     * Paths must be non-empty and equal; then the pageURL query parameter decides: if either side
     * lacks it the path alone matches, if both have it they must be equal. For example
     * "/web?pageURL=a" against a menu URL "/web?pageURL=b" gives null, against "/web" gives the
     * item id.
     */
    private String findMatchingUrl(Uri pushUri, LiveData<MenuItem2> menuItemLive) {

        if (menuItemLive != null) {

            String path1 = pushUri.getPath();
            if (!TextUtils.isEmpty(path1)) {

                MenuItem2 item = menuItemLive.getValue();

                if (item != null) {
                    String url = item.getActionUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri menuUri = Uri.parse(url);
                        if (menuUri != null) {
                            String path2 = menuUri.getPath();
                            if (!TextUtils.isEmpty(path2) && path2.equals(path1)) {
                                String pageUrl1 = pushUri.getQueryParameter("pageURL");
                                String pageUrl2 = menuUri.getQueryParameter("pageURL");
                                if (TextUtils.isEmpty(pageUrl1) || TextUtils.isEmpty(pageUrl2)) {
                                    return item.getId();
                                } else if (pageUrl1.equals(pageUrl2)) {
                                    return item.getId();
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Every slash is removed from the path before it is compared to menu item ids, e.g. "/offers/"
     * becomes "offers" and "/a/b" becomes "ab". Tertiary items are searched first and a hit there
     * also sets anchorUrl; otherwise secondary items followed by main items are searched, and a
     * hit opens without touching anchorUrl. No hit at all opens nothing, since openMenuItem
     * ignores null.
     */
    public void handleMenuLink(PushNotification action) {

        if (action != null) {
            String extraFifteen = action.getExtraFifteen();

            if (!TextUtils.isEmpty(extraFifteen)) {
                String path = Uri.parse(extraFifteen).getPath();

                if (path != null) {
                    path = path.replaceAll("/", "");

                    if (!TextUtils.isEmpty(path)) {
                        UserSession session = userSession.getSession();
                        List<MenuItem2> items = session.getTertiaryMenuItems();
                        if (items != null) {
                            MenuItem2 menuItem = findMenuItemByPath(path, items);
                            if (menuItem != null) {
                                anchorUrl.setValue(menuItem.getId());
                                openMenuItem(menuItem);
                                return;
                            }
                        }

                        items = new ArrayList<MenuItem2>();

                        List<MenuItem2> secondaryItems = session.getSecondaryMenuItems();
                        if (secondaryItems != null) {
                            items.addAll(secondaryItems);
                        }

                        List<MenuItem2> mainItems = session.getMenuItems();
                        if (mainItems != null) {
                            items.addAll(mainItems);
                        }

                        MenuItem2 menuItem2 = findMenuItemByPath(path, items);

                        openMenuItem(menuItem2);
                    }
                }
            }
        }

    }

    /**
     * A null item is ignored, and navigation is skipped when the item has no action URL.
     */
    private void openMenuItem(MenuItem2 item) {
        if (item != null) {

            if (item.isEnabled()) {
                showHomeAccordingUserStatus();
                view.showToast(item.getDisabledMessage());
            } else {
                String url = item.getActionUrl();
                if (!TextUtils.isEmpty(url)) {
                    view.navigateTo(url);
                }
            }
        }
    }

    /**
     * Linear search for the first item whose id equals the path exactly, case-sensitive; null
     * entries are skipped.
     */
    private MenuItem2 findMenuItemByPath(String path, List<MenuItem2> items) {
        if (items != null) {
            Iterator<MenuItem2> iterator = items.iterator();
            while (iterator.hasNext()) {
                MenuItem2 menuItem2 = iterator.next();
                if (menuItem2 != null && path.equals(menuItem2.getId())) {
                    return menuItem2;
                }
            }
        }

        return null;

    }

    /**
     * Only actions whose extraSix is "ibm" in any case and whose extraFive is non-empty are looked
     * up; the result is true only when a stored notification with that id was opened.
     */
    public boolean isIbmLink(PushNotification action) {
        if (action != null) {
            String pageUrl = action.getExtraFive();
            String pageId = action.getExtraSix();

            if (!TextUtils.isEmpty(pageUrl)) {
                if ("ibm".equalsIgnoreCase(pageId)) {
                    return handleIbmLink(pageUrl, "ibm");
                }
            }

        }

        return false;
    }

    /**
     * For source "ibm" a notification counts only if it is the model PushNotification class, a
     * different type from the domain PushNotification used elsewhere here, and its id equals the
     * URL. The loop does not stop at a match, so duplicate ids open the service once each. Any
     * other source shows the matching message instead.
     */
    private boolean handleIbmLink(String url, String source) {
        boolean result = false;

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(source)) {
            List<InboxMessage> items = notificationsManager.getNotifications();
            if (items != null && !items.isEmpty()) {

                for (InboxMessage item : items) {
                    String id = item.getId();
                    if (id != null) {
                        switch (source) {
                            case "ibm":
                                if (item instanceof it.vodafone.my190.model.net.notifications.model.PushNotification && id.equals(url)) {
                                    view.openService(url, 0, null);
                                    result = true;
                                }
                                break;
                            default:
                                if (id.equals(url)) {
                                    view.showMessage(item);
                                    result = true;
                                }
                        }
                    }

                }
            }
        }


        return result;
    }

    /**
     * This callback only records the flag; proceedFlow reads and clears it.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        isFromAnchor = visible;
    }

    /**
     * Membership test over UriRouter.matchCodes, with a null array treated as empty; the loop runs
     * to the end even after a hit, which does not change the result.
     */
    public boolean isKnownErrorCode(int statusCode) {

        boolean result = false;

        int cnt = UriRouter.matchCodes != null ? UriRouter.matchCodes.length : 0;

        for (int i = 0; i < cnt; i++) {
            if (statusCode == UriRouter.matchCodes[i]) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The login callbacks below all navigate home first and then adjust the loader or refresh the
     * data.
     */
    @Override
    public void onDismiss() {
        showHomeAccordingUserStatus();
        view.showLoader();
    }

    @Override
    public void onEnriched() {
        showHomeAccordingUserStatus();
        view.refreshData();
    }

    @Override
    public void onLogged() {
        showHomeAccordingUserStatus();
        view.hideLoader();
    }

    /**
     * Shows home before switching to the offered line, so selectItem's logout or cache clear acts
     * on the home screen.
     */
    @Override
    public void onType(String offer) {
        view.showHome();
        selectItem(offer);
    }

    public void showFirstScreen() {
        view.onRetry();
    }

    public void showSecondScreen() {
        view.scrollToTop();
    }

    /**
     * Navigates home before selecting the tab for the given code.
     */
    @Override
    public void onCode(int code) {
        showHomeAccordingUserStatus();
        view.selectTab(code);
    }

    /**
     * -2 scrolls to top, -1 calls the view's onRetry; any other value, including the
     * Integer.MIN_VALUE used as no code, does nothing.
     */
    private void dispatchCode(int code) {
        switch (code) {
            case -2:
                showSecondScreen();
                break;
            case -1:
                showFirstScreen();
                break;
            default:
        }
    }

    /**
     * Navigates to the first bottom menu item's action URL. Any failure there, such as no menu
     * published yet, an empty bottom list or a null URL, is logged, sent to Crashlytics only when
     * Fabric is initialised, and shown as a timeout dialog whose two buttons both dismiss it and
     * close the screen.
     */
    public void showHomeAccordingUserStatus() {
        MenuItem2 defaultMenuEntry = null;
        String actionURL = null;
        try {

            PresentationState state = PresentationState.getInstance();
            Logger2.info("FLOW_TAG", "showHomeAccordingUserStatus skeletonState " + state.getTimestamp() + " flowState " + state.getCounter());

            openFirstMenuUri();
        } catch (Throwable t) {
            Logger2.info(logTag, "showHomeAccordingUserStatus: catch error = " + t.getMessage(), t);
            if (io.fabric.sdk.android.Fabric.isInitialized()) {
                com.crashlytics.android.Crashlytics.log("MainPresenter.showHomeAccordingUserStatus defaultMenuEntry=" + defaultMenuEntry + "   actionURL=" + actionURL);
                com.crashlytics.android.Crashlytics.logException(t);
            }
            final BaseDialog dialog = DialogFactory.createOneButtonDialogUnchecked(MyVodafoneApplication.getInstance().getString(R.string.default_dialog_title), MyVodafoneApplication.getInstance().getString(R.string.error_dialog_message_timeout), MyVodafoneApplication.getInstance().getString(R.string.va_dialog_btn_close));
            dialog.setListener(new BaseDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    MainPresenter.this.closeScreen();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                    closeScreen();
                }
            });

            view.showDialog(dialog);
        }

    }

    /**
     * Each step of this chain can throw: getValue is null before the first menu, get(0) fails on
     * an empty list and Uri.parse rejects a null URL; showHomeAccordingUserStatus catches all of
     * these.
     */
    private void openFirstMenuUri() throws Exception {

        List<MenuItem2> l = menuUpdates.getValue().getMenu().getSections().getBottom();
        Uri first = Uri.parse(l.get(0).getActionUrl());

        view.handleDeepLink(first);
    }

    /**
     * Passes the id and action straight to the view's recharge screen.
     */
    public void showProfileFromMenu(int id, PushNotification action) {

        view.showRecharge(id, action);

    }

    public void setBottomSplashFlag(boolean visible) {
        alertFlow.identifyUser(visible);
    }

    @Override
    public void showLoginScreen() {
        view.showOffer(0, null);
    }

    /**
     * The menu level is reset before login; when the user does not ask to be remembered and
     * auto-login is on, stored numbers and the profile group are cleared first, so the new login
     * starts without them.
     */
    void startFlow(String username, String password, boolean shallRemember) {

        userSession.resetMenuLevel();
        if (!shallRemember && AppPreferences.getInstance().isAutoLoginEnabled()) {
            userSession.clearMsisdns();
            AppPreferences.getInstance().setProfileGroup(null);
        }
        alertFlow.loginWithCredentials(username, password, shallRemember);
    }

    /**
     * Order of the reset: re-arm the one-time fingerprint info prompt, show the status message
     * with no text, discard the draft, clear numbers, profile group and profile stores, show the
     * profile screen, and only then log out.
     */
    public void resetSession() {
        AppPreferences.getInstance().setFingerprintInfo(true);
        showErrorDialog(true);
        simSwapFlow.discardDraft();
        userSession.clearMsisdns();
        AppPreferences.getInstance().setProfileGroup(null);
        StoreManager.clearProfileStores();
        view.showProfile();
        alertFlow.logout();
    }

    /**
     * Clears pending analytics and resets the PresentationState counter to 0, which
     * processMenuPerformed requires, stores the menu and marks network calls as over before
     * checkIfProceed. Corporate plans trigger a permission request; a session without a plan
     * throws there, is printed, and the flow goes on.
     */
    @Override
    public void onResult(MenuResponse config) {
        PresentationState state = PresentationState.getInstance();
        Logger2.info("FLOW_TAG", "MainPresenter onMenuPerformed() called startIntent=" + startIntent);
        AnalyticsTracker.getInstance().clearPendingData();
        state.setCounter(0);
        userSession.setCurrentMenu(config, false);
        networkCallsOver = true;
        try {
            final UserSession session = userSession.getSession();
            if (session.getPlan().isCorporate()) {
                view.requestPermission();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        checkIfProceed();
    }

    /**
     * Kept until processMenuPerformed runs, which clears it, so the start intent is handled at
     * most once on that path.
     */
    private Intent startIntent;

    void setStartIntent(Intent startIntent) {
        this.startIntent = startIntent;
    }

    /**
     * Guarded by synchronized accessors; while true, processMenuPerformed does nothing and
     * showTutorialIfNeeded may ask for the tutorial.
     */
    private boolean processing;

    synchronized void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public synchronized boolean isProcessing() {
        return processing;
    }

    /**
     * Runs only with a session manager, a PresentationState counter of 0 and no processing in
     * progress. It shows settings, sends user attributes for the session and then, only when the
     * flag is true, handles the start intent with the menu-action extra set to false. The start
     * intent is cleared in both cases, so with a false flag it is dropped.
     */
    public void processMenuPerformed(boolean appRunsInForeground) {

        Logger2.info("FLOW_TAG", "MainPresenter processMenuPerformed called startIntent=" + startIntent + "  processIntent=" + appRunsInForeground);
        if (userSession != null) {
            if (PresentationState.getInstance().getCounter() == 0) {
                if (!isProcessing()) {
                    Logger2.info("FLOW_TAG", "MainPresenter processMenuPerformed EXECUTED startIntent=" + startIntent + "  processIntent=" + appRunsInForeground);


                    view.showSettings();

                    final UserSession session = userSession.getSession();

                    PushMessageHelper.sendUserAttributes(session, MyVodafoneApplication.getInstance());

                    session.getTertiaryMenuItems();

                    if (appRunsInForeground) {
                        handleIntent(startIntent, false);
                    }

                    startIntent = null;
                }
            }
        }
    }

    /**
     * Success and error both go to the same dialog handling, chosen by the counter's code.
     */
    @Override
    public void onSuccess(Counter counter) {
        showCounterDialog(counter);
    }

    @Override
    public void onError(Counter counter) {
        showCounterDialog(counter);
    }

    /**
     * Returns early once the presenter is cleared. Tracking is identified with the SHA-256 of the
     * active line joined by "-" to the installation id, plus the SHA-256 of the msisdn; a failure
     * there is printed and the SIM profile still loads.
     */
    @Override
    public void showHome() {

        if (alertFlow == null) {
            return;
        }

        alertFlow.setWelcomePending(false);


        try {

            final UserSession session = userSession.getSession();

            TrackingHelper.identify(StringUtils.sha256(session.getActiveLine()) + "-" + AppPreferences.getInstance().getInstallationId(), StringUtils.sha256(session.getMsisdn()));
        } catch (Throwable t) {
            t.printStackTrace();
        }


        loadSimProfile();
    }

    public void loadSimProfile() {
        simSwapFlow.resume();
    }

    /**
     * Code table: 1 logs an event named after the counter, 3 opens service detail 2, 106 hides the
     * keyboard, 999 shows a no-SIM info dialog and restarts the welcome, 101 and 102 do nothing.
     * Any other code reloads the profile once checkIfProceed has set the timestamp to -1, and
     * otherwise shows a confirm dialog whose second button closes the screen.
     */
    @Override
    public void showError2(Counter counter) {

        if (alertFlow == null) {
            return;
        }

        alertFlow.setWelcomePending(false);

        view.clearCache();
        int code = counter.getCode();

        if (code == 1) {

            String title = counter.getName();
            view.logEvent(title);

        } else if (code == 3) {

            view.showServiceDetail(2, null);

        } else if (code == 106) {
            view.hideKeyboard();
        } else if (code == 999) {
            final BaseDialog dialog = DialogFactory.createDialogWithButton("Info", MyVodafoneApplication.getInstance().getString(R.string.error_dialog_message_no_sim_for_user), "OK");

            dialog.setListener(new BaseDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });

            view.showDialog(dialog);
            alertFlow.restartWelcome();
        } else if (code != 101 && code != 102) {
            if (PresentationState.getInstance().getTimestamp() != -1L) {
                loadSimProfile();
            } else {
                final BaseDialog dialog = DialogFactory.createConfirmDialog(MyVodafoneApplication.getInstance().getString(R.string.default_dialog_title), counter.getName(), "OK", "Chiudi");

                dialog.setListener(new BaseDialog.DialogButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                        closeScreen();
                    }
                });

                view.showDialog(dialog);
            }
        }
    }

    /**
     * The cache is cleared and settings shown even for a null counter. 999 shows the no-SIM popup
     * and restarts the welcome; 101 and 102 add nothing; every other code shows a retry dialog
     * whose retry button shows the status message and reloads the profile, while close ends the
     * screen.
     */
    private void showCounterDialog(Counter counter) {

        view.clearCache();
        view.showSettings();

        if (counter != null) {
            int i = counter.getCode();

            if (i == 999) {
                final BaseDialog dialog = DialogFactory.createDialogWithButton("Info", MyVodafoneApplication.getInstance().getString(R.string.error_dialog_message_no_sim_for_user), "OK");

                dialog.setListener(new BaseDialog.DialogButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                });

                view.showPopup(dialog);
                alertFlow.restartWelcome();
            } else if (i != 101 && i != 102) {

                String message = counter.getName();
                final BaseDialog dialog = DialogFactory.createConfirmDialog(MyVodafoneApplication.getInstance().getString(R.string.default_dialog_title), message, MyVodafoneApplication.getInstance().getString(R.string.default_dialog_riprova_btn), MyVodafoneApplication.getInstance().getString(R.string.default_dialog_chiudi_btn));

                dialog.setListener(new BaseDialog.DialogButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        MainPresenter.this.showErrorDialog(true);
                        loadSimProfile();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                        closeScreen();
                    }
                });

                this.view.showDialog(dialog);
            }
        }
    }

    /**
     * Promotes menu level 1 to 2 when the active line differs, ignoring case, from the line stored
     * at the last popup (null and empty both count as ""). Level 2 is then reset to 0 and exactly
     * one screen may open: reload for business non-corporate sessions; with remember-me a notice
     * for SIM lines or help for landline and contract lines; otherwise the bill for customers. For
     * example level 1, active "A", stored "B" goes to 2, then 0, with one screen shown.
     */
    void updateUserSim() {

        UserSession session = userSession.getSession();
        String msisdn = userSession.getSession().getActiveLine();

        if (TextUtils.isEmpty(msisdn)) {

            msisdn = "";
        }
        String lastMsisdn = AppPreferences.getInstance().getWidgetLastPopupMsisdn();
        if (!msisdn.equalsIgnoreCase(lastMsisdn == null ? "" : lastMsisdn) && userSession.getSession().getMenuLevel() == 1) {
            userSession.getSession().setMenuLevel(2);
        }

        boolean isState1 = false;

        boolean isCorporate = false;
        {
            // A session without a plan leaves both flags false, so the line is not stored and any
            // business session counts as non-corporate.
            Plan plan = session.getPlan();

            if (plan != null) {
                isCorporate = plan.isCorporate();
                isState1 = plan.isState1();
            }
        }

        if (isState1 && !isCorporate) {
            AppPreferences.getInstance().setWidgetLastPopupMsisdn(msisdn);
        }

        if (session.getMenuLevel() == 2) {
            session.setMenuLevel(0);

            if (session.isBusiness() && !isCorporate) {
                view.reloadScreen();
            } else {
                if (session.isRememberMe()) {
                    if (session.isSimLine()) {
                        view.showNotice(session.getActiveLine());
                    } else if (session.isLandlineLine() || session.isContractLine()) {
                        view.showHelp();
                    }
                } else {
                    if (session.isCustomer()) {
                        view.showBill();
                    }
                }

            }

        }

    }


    /**
     * Thin wrappers over the image downloader, keyed by msisdn; they keep a flag and a count per
     * number.
     */
    boolean hasSimFor(String msisdn) {
        return deviceRegistry.isImageFlagged(msisdn);
    }

    int getSimIndex(String msisdn) {
        return deviceRegistry.getImageCount(msisdn);
    }

    void setSimIndex(String msisdn, int p) {
        deviceRegistry.setImageCount(msisdn, p);
    }

    /**
     * Returns the plan's isMixNShake value; any failure reaching the plan, such as no session or
     * no plan, gives false.
     */
    boolean isSessionValid() {
        boolean result = false;
        try {
            result = userSession.getSession().getPlan().isMixNShake();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Reads the plan label and blanks it, so a second call returns ""; on failure "" is returned
     * and nothing is changed.
     */
    String takePendingNotificationId() {
        String id = "";
        try {
            id = userSession.getSession().getPlan().label;
            userSession.getSession().getPlan().label = "";
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return id;
    }


    /**
     * Reads the plan title without clearing it; onNotification uses it as the key for the stored
     * SIM index.
     */
    String getPendingUrl() {
        String id = "";

        try {
            id = userSession.getSession().getPlan().title;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return id;

    }

    boolean isTutorialShown() {
        return tutorialShown;
    }

    synchronized void setTutorialShown(boolean value) {
        tutorialShown = value;
    }

    /**
     * Lets the next markSplashViewed count as a new transition.
     */
    void resetSplash() {
        splashViewed = false;
    }

    /**
     * checkIfProceed runs only on the false-to-true change, so repeated calls after the first do
     * nothing until resetSplash.
     */
    void markSplashViewed() {

        PresentationState state = PresentationState.getInstance();

        Logger2.info("FLOW_TAG", "setSplashViewed " + splashViewed + "  status" + state.getTimestamp() + " flowState " + state.getCounter());
        boolean currentState = splashViewed;
        splashViewed = true;
        if (splashViewed && (splashViewed != currentState)) {
            checkIfProceed();
        }
    }

    /**
     * Clears the flag before login starts, so only an onResult from this new login can set it
     * again.
     */
    void resetNetworkCalls() {
        networkCallsOver = false;
        alertFlow.login();
    }

    /**
     * Asks for the tutorial only while not paused, while processing is set and before it has been
     * shown; a true result makes checkIfProceed stop before the timestamp step.
     */
    public boolean showTutorialIfNeeded() {

        if (!inForeground && isProcessing() && !isTutorialShown()) {
            AppViewModel.getInstance().setFlowStep(AppViewModel.FlowStep.SHOW_TUTORIAL);
            return true;
        }

        return false;
    }


    /**
     * The PresentationState timestamp acts as a state: 0 is a fresh start, 1 means home was shown
     * before the menu arrived, -1 means the flow has proceeded. From 0, a menu already received
     * sets -1 and proceeds with flow true; otherwise it sets 1 and shows home. The next call,
     * usually from onResult, sees 1, sets -1 and proceeds only if the view is visible. Seen from
     * -1 the flow proceeds with true.
     */
    public void checkIfProceed() {

        PresentationState state = PresentationState.getInstance();

        long oldSkeletonState;

        oldSkeletonState = state.getTimestamp();
        Logger2.info("FLOW_TAG", "checkIfProceed1 oldSkeletonState " + oldSkeletonState + " flowState " + state.getCounter() + " networkCallsOver=" + networkCallsOver + " isFromAnchor=" + isFromAnchor);

        if (splashViewed) {

            // inForeground is true between onPause and onResume. Recording proceedPending here
            // lets onResume replay this check. The rest of the method waits for that replay.
            if (inForeground) {
                proceedPending = true;
                return;
            }

            // The terms event fires on every non-deferred pass while the state is active, before
            // the tutorial check.
            if (state.isActive()) {
                AppViewModel.getInstance().fireTermsEvent();
            }

            if (!showTutorialIfNeeded()) {

                Logger2.info("FLOW_TAG", "checkIfProceed2 oldSkeletonState " + oldSkeletonState + " flowState " + state.getCounter() + " networkCallsOver=" + networkCallsOver + " isFromAnchor=" + isFromAnchor);

                if (oldSkeletonState == 0L) {
                    if (networkCallsOver) {
                        state.setTimestamp(-1L);
                        proceedFlow(true);
                    } else {
                        state.setTimestamp(1L);
                        showHomeAccordingUserStatus();
                    }

                } else {

                    state.setTimestamp(-1L);
                    proceedFlow((oldSkeletonState == -1L) || view.isVisible());
                }
            }
        }

    }

    /**
     * After a deep link, the flag is cleared, home is shown and processMenuPerformed runs 500 ms
     * later; that timer then clears all pending subscriptions. Without the flag the menu is
     * processed at once.
     */
    private void proceedFlow(final boolean flow) {

        if (isFromAnchor) {
            isFromAnchor = false;

            showHomeAccordingUserStatus();

            subscriptions.add(Utils.timer(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    processMenuPerformed(flow);
                    subscriptions.clear();
                }
            }));
        } else {
            processMenuPerformed(flow);
        }
    }

    /**
     * Applies the stored PresentationState config with true as second argument, where onResult
     * passes false.
     */
    public void forwardPendingMenu() {

        MenuResponse config = PresentationState.getInstance().getConfig();
        userSession.setCurrentMenu(config, true);
    }

    /**
     * Writes the app-wide status message with no text; the bottom-bar and banner LiveData built in
     * the constructor read AppViewModel status sources.
     */
    public void showErrorDialog(boolean visible) {
        setAnchorState(visible, null);
    }

    public void setAnchorState(boolean visible, String message) {
        AppViewModel.getInstance().setStatusMessage(visible, message);
    }

    /**
     * Returns the session's business flag; hasSim below returns its prospect flag.
     */
    public boolean hasMenuItems() {
        return userSession.getSession().isBusiness();
    }

    public boolean hasSim() {
        return userSession.getSession().isProspect();
    }

    /**
     * The map is keyed by the active line; a missing key leaves the label, title and subtitle
     * unchanged. On a hit the label goes to the selected-SIM LiveData and the toolbar title, the
     * number to the subtitle.
     */
    public void onSimParams(HashMap<String, String> map) {
        String msisdn = userSession.getActiveLine();

        if (map != null && map.containsKey(msisdn)) {

            String label = map.get(msisdn);
            selectedSim.setValue(label);
            flowManager.setTitle(label);
            flowManager.setSubtitle(msisdn);
        }
    }

    /**
     * The loop keeps the last line whose value equals the active line. The label comes from the
     * line's live value when present; otherwise its type label ("SIM", "Rete Fissa", "ID Pratica")
     * selects the matching line-type name from the guest-auth profile. Any failure there, such as
     * no matching line or no summary, is printed and the label stays "SIM". The item LiveData is
     * set even to null, but id and subtitle change only when a line matched.
     */
    public void onSimsLoaded(List<EnvironmentInfo> sims) {

        String simLabel = "SIM";

        EnvironmentInfo selectedSim = null;
        for (EnvironmentInfo info : sims) {
            if (info.getValue().equals(userSession.getActiveLine())) {
                selectedSim = info;
            }
        }

        ActionUrlStore store = ActionUrlStore.getInstance();

        if (selectedSim != null && selectedSim.getLiveValue() != null && selectedSim.getLiveValue().getValue() != null) {
            simLabel = selectedSim.getLiveValue().getValue();
        } else {
            try {
                switch (selectedSim.getTypeLabel()) {
                    case "SIM":
                        simLabel = store.getSummary().getValue().getSession().getProfile().configuration.lineTypes.sim.name;
                        break;
                    case "Rete Fissa":
                        simLabel = store.getSummary().getValue().getSession().getProfile().configuration.lineTypes.landline.name;
                        break;
                    case "ID Pratica":
                        simLabel = store.getSummary().getValue().getSession().getProfile().configuration.lineTypes.contract.name;
                        break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        getSelectedSimLabel().setValue(simLabel);
        flowManager.setTitle(simLabel);

        getSelectedSimItem().setValue(selectedSim);

        if (selectedSim != null) {
            getSelectedSimId().setValue(selectedSim.getValue());
            flowManager.setSubtitle(selectedSim.getValue());
        }
    }

    /**
     * Filters on the computation scheduler and observes on the main thread; the boolean result is
     * not used.
     */
    public void processNotifications(final ArrayList<String> ids) {
        io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return filter();
            }

            public Boolean filter() {
                return processNotificationsList(ids);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Removes the given ids from two lists: the IBM inbox store, matched by message id, and the
     * session notifications, matched by id. Each list is written back only if something was
     * removed. A null id list returns false; otherwise true is returned even when nothing matched.
     * It runs on a background thread and changes the session's list in place.
     */
    private boolean processNotificationsList(ArrayList<String> idList) {
        boolean result = false;
        if (idList != null) {
            Logger2.info("APIIBM - MainPresenter", "processNotificationsList() called with: idList = [" + idList + "]");
            List<push.inbox.client.api.RequestParams> requestParamsList = push.inbox.client.api.InboxMessageStore.getInstance().getMessages();

            if (requestParamsList != null && !requestParamsList.isEmpty()) {
                List<push.inbox.client.api.RequestParams> externalNotifications = new ArrayList<push.inbox.client.api.RequestParams>();
                for (push.inbox.client.api.RequestParams inboxMessage : requestParamsList) {
                    if (inboxMessage != null && idList.contains(inboxMessage.getMessageId())) {
                        externalNotifications.add(inboxMessage);
                    }
                }
                if (!externalNotifications.isEmpty()) {
                    requestParamsList.removeAll(externalNotifications);
                    push.inbox.client.api.InboxMessageStore.getInstance().setMessages(requestParamsList);
                }
                Logger2.info("APIIBM - MainPresenter", "inboxMessageList processed");
            } else {
                Logger2.info("APIIBM - MainPresenter", "inboxMessageList is empty");
            }

            List<InboxMessage> simNotifications = userSession.getSession().getNotifications();

            if (simNotifications != null && !simNotifications.isEmpty()) {
                List<InboxMessage> externalNotifications = new ArrayList<InboxMessage>();
                for (InboxMessage simInboxMessage : simNotifications) {
                    if (simInboxMessage != null && idList.contains(simInboxMessage.getId())) {
                        externalNotifications.add(simInboxMessage);
                    }
                }
                if (!externalNotifications.isEmpty()) {
                    simNotifications.removeAll(externalNotifications);
                    userSession.getSession().setNotifications(simNotifications, true);
                }
                Logger2.info("APIIBM - MainPresenter", "simNotifications processed");
            } else {
                Logger2.info("APIIBM - MainPresenter", "simNotifications is empty");
            }

            result = true;
        }
        return result;
    }

    /**
     * Set by setPendingAnchor; consumePendingAnchor clears it on every path except the one that
     * returns true.
     */
    private PushNotification pendingAnchor;

    /**
     * True only when the anchor's scope names a line type other than the selected line's and the
     * session has such a line; the anchor is then kept for a later call. Scope "all" on an
     * all-type anchor is dropped with false. A type the session lacks shows a message chosen by
     * session kind: business, prospect or default. A matching type, no selected line or an empty
     * scope also clears the anchor and returns false.
     */
    public boolean consumePendingAnchor() {

        SessionManager userSession = this.userSession;

        if (userSession != null && pendingAnchor != null) {
            final UserSession session = userSession.getSession();

            final LineInfo selected = session.getSelectedLine();

            String anchorItem = pendingAnchor.getScope();
            if (selected != null && !TextUtils.isEmpty(anchorItem)) {

                if (anchorItem.equals("all") && pendingAnchor.isAllType()) {
                    pendingAnchor = null;
                    return false;
                }

                if (!selected.isType(anchorItem)) {
                    if (session.findLine(anchorItem) != null) {
                        return true;
                    } else {
                        int text = R.string.PUSH_NOTIFICATION_NOT_USABLE_LOGGED_NO_SIM_TO_SWAP;
                        if (session.isBusiness()) {
                            text = R.string.PUSH_NOTIFICATION_NOT_USABLE_ENRICHED_NO_SIM_TO_SWAP;
                        } else if (session.isProspect()) {
                            text = R.string.PUSH_NOTIFICATION_NOT_USABLE_FOR_PROSPECT_USER;
                        }
                        view.selectTab(text);
                    }
                }
            }
        }

        pendingAnchor = null;

        return false;
    }

    public void setPendingAnchor(PushNotification action) {
        pendingAnchor = action;
    }


    /**
     * Created here but assigned nowhere else in this class; getSearchText hands it out for the
     * view to set.
     */
    private MutableLiveData<String> searchText = new MutableLiveData<>();

    private LiveData<MenuItem2> menuItem0;
    private LiveData<MenuItem2> menuItem1;
    private LiveData<MenuItem2> menuItem2;
    private LiveData<MenuItem2> menuItem3;
    private LiveData<MenuItem2> menuItem4;

    /**
     * Id of the menu item matching the latest deep link, or "" when none matched.
     */
    public MutableLiveData<String> anchorUrl = new MutableLiveData<String>();
    /**
     * Pair of tooltip visibility and bottom menu items, fed by the two sources added in the
     * constructor.
     */
    public MediatorLiveData<Pair<Boolean, List<MenuItem2>>> bottomBarMenu = new MediatorLiveData<Pair<Boolean, List<MenuItem2>>>();

    /**
     * Exposed through getBottomBarVisibleLive.
     */
    private LiveData<Boolean> splashLive;
    public LiveData<Boolean> bottomBarVisible;
    public LiveData<String> bottomBarTitle;

    public LiveData<Boolean> showBannerFlag;
    public LiveData<String> bannerMessage;


    private LiveData<Boolean> homeLive;

    public LiveData<Boolean> getBottomBarVisibleLive() {
        return splashLive;
    }

    public LiveData<Boolean> getHomeLive() {
        return homeLive;
    }

    /**
     * Both are synchronized on this presenter, so starting and pausing the home flow never
     * interleave.
     */
    public synchronized void startSimPolling() {
        homeRouter.startFlow(this);
    }

    public synchronized void stopSimPolling() {
        homeRouter.pauseFlow();
    }

    private MutableLiveData<Boolean> fingerprintVisible = new MutableLiveData<>();

    public LiveData<Boolean> fingerprintAvailable;

    private MutableLiveData<Boolean> splashVisible = new MutableLiveData<>();

    private MutableLiveData<String> selectedSimLabel = new MutableLiveData<>();
    private MutableLiveData<String> selectedSim = new MutableLiveData<>();
    private MutableLiveData<EnvironmentInfo> selectedSimItem = new MutableLiveData<>();
    private MutableLiveData<String> selectedSimId = new MutableLiveData<>();

    private MediatorLiveData<Integer> menuPosition = new MediatorLiveData<Integer>();

    /**
     * Central menu LiveData fed by the menu-store and SIM-profile sources; openFirstMenuUri reads
     * its current value, so home navigation needs a published menu.
     */
    public MediatorLiveData<MenuResult> menuUpdates = new MediatorLiveData<MenuResult>();


    /**
     * Marks the presenter stopped and cancels the home router; the references stay until
     * onCleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
        ContractsRepository router = homeRouter;
        if (router != null) {
            router.cancel();
        }
    }

    /**
     * This overload hides the given inbox message in the view.
     */
    @Override
    public void showError2(InboxMessage message) {
        view.hideMessage(message);
    }

    /**
     * Network measurement starts only when both fine location and phone-state permissions are
     * granted and the user has not already opted in; onTermsRequired stops it only when opted in.
     */
    @Override
    public void onLoginRequired() {
        if (PermissionUtils.hasPermissions(MyVodafoneApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE")) {
            if (!NetPerformContext.isOptedIn()) {
                NetPerformContext.start(null);
            }
        }
    }

    @Override
    public void onTermsRequired() {
        if (NetPerformContext.isOptedIn()) {
            NetPerformContext.stop(null);
        }
    }

    /**
     * Tracking is initialised before the flow notifies its start.
     */
    @Override
    public void onPreFlowNotify() {
        TrackingHelper.initTracking();
    }

    @Override
    public void onFlowError(Counter counter) {
        showErrorMessage(counter);
    }



    /**
     * Asks the home router to show advertising.
     */
    public void onSessionRefresh() {
        homeRouter.showAdvertising();
    }

    @Override
    public void onFlowReady() {
        pushHandler.load();
    }

    /**
     * Any null along the summary, session, profile or notices chain counts as no notifications.
     */
    public boolean hasSimNotifications() {
        try {
            return !ActionUrlStore.getInstance().getSummary().getValue().
                    getSession().getProfile().notices.getItems().isEmpty();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Resets the counter to 0, then posts the counter's name, or the default message when the name
     * is empty or the counter null: code 101 as a warning, 102 as a dialog, anything else as an
     * error.
     */
    private void showErrorMessage(Counter counter) {

        PresentationState.getInstance().setCounter(0);

        String errorMessage = MyVodafoneApplication.getInstance().getString(R.string.error_dialog_default_message);
        if (counter != null) {
            if (!TextUtils.isEmpty(counter.getName())) {
                errorMessage = counter.getName();
            }
            int code = counter.getCode();

            switch (code) {
                case 101:
                    ErrorBroadcaster.getInstance().postWarning(errorMessage);
                    break;
                case 102:
                    ErrorBroadcaster.getInstance().postDialog(errorMessage);
                    break;
                default:
                    ErrorBroadcaster.getInstance().postError(errorMessage);
                    break;
            }
        } else {
            ErrorBroadcaster.getInstance().postError(errorMessage);
        }
    }

    /**
     * The counter must be non-null. It is reset to 0 even after stop; while running, 101 and 102
     * are ignored, 3 opens service detail 0 and every other code, 106 included, goes to
     * showErrorMessage.
     */
    public void handleCounter(Counter counter) {

        PresentationState.getInstance().setCounter(0);

        if (!stopped) {
            int code = counter.getCode();
            switch (code) {
                case 101:
                case 102:
                    break;
                case 3:
                    view.showServiceDetail(0, null);
                    break;
                case 106:
                default:
                    showErrorMessage(counter);
                    break;
            }
        }
    }


    /**
     * Resumes the home flow paused by stopSimPolling.
     */
    public void onAppResumed() {
        homeRouter.resumeFlow();
    }


    /**
     * Called from the homeLive mapping on a successful guest-auth response.
     */
    private void forwardGuestAuth(GuestAuthResponse response) {
        homeRouter.onStartFlowPerformed(response);
    }


    public MediatorLiveData<Integer> getMenuPosition() {
        return menuPosition;
    }

    /**
     * Builds a new LiveData per call. The key is matched case-insensitively to "sim", "contract"
     * or "landline" and returns that line type's label field, while onSimsLoaded reads its name
     * field. An unknown key, an empty key or a missing configuration gives null.
     */
    public LiveData<String> getSimLabelLive(final String key) {
        return Transformations.map(ActionUrlStore.getInstance().getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, String>() {
            @Override
            public String invoke(GuestAuthResponse input) {
                MenuItems m = null;
                try {
                    m = input.getSession().getProfile().configuration.lineTypes;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                String result = null;

                if (key != null && m != null && !TextUtils.isEmpty(key)) {
                    switch (key.toLowerCase()) {
                        case "sim":
                            if (m.sim != null) {
                                result = m.sim.label;
                            }
                            break;
                        case "contract":
                            if (m.contract != null) {
                                result = m.contract.label;
                            }
                            break;
                        case "landline":
                            if (m.landline != null) {
                                result = m.landline.label;
                            }
                    }
                }

                return result;
            }
        });
    }

    /**
     * Returns the shared AppViewModel icon LiveData.
     */
    public LiveData<Drawable> getDrawableLive() {
        return AppViewModel.getInstance().getIconDrawable();
    }

    @Override
    protected void onCleared() {
        // Timers are disposed first so none fires against nulled fields; after this every getter
        // returns null and any callback that uses the collaborators will fail.
        super.onCleared();
        subscriptions.dispose();
        Logger2.info("FLOW_TAG", "onCleared " + toString());
        anchorFlowController = null;
        pushIntentState = null;
        alertFlow = null;
        simSwapFlow = null;
        bottomBarVisible = null;
        bottomBarTitle = null;
        showBannerFlag = null;
        bannerMessage = null;
        pendingAnchor = null;
        fingerprintAvailable = null;
        userSession = null;
        notificationsManager = null;
        homeRouter = null;
        deviceRegistry = null;
        sessionTracker = null;
        pushHandler = null;
        biometricHelper = null;
        flowManager = null;
        apiService = null;
        startIntent = null;
        searchText = null;
        menuItem0 = null;
        menuItem1 = null;
        menuItem2 = null;
        menuItem3 = null;
        menuItem4 = null;
        anchorUrl = null;
        splashLive = null;
        homeLive = null;
        bottomBarMenu = null;
        fingerprintVisible = null;
        splashVisible = null;
        selectedSimLabel = null;
        selectedSim = null;
        selectedSimItem = null;
        selectedSimId = null;
        menuPosition = null;
        menuUpdates = null;
    }

    /*
     * Values bound by the older main layouts (toolbar line picker, tab bar, background).
     */

    /** Id of the selected bottom tab. */
    public final MutableLiveData<String> selectedTab = new MutableLiveData<>();

    private final MutableLiveData<Drawable> backgroundDrawable = new MutableLiveData<>();

    /** The selected line (set by the line picker through the app state). */
    public LiveData<EnvironmentInfo> getEnvironmentInfo() {
        // Returns the shared AppViewModel LiveData itself, so getSimName and getSimNumber both
        // follow the same source.
        return AppViewModel.getInstance().getNetStatus();
    }

    /** Number of the user's lines; 0 while unknown. */
    public LiveData<Integer> getSimCount() {
        // Builds a new mapped LiveData per call; a null list counts as 0 lines.
        return Transformations.map(it.vodafone.my190.store.SimManager.getInstance().getData(),
                new kotlin.jvm.functions.Function1<java.util.List<EnvironmentInfo>, Integer>() {
                    @Override
                    public Integer invoke(java.util.List<EnvironmentInfo> sims) {
                        return sims != null ? sims.size() : 0;
                    }
                });
    }

    /** Label of the selected line's kind (SIM, landline...). */
    public LiveData<String> getSimName() {
        // A null line gives a null label, like getSimNumber below.
        return Transformations.map(getEnvironmentInfo(), new kotlin.jvm.functions.Function1<EnvironmentInfo, String>() {
            @Override
            public String invoke(EnvironmentInfo info) {
                return info != null ? info.getTypeLabel() : null;
            }
        });
    }

    /** The selected line's number. */
    public LiveData<String> getSimNumber() {
        return Transformations.map(getEnvironmentInfo(), new kotlin.jvm.functions.Function1<EnvironmentInfo, String>() {
            @Override
            public String invoke(EnvironmentInfo info) {
                return info != null ? info.getValue() : null;
            }
        });
    }

    /** Logo of a line kind ("sim", "landline"...), as an asset URL; null for an empty kind. */
    public LiveData<String> getLogoUrl(String environmentType) {
        // Builds a fixed LiveData per call that never changes; the kind is lowercased and
        // prefixed, e.g. "SIM" asks ImageUrls for "logo_sim".
        return new MutableLiveData<>(TextUtils.isEmpty(environmentType) ? null
                : it.vodafone.my190.model.net.ImageUrls.getUrl("logo_" + environmentType.toLowerCase()));
    }

    /** Background of the main screen; null keeps the layout's own. */
    public LiveData<Drawable> getBackgroundDrawable() {
        return backgroundDrawable;
    }
}
