/*
 * Main-screen ViewModel that turns the SIM profile stream into a menu, five bottom-bar tab
 * entries, bottom-bar state and a banner overlay, and routes launch intents and deep links to the
 * view. The constructor wires the LiveData graph. SimProfileDataModel feeds onSimProfileUpdated,
 * which publishes menuResponse. That in turn drives the tab entries, getMenuItems and the list
 * half of bottomBarData, whose visibility half comes from LiveEventManager. Intents that are not
 * plain launches are kept by setLaunchIntent and replayed by processSavedIntent once
 * LaunchFlowStatus is 0. They pass through handleIntent2 and handleDeepLink into DeepLinkUseCase,
 * which reports back through the DeepLinkCallback methods here. onCleared nulls most LiveData
 * fields, so this object must not be used after it is cleared.
 */
package it.vodafone.my190.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel;
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay;
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse;
import it.vodafone.my190.datamodels.DataModelUtils;
import it.vodafone.my190.datamodels.NotificationsDataModel;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.deeplinking.DeepLinkCallback;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.deeplinking.DeepLinkUseCase;
import it.vodafone.my190.deeplinking.DeepLinkingUtils;
import it.vodafone.my190.deeplinking.DeepLinkingUtilsKt;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase;
import it.vodafone.my190.domain.VFError;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventEnum;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.eventmanager.SingleLiveEvent;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.mobileservices.crashlytics.CrashlyticsKt;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.net.ApiError;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.net.configuration.Agreements;
import it.vodafone.my190.model.net.configuration.AgreementsKt;
import it.vodafone.my190.model.net.configuration.HomeConfigurations;
import it.vodafone.my190.model.net.menu.model.Menu;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.model.net.menu.model.MenuResponse;
import it.vodafone.my190.model.net.menu.model.MenuResult;
import it.vodafone.my190.model.net.menu.model.Section;
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsResponse;
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsResponseItem;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.notification.model.AcousticNotification;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.overlay.OverlayDialogUtilsKt;
import it.vodafone.my190.presentation.dialog.DialogManager;
import it.vodafone.my190.presentation.dialog.VodafoneDialog;
import it.vodafone.my190.presentation.launch.LaunchFlowStatus;
import it.vodafone.my190.presentation.launch.ProfileFlowCompleted;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.IntentUtilsKt;
import it.vodafone.my190.utils.security.RootDetection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public class MainPresenter extends AbstractMainViewModel implements DeepLinkCallback {

    private final static String TAG = "MainPresenter";
    /**
     * The view is called directly rather than through LiveData, so every view call here runs on
     * the caller's thread.
     */
    private final MainView view;
    protected UserUseCase userUseCase;
    protected MFAUserUseCase mfaUseCase;
    private SimNotificationsUseCase simNotificationsUseCase;
    private final LiveEventManager eventManager;
    private IBMDeepLinkUseCase ibmDeepLinkUseCase;
    private RetrofitWorker retrofitWorker;

    private final HeaderInterceptor headerInterceptor ;
       private final RootDetection rootDetection;
    private final SwapSimUseCase swapSimUseCase;
    private final DeepLinkExecutor deepLinkExecutor;
    private DeepLinkUseCase deepLinkUseCase;
    private final IBMUtils ibmUtils;
    /**
     * Intent held by setLaunchIntent until processSavedIntent replays it. It is set back to null
     * after each replay and in onCleared.
     */
    private Intent savedIntent;
    /**
     * Each tab entry maps menuResponse through getMenuEntry for slot 0 to 4. handleDeepLinkUpdate
     * checks all of them except the third.
     */
    private LiveData firstTabEntry;
    private LiveData secondTabEntry;
    private LiveData thirdTabEntry;
    private LiveData fourthTabEntry;
    private LiveData fifthTabEntry;
    private LiveData<BannerOverlay> bannerOverlay;
    /**
     * Only exposed through getSessionState; nothing in this class writes a value, and onCleared
     * nulls it.
     */
    private MutableLiveData<String> sessionState = new MutableLiveData<>();
    /**
     * Id of the menu entry a deep link points at. The empty string is posted when no tab matches.
     */
    public MutableLiveData<String> selectedPage = new MutableLiveData();
    /**
     * Pair of (visible, bottom-menu list). The first half comes from updateBottomBarVisible and
     * the second from updateBottomBarMenu, and each keeps the other half as it was.
     */
    public MediatorLiveData<Pair<Boolean, List<MenuEntry>>>  bottomBarData = new MediatorLiveData<>();
    /**
     * Starts TRUE and is set TRUE again by logout; no other code here changes it.
     */
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>(Boolean.TRUE);
    /**
     * Mediator whose only source is the SIM profile LiveData. It receives a value only from
     * onSimProfileUpdated, on a successful response.
     */
    public MediatorLiveData<MenuResponse> menuResponse = new MediatorLiveData<>();

    /**
     * menuVisible and menuTitle read the first and second halves of the same reload-status pair.
     */
    public LiveData menuVisible;
    public LiveData menuTitle ;
    public LiveData notificationVisible ;
    public LiveData notificationText;

    /**
     * Fired by handleIntent2 when a push bundle carries appAlreadyOpened=true.
     */
    public final SingleLiveEvent<Void> appAlreadyOpenedEvent = new SingleLiveEvent<>();
    /**
     * Latest runtime-permissions answer posted by the activity; TRUE once the requests are over.
     */
    public final MutableLiveData<Boolean> permissionsResult = new MutableLiveData<>();
    /**
     * Mapped from the unread count. Transformations.map runs its function only while the result is
     * observed, so the badge update is made only while a view observes this.
     */
    private final LiveData notificationCount;

    public MainPresenter(Application application,
                         MainView view,
                         UserUseCase userUseCase,
                         MFAUserUseCase mfaUseCase,
                         SimNotificationsUseCase simNotificationsUseCase,
                         LiveEventManager liveEventManager,
                         IBMDeepLinkUseCase ibmDeepLinkUseCase,
                         RetrofitWorker retrofitWorker,
                         HeaderInterceptor headerInterceptor,
                         EventPriorityManager eventPriorityManager ,
                         SwapSimUseCase swapSimUseCase,
                         StorageManager storageManager,
                         TealiumTracker tracker,
                         StartupUseCase startupUseCase,
                         RootDetection rootDetection ,
                         AuthenticationUseCase.Factory authenticationUseCase,
                         AppAuthenticationResultHelper authenticationResultHelper,
                         DeepLinkExecutor deepLinkExecutor,
                         IBMUtils ibmUtils,
                         DeepLinkAnchorStatsUseCase deepLinkAnchorStatsUseCase,
                         DeepLinkTrackUseCase deepLinkTrackUseCase,
                         IdentityProvider identityProvider) {
        // The superclass receives the shared collaborators. Its accessors, such as
        // getPriorityManager, getStorageManager and getTealiumTracker, are used throughout this
        // class.
        super(application, eventPriorityManager, userUseCase, storageManager, startupUseCase, authenticationUseCase, authenticationResultHelper, tracker,deepLinkTrackUseCase, identityProvider,liveEventManager);
        this.view = view;
        MyVFLog.debug("FLOW_TAG","MainPresenter() creazione " + this);

        this.userUseCase = userUseCase;
        this.mfaUseCase = mfaUseCase;
        this.simNotificationsUseCase = simNotificationsUseCase;
        this.eventManager = liveEventManager;
        this.ibmDeepLinkUseCase = ibmDeepLinkUseCase;
        this.retrofitWorker = retrofitWorker;
        this.headerInterceptor = headerInterceptor;
        this.rootDetection = rootDetection;
        this.swapSimUseCase = swapSimUseCase;
        this.deepLinkExecutor = deepLinkExecutor;
        this.ibmUtils = ibmUtils;
        // Passing this as the callback means DeepLinkUseCase results come back through
        // onDeepLinkHandled, onLineFound, onItemMismatch, onDeepLinkDeferred and the other
        // overrides below.
        this.deepLinkUseCase = new DeepLinkUseCase(this, userUseCase, mfaUseCase, deepLinkAnchorStatsUseCase);



        // Runs before any LiveData source below is attached.
        DataModelUtils.clearAllModels();
        // Indices 0 to 4 are the bottom-bar slots; getMenuEntry decides which menu item, if any,
        // fills each slot.
        this.firstTabEntry = this.createTabEntryData(0);
        this.secondTabEntry = this.createTabEntryData(1);
        this.thirdTabEntry = this.createTabEntryData(2);
        this.fourthTabEntry = this.createTabEntryData(3);
        this.fifthTabEntry = this.createTabEntryData(4);
        // Both mappings turn a null pair into false or null, so observers never see a null pair.
        this.menuVisible =  Transformations.map(eventManager.getReloadStatus(), MainPresenter::extractVisible);
        this.menuTitle =  Transformations.map(eventManager.getReloadStatus(), MainPresenter::extractString);
        // The status LiveData is reinterpreted as a (visible, text, dismissed) triple by
        // notificationStatus before mapping.
        this.notificationVisible = Transformations.map(notificationStatus(eventManager), MainPresenter::isNotificationVisible);
        this.notificationText = Transformations.map(notificationStatus(eventManager), MainPresenter::extractNotificationText);

        // Visibility updates come from the event manager; the second source supplies the list once
        // menuResponse has a value.
        this.bottomBarData.addSource(
                eventManager.getVisibility(), this::updateBottomBarVisible
        );
        this.bottomBarData.addSource(
                menuResponse, this::updateBottomBarMenu
        );

        // The menu is rebuilt on every SIM profile emission while menuResponse has an active
        // observer, directly or through the tab entries and bottomBarData.
        this.menuResponse.addSource(
                SimProfileDataModel .instance.getSimProfileLiveData(),
                (SimProfileMenuNotificationResponse simProfileResponse) -> {
                    onSimProfileUpdated(swapSimUseCase, userUseCase, simProfileResponse);
                }
        );
        // updateNotificationCount passes the count through unchanged and updates the launcher
        // badge as a side effect.
        this.notificationCount = Transformations.map(NotificationsDataModel.getUnreadCount(), this::updateNotificationCount);
        // Must run in the constructor, because getBannerOverlay returns null until bannerOverlay
        // is assigned.
        this.initBannerOverlay();
    }




    /**
     * TRUE means no usable menu: the response is missing or failed, a link in the chain is null,
     * or there are fewer than three bottom entries. For example, two entries give TRUE, matching
     * getMenuEntry's null for sizes 0 to 2.
     */
    private static Boolean isMenuEmpty(MenuResponse menuResponse) {
        return menuResponse == null
                || !menuResponse.isSuccess()
                || menuResponse.getMenu() == null
                || menuResponse.getMenu().getSection() == null
                || menuResponse.getMenu().getSection().getBottomMenu() == null
                || menuResponse.getMenu().getSection().getBottomMenu().size() < 3 ;
    }







    /**
     * Maps a slot index to a bottom-menu entry. For example, [A,B,C] fills slots 0, 2 and 4 with
     * A, B and C. Five or more items fill the slots by direct index, so a sixth item is never
     * shown, because the constructor only asks for slots 0 to 4.
     */
    private MenuEntry getMenuEntry(int i, MenuResponse menuResponse) {
        if (menuResponse == null || !menuResponse.isSuccess()
                || menuResponse.getMenu() == null
                || menuResponse.getMenu().getSection() == null
                || menuResponse.getMenu().getSection().getBottomMenu() == null) return null;

        // These nested checks repeat the guard above, so each of them always passes at this point.
        Menu menu = menuResponse.getMenu();
        if (menu != null) {
            Section section = menu.getSection();
            if (section != null) {
                List bottomSectionItem = section.getBottomMenu() ;

                if (bottomSectionItem != null) {
                    // Fewer than three items leaves every slot empty, which is the same cut-off
                    // isMenuEmpty uses.
                    switch (bottomSectionItem.size()) {
                        case 0:
                        case 1:
                        case 2:
                            return null;
                        case 3:
                        case 4:
                            //3,4 gives: 0, 1, 2
                            return this.pickMenuEntry(bottomSectionItem, i);

                        // The default case reaches get(i) only with i from 0 to 4, which is in
                        // range for any list of five or more items.
                        case 5:
                        default:
                            return (MenuEntry)bottomSectionItem.get(i);
                    }
                }
            }
        }
        return null;



    }

    /**
     * A null response yields null without advancing the priority manager. A non-null response that
     * cannot be shown still calls proceed(), so queued events are not held back by this overlay.
     * It is shown only while initialData is TRUE. BannerOverlayDataModel holds an untyped value;
     * anything other than a BannerOverlayResponse counts as no response.
     */
    private BannerOverlay extractBannerOverlay(Object data) {
        BannerOverlayResponse value = data instanceof BannerOverlayResponse ? (BannerOverlayResponse) data : null;
        BannerOverlay bannerOverlay = null;
        if (value != null) {
            // Boolean.TRUE.equals treats a null initialData value as false, so the overlay is
            // skipped and proceed() runs.
            if (Boolean.TRUE.equals(this.eventManager.initialData.getValue())
                    && RetrofitWorker.isResponseOk(value)
                    && value.getResult() != null && value.getResult().getBannerOverlay() != null) {
                bannerOverlay = value.getResult().getBannerOverlay();
            } else {
                this.getPriorityManager().proceed();
            }
        }
        return bannerOverlay;
    }


    /**
     * A null pair or a null first value gives false, so observers always get a non-null Boolean.
     */
    private static Boolean extractVisible(Pair<Boolean, ?> pair) {
        return pair != null ? pair.getFirst() != null && pair.getFirst() : false;
    }

    private static String extractString(Pair<?, String> pair) {
        return pair != null ? pair.getSecond() : null;
    }

    /**
     * LiveEventManager declares statusData as Triple<String, Integer, SingleLiveEvent>; the presenter
     * reads it as (visible, text, dismissed). Nothing in the app posts to it, so the view stays hidden.
     */
    @SuppressWarnings("unchecked")
    private static LiveData<Triple<Boolean, String, Boolean>> notificationStatus(LiveEventManager eventManager) {
        return (LiveData<Triple<Boolean, String, Boolean>>) (LiveData<?>) eventManager.getStatusData();
    }

    /**
     * Visible only when the third value is FALSE and the first is TRUE. For example,
     * (true,"x",false) gives true, while (true,"x",null) and (false,"x",false) give false.
     */
    private static Boolean isNotificationVisible(Triple<Boolean, String, Boolean> pair) {
        return pair != null ? pair.getThird() != null && !pair.getThird() && pair.getFirst() != null && pair.getFirst() : false;
    }


    /**
     * Text is returned only in the state where getThird() is false, the same state isNotificationVisible
     * requires.
     */
    private static String extractNotificationText(Triple<Boolean, String, Boolean> pair) {
        return (pair == null || pair.getThird() == null || pair.getThird()) ? null : pair.getSecond();
    }



    /** Private **/

    private void updateBottomBarVisible(Boolean visible) {
        // A null visibility counts as hidden when the new pair is built.
        boolean isVisible = visible != null && visible;


        Pair<Boolean, List<MenuEntry>> entry = (  Pair<Boolean, List<MenuEntry>> )this.bottomBarData.getValue();
        if (entry != null) {
            // The stored first value is never null, because it always comes from isVisible or
            // Boolean.FALSE. An equal value returns early to avoid re-emitting the same pair; a
            // null argument never matches and stores false.
            if (entry.getFirst().equals(visible)) {
                return ;
            }
            this.bottomBarData.setValue(new Pair<>(isVisible, entry.getSecond() ));
        } else {
            // No list has arrived yet, so the menu half stays null until updateBottomBarMenu runs.
            this.bottomBarData.setValue(new Pair<>(isVisible, null));
        }

    }

    /**
     * A null response, or a null at any step of the chain, throws inside the try. The exception is
     * logged and the list becomes null, so the bar then shows no entries while keeping its
     * visibility. Before any visibility is known, the bar defaults to hidden.
     */
    private void updateBottomBarMenu(MenuResponse menuResponse) {
        List<MenuEntry> bottomMenu = null;

        try {
            bottomMenu = menuResponse.getMenu().getSection().getBottomMenu();
        } catch (Exception e) {
              MyVFLog.w(TAG, "bottombarVisible onChanged menuUpdateEvent error:" + e.getMessage(), e);
        }

        Pair<Boolean, List<MenuEntry>> entry = (  Pair<Boolean, List<MenuEntry>> )this.bottomBarData.getValue();
        Pair<Boolean, List<MenuEntry> > newEntry ;

        if (entry != null) {
            newEntry = new Pair<>(entry.getFirst(), bottomMenu);
        } else {
            newEntry = new Pair<>(Boolean.FALSE, bottomMenu);
        }
        this.bottomBarData.setValue(newEntry);
    }




    /**
     * On success it publishes the menu, checks the swap result and, when there is no error, resets
     * the launch status and replays any saved intent. The home sections are set and openHomePage
     * runs even when an error was shown. On failure it ends the swap and shows the error. A null
     * response is ignored.
     */
    private void onSimProfileUpdated(SwapSimUseCase swapSimUseCase, UserUseCase userUseCase, SimProfileMenuNotificationResponse simProfileResponse) {
        MyVFLog.debug("FLOW_TAG", "menuUpdateEvent onChanged() called with: simProfileResponse = [" + simProfileResponse + "]");

        if (simProfileResponse != null) {
            VFError error;
            HomeConfigurations configurations = null;
            if (simProfileResponse.isSuccess()) {
                MenuResponse menuResponse = Utils.toMenuResponse(simProfileResponse.result.menu);
                // Published before openHomePage, further down, because that method reads bottom
                // entry 0 from menuResponse.getValue().
                this.menuResponse.setValue(menuResponse);
                ProfileFlowCompleted.getInstance().setCompleted(true);
                error = swapSimUseCase.handleSwapResponse(simProfileResponse);
                if (error == null) {
                    MenuResult menuResult = menuResponse.getMenuResult();
                    if (menuResult != null) {
                        LaunchFlowStatus launchFlowStatus = LaunchFlowStatus.getInstance();
                        this.getTealiumTracker().clearHomeContextData();
                        // Status 0 is the state processSavedIntent requires, so it must be set
                        // before the call two lines below.
                        launchFlowStatus.setStatus(0);
                        userUseCase.setCurrentMenu(menuResult.menu);
                        this.processSavedIntent(true);
                    } else {
                        this.showError(ApiError.serviceUnavailable(this.getClass().getSimpleName()));
                    }
                } else {
                    this.showError(error);
                }
                // Built after both the error and the success branch, so a successful response
                // always sets home sections even if the swap reported an error.
                configurations = new HomeConfigurations();
                configurations.setSections(simProfileResponse.result.home);
                this.openHomePage();
            } else {
                error = simProfileResponse.getError();
                if (error == null) {
                    error = ApiError.serviceUnavailable(null);
                }
                swapSimUseCase.completeSwap();
                this.showError(error);
            }
            // On failure configurations is still null, so the event manager receives null.
            this.eventManager.setConfiguration(configurations);
            // Cached responses skip the refresh; only a successful, non-cached response triggers
            // it.
            if (simProfileResponse.isSuccess() && !simProfileResponse.cached) {
                this.eventManager.triggerRefresh();
            }
            // Runs for every non-null response, success or failure.
            this.eventManager.triggerDialog();
        }
    }

    private Integer updateNotificationCount(Integer value) {
        Utils.updateNotificationBadge(this.getApplication(), value);
        return value;
    }


    /**
     * Its Boolean result is dropped by processNotificationsAsync, the only caller shown.
     */
    private Boolean processNotifications(List<String> inboxMessageIdList) {
        return removeProcessedNotifications(inboxMessageIdList);
    }

    /**
     * -2 shows the main screen and -1 calls showLoginScreen. Any other value, including
     * Integer.MIN_VALUE when handleDeepLink found no bundle, does nothing.
     */
    private void handleNotificationAction(int status) {
        if (status == -2) {
            this.showMainScreen();
        } else if (status == -1) {
            this.showLoginScreen();
        }

    }

    /**
     * Removes every inbox message and every user notification whose id is in idList. It returns
     * true for any non-null list, even when nothing matched, and false only for null. It runs on
     * an io thread when called through processNotificationsAsync.
     */
    private boolean removeProcessedNotifications(List<String> idList) {
        if (idList != null) {
            MyVFLog.debug("APIIBM - MainPresenter", "processNotificationsList() called with: idList = [" + idList + "]");

            List<InboxMessage> inboxMessageList = (List<InboxMessage>) InboxDataModel.getInstance().getMessages();

            if (inboxMessageList != null && !inboxMessageList.isEmpty()) {
                // Matches are collected first and removed afterwards; removing inside the for-each
                // loop would throw ConcurrentModificationException.
                List<InboxMessage> messagesToRemove = new ArrayList<>();

                for (InboxMessage message : inboxMessageList) {
                    if (message != null && idList.contains(message.getInboxMessageId())) {
                        messagesToRemove.add(message);
                    }
                }

                if (!messagesToRemove.isEmpty()) {
                    inboxMessageList.removeAll(messagesToRemove);
                    // The model is written back only when at least one message was removed.
                    InboxDataModel.getInstance().setMessages(inboxMessageList);
                }

                MyVFLog.debug("APIIBM - MainPresenter", "inboxMessageList processed");
            } else {
                MyVFLog.debug("APIIBM - MainPresenter", "inboxMessageList is empty");
            }

            // Reads the list through getUserItems but writes it back through setInboxItems with
            // true as the second argument.
            List<Notification> simNotifications = (List<Notification>) this.userUseCase.getUser().getUserItems();

            if (simNotifications != null && !simNotifications.isEmpty()) {
                List<Notification> notificationsToRemove = new ArrayList<>();

                for (Notification notification : simNotifications) {
                    if (notification != null && idList.contains(notification.getId())) {
                        notificationsToRemove.add(notification);
                    }
                }

                if (!notificationsToRemove.isEmpty()) {
                    simNotifications.removeAll(notificationsToRemove);
                    this.userUseCase.getUser().setInboxItems(simNotifications, true);
                }

                MyVFLog.debug("APIIBM - MainPresenter", "simNotifications processed");
            } else {
                MyVFLog.debug("APIIBM - MainPresenter", "simNotifications is empty");
            }

            return true;
        } else {
            return false;
        }
    }



    /**
     * For the "ibm" page it opens a deep-link dialog for each AcousticNotification whose id equals
     * actionId. For any other page it passes each notification with that id to the use case. The
     * loop does not stop at the first match, and the result is true if anything matched.
     */
    private boolean handleIbmNotification(String actionId, String actionPage, String data) {
        boolean ok = false;

        if (!TextUtils.isEmpty(actionId) && !TextUtils.isEmpty(actionPage)) {
            List<Notification> notifications = this.simNotificationsUseCase.getUserNotifications();

            if (notifications != null && !notifications.isEmpty()) {

                for (Notification notification : notifications) {
                    String notificationId = notification.getId();
                    if (notificationId != null) {
                        if ("ibm".equals(actionPage)) {

                            if (notification instanceof AcousticNotification && notificationId.equals(actionId)) {
                                this.view.showDeepLinkDialog(actionId, OverlayDialogUtilsKt.parsePushType(data), null);
                            } else {
                                // Skipped notifications leave ok unchanged.
                                continue;
                            }

                        } else if (!notificationId.equals(actionId)) {
                            continue;
                        } else {
                            this.simNotificationsUseCase.handleNotificationAction(notification);
                        }
                        ok = true;
                    }
                }
            }
        }
        return ok;
    }

    /**
     * When isActionAvailable is true it opens the home page and shows the entry's disabled
     * message; otherwise it toasts the action URL if that URL is non-empty. A null entry does
     * nothing.
     */
    private void openMenuEntry(MenuEntry menuEntry) {
        if (menuEntry != null) {
            if (menuEntry.isActionAvailable()) {
                this.openHomePage();
                this.view.showAlert(null, menuEntry.getDisabledMessage());
            } else {
                String actionUrl = menuEntry.getActionUrl();
                if (!TextUtils.isEmpty(actionUrl)) {
                    this.view.showToast(actionUrl);
                }
            }

        }
    }

    /**
     * Returns the first entry whose id equals linkId, with a case-sensitive match. linkId must not
     * be null; both callers pass a non-empty id.
     */
    private MenuEntry findMenuEntry(String linkId, List<MenuEntry> linkedLines) {
        if (linkedLines != null) {
            Iterator iterator = linkedLines.iterator();

            while(iterator.hasNext()) {
                MenuEntry entry = (MenuEntry)iterator.next();
                if (entry != null && linkId.equals(entry.getId())) {
                    return entry;
                }
            }
        }

        return null;
    }


    private String resolveDeepLinkPage(Uri deepLinkUri, LiveData data) {
        if (data != null) {
            String nativePage = deepLinkUri.getPath();
            if (!TextUtils.isEmpty(nativePage)) {
                MenuEntry menuEntry = (MenuEntry)data.getValue();
                if (menuEntry != null) {
                    String nativeEntryUrl = menuEntry.getActionUrl();
                    if (!TextUtils.isEmpty(nativeEntryUrl)) {
                        Uri nativeUrl = Uri.parse(nativeEntryUrl);
                        if (nativeUrl != null) {
                            String nativeManagedUrl = nativeUrl.getPath();
                            if (!TextUtils.isEmpty(nativeManagedUrl) && nativeManagedUrl.equalsIgnoreCase(nativePage)) {
                                String deepLinkMenuLabel = deepLinkUri.getQueryParameter("pageURL");
                                String nativeLabelUrl = nativeUrl.getQueryParameter("pageURL");
                                // If either side lacks pageURL, the path match alone is enough;
                                // the else branch below returns the id.
                                if (!TextUtils.isEmpty(deepLinkMenuLabel) && !TextUtils.isEmpty(nativeLabelUrl)) {
                                    Uri deepLinkMenuUrl = Uri.parse(deepLinkMenuLabel);
                                    Uri nativeLabelMenuUrl = Uri.parse(nativeLabelUrl);
                                    if (deepLinkMenuUrl != null && nativeLabelMenuUrl != null) {
                                        deepLinkMenuLabel = deepLinkMenuUrl.getPath();
                                        nativeLabelUrl = nativeLabelMenuUrl.getPath();
                                        if (!TextUtils.isEmpty(deepLinkMenuLabel) && !TextUtils.isEmpty(nativeLabelUrl)) {
                                            if (deepLinkMenuLabel.equalsIgnoreCase(nativeLabelUrl)) {
                                                return menuEntry.getId();
                                            }
                                        }
                                    }
                                } else {
                                    return menuEntry.getId();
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
      * The lambda captures index, so each tab LiveData re-runs getMenuEntry for its own slot
      * whenever menuResponse changes.
      */
     private LiveData createTabEntryData(int index) {
         return Transformations.map(this.menuResponse, (MenuResponse menuEventPair) -> {
             return this.getMenuEntry(index, menuEventPair);
         });
     }

     /**
      * The reload status is cleared and loading is hidden even for a null error. Codes 101 and 102
      * stop there; any other code switches the UI to BlockingError.
      */
     private void showError(VFError error) {
        this.eventManager.setReloadStatus(false, null);
        this.view.hideLoading();
        if (error != null) {
            switch (error.getErrorCode()) {
                case 101:
                case 102:
                    break;
                default:
                    this.update(MainUIState.BlockingError.INSTANCE);
            }
        }

    }

    /**
     * Spreads three items over slots 0, 2 and 4 and leaves slots 1 and 3 empty. With [A,B,C,D] the
     * result is A, -, B, -, C, so D has no slot.
     */
    private MenuEntry pickMenuEntry(List bottomMenu, int requestedIndex) {
        switch (requestedIndex) {
            case 0:
                return (MenuEntry)bottomMenu.get(0);
            case 1:
                return null;
            case 2:
                return (MenuEntry)bottomMenu.get(1);
            case 3:
                return null;
            case 4:
                return (MenuEntry)bottomMenu.get(2);
            default:
                return null;
        }
    }

    /**
     * The overlay only emits while getBannerOverlay's result is observed, because map is lazy.
     */
    private void initBannerOverlay() {
        this.bannerOverlay = Transformations.map(
                BannerOverlayDataModel.INSTANCE.getLiveData(),
                this::extractBannerOverlay);
    }

    /** Public  **/



    public boolean isUserReady() {
        // getUser() must not return null once userUseCase is set.
        return this.userUseCase != null && this.userUseCase.getUser().isAuthenticated();
    }


    /**
     * Switches lines only when the new msisdn differs from the current one, ignoring case. The
     * steps run in this order: mark reloading, start the swap, select the msisdn, refill tracking
     * data, clear user models, reset the priority manager, then refresh. A null current msisdn, or
     * the same one, only clears the reload status.
     */
    void selectItem(String msisdn) {
        String currentMsisdn = this.userUseCase.getUser().getCurrentMsisdn();
        MyVFLog.debug(TAG, "onItemSelected");
        if (currentMsisdn != null && !currentMsisdn.equalsIgnoreCase(msisdn)) {
            this.eventManager.setReloadStatus(true, null);
            this.swapSimUseCase.startSwapSim();
            this.userUseCase.onMsisdnSelected(msisdn);
            this.getTealiumTracker().fillAssetData();
            // User models are cleared before refreshSwapSim, so the refreshed data replaces the
            // cleared models.
            DataModelUtils.clearUserModels();
            this.getPriorityManager().reset();
            this.swapSimUseCase.refreshSwapSim();
        } else {
            this.eventManager.setReloadStatus(false, null);
        }

    }


    /**
     * Returns the setup-page URL to open, or null. A landline user is handled through the single
     * agreements action and remote config values; any other user goes through the SIM items, then
     * the landline items. Any exception, such as a missing profile value or null agreements, is
     * logged and yields null without marking the agreements seen.
     */
    String processAgreements() {
        String activeMsisdn;
        String action = null;

        try {
            if (!SimProfileDataModel.instance.getSimProfileLiveData().getValue().result.agreements.getSeen()) {
                if (this.userUseCase.getUser().isLandline()) {
                    String agreementAction = SimProfileDataModel.instance.getSimProfileLiveData().getValue().result.agreements.getAction();
                    Agreements remoteAgreements = AgreementsKt.toAgreements(RemoteConfigKt.getAgreements());
                    if (agreementAction != null) {
                        byte actionType = -1;
                        // The hash switch is backed by equals, so an unknown action, or another
                        // string with the same hash, leaves actionType at -1 and nothing is done.
                        switch(agreementAction.hashCode()) {
                            case -1914845824:
                                if (agreementAction.equals("showSetup")) {
                                    actionType = 0;
                                }
                                break;
                            case -1195741948:
                                if (agreementAction.equals("save_version_seen")) {
                                    actionType = 1;
                                }
                                break;
                            case 1574175903:
                                if (agreementAction.equals("save_version_error")) {
                                    actionType = 2;
                                }
                        }

                        switch(actionType) {
                            case 0:
                                // For landlines the URL comes from remote config, not from the
                                // response.
                                action = remoteAgreements.getConsentsSetupUrl();
                                break;
                            case 1:
                                activeMsisdn = this.userUseCase.getUser().getActiveUserItem().getMsisdn();
                                // The third argument is false for save_version_seen and true for
                                // save_version_error; case 2 below differs only in that flag.
                                this.getStorageManager().saveConsentsPageInfo(activeMsisdn, remoteAgreements.getConsentsVersion(), false);
                                break;
                            case 2:
                                activeMsisdn = this.userUseCase.getUser().getActiveUserItem().getMsisdn();
                                this.getStorageManager().saveConsentsPageInfo(activeMsisdn, remoteAgreements.getConsentsVersion(), true);
                        }
                    }
                } else {
                    AgreementsResponse agreements = SimProfileDataModel.instance.getSimProfileLiveData().getValue().result.agreements;
                    if (agreements != null) {
                        // SIM items come before landline items, so on a showSetup tie the URL
                        // from the SIM items wins. Each item's value is the line it belongs to.
                        List<AgreementsResponseItem> items = new ArrayList();
                        if (!CollectionUtils.isEmpty(agreements.getSims())) {
                            items.addAll(agreements.getSims());
                        }

                        if (!CollectionUtils.isEmpty(agreements.getLandlines())) {
                            items.addAll(agreements.getLandlines());
                        }

                        Iterator iterator = items.iterator();


                        while(iterator.hasNext()) {
                            AgreementsResponseItem ag = (AgreementsResponseItem)iterator.next();
                            if (ag != null && ag.getAction() != null) {
                                byte actionType = -1;
                                switch(ag.getAction().hashCode()) {
                                    case -1914845824:
                                        if (ag.getAction().equals("showSetup")) {
                                            actionType = 0;
                                        }
                                        break;
                                    case -1195741948:
                                        if (ag.getAction().equals("save_version_seen")) {
                                            actionType = 1;
                                        }
                                        break;
                                    case 1574175903:
                                        if (ag.getAction().equals("save_version_error")) {
                                            actionType = 2;
                                        }
                                }

                                switch(actionType) {
                                    case 0:
                                        if (TextUtils.isEmpty(action)) {
                                            action = ag.getSetupPageUrl();
                                        }
                                        break;
                                    case 1:
                                        // The item's value and version are stored; the landline
                                        // branch uses the active msisdn and the remote config
                                        // version instead.
                                        this.getStorageManager().saveConsentsPageInfo(ag.getValue(), ag.getVersion(), false);
                                        break;
                                    case 2:
                                        this.getStorageManager().saveConsentsPageInfo(ag.getValue(), ag.getVersion(), true);
                                }
                            }
                        }
                    }
                }

                // Reached whenever no exception was thrown, whatever the action was. A second call
                // with the same profile therefore returns null.
                SimProfileDataModel.instance.getSimProfileLiveData().getValue().result.agreements.setSeen(true);
            }
        } catch (Exception e) {
            MyVFLog.v(TAG, "processAgreementsDataAndGetUrl FAILED; Message = " + e.getMessage());
        }

        return action;
    }

    public void handleDeepLinkUrl(DeepLink deepLink) {
        if (deepLink != null) {
            String deepLinkUrl = deepLink.getLabel();
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                Uri deepLinkUri = Uri.parse(deepLinkUrl);
                String deepLinkPath = deepLinkUri.getPath();
                if (deepLinkPath != null) {
                    String linkId = deepLinkPath.replace("/", "");
                    if (!TextUtils.isEmpty(linkId)) {
                        IUser user = this.userUseCase.getUser();
                        List<MenuEntry> linkedLines = user.getLinkedLines();
                        MenuEntry menuEntry;
                        if (linkedLines != null) {
                            menuEntry = this.findMenuEntry(linkId, linkedLines);
                            if (menuEntry != null) {
                                this.selectedPage.setValue(menuEntry.getId());
                                this.openMenuEntry(menuEntry);
                                return;
                            }
                        }

                        List<MenuEntry> entriesList = new ArrayList();
                        List<MenuEntry> perms = user.getPermissions();
                        if (perms != null) {
                            entriesList.addAll(perms);
                        }

                        perms =  user.getMenuAuthorizations();
                        if (perms != null) {
                            entriesList.addAll(perms);
                        }

                        menuEntry = this.findMenuEntry(linkId, entriesList);
                        this.openMenuEntry(menuEntry);
                    }
                }
            }
        }

    }

    /**
     * The category is the notification id and the action must equal "ibm", ignoring case. The
     * literal "ibm" is passed on so that the case-sensitive check in handleIbmNotification matches
     * even for "IBM".
     */
    public boolean handleIbmDeepLink(DeepLink deepLink) {
        boolean ok = false;
        if (deepLink != null) {
            String actionId = deepLink.getCategory();
            String actionPage = deepLink.getAction();
            if (!TextUtils.isEmpty(actionId) && "ibm".equalsIgnoreCase(actionPage))
                ok = this.handleIbmNotification(actionId, "ibm", deepLink.getDataPayload());
        }

        return ok;
    }

    /**
     * The back trigger fires only when forced and an intent is pending. Everything else needs
     * launch status 0. A non-push intent from a non-prospect user goes straight to handleIntent.
     * Otherwise handleIntent2 runs first, and a non-push intent falls back to handleIntent when
     * handleIntent2 returns false. A push intent never reaches handleIntent here.
     */
    public void processSavedIntent(boolean forceExecution) {

        MyVFLog.debug("FLOW_TAG","MainPresenter processSavedIntent called");
        if (this.savedIntent != null && forceExecution) {
            this.eventManager.triggerBack();
        }

        if (this.userUseCase != null && LaunchFlowStatus.getInstance().getStatus() == 0) {
            MyVFLog.debug("FLOW_TAG","MainPresenter processSavedIntent EXECUTED");

            this.view.hideLoading();
            IUser user = this.userUseCase.getUser();
            this.ibmUtils.updateUserAttributes(user, this.getApplication());
            if (this.savedIntent != null) {
                boolean locationIntent = DeepLinkingUtils.isPushIntent(this.savedIntent);
                boolean shouldHandleIntent;
                if (!locationIntent && !user.isProspect()) {
                    shouldHandleIntent = true;
                } else {
                    shouldHandleIntent = !this.handleIntent2(this.savedIntent);
                }

                if (shouldHandleIntent && !locationIntent) {
                    this.handleIntent(this.savedIntent);
                }

                // Cleared only inside the status-0 branch; with any other status the intent stays
                // pending for a later call.
                this.savedIntent = null;
            }

        }
    }

    /**
     * Reloads the current line's profile, the same refresh a SIM swap ends with.
     */
    public void refreshUserData() {
        this.swapSimUseCase.refreshSwapSim();
    }

    /**
     * Clears the tokens before the user, then turns off the multi-factor flag; the loading flag is
     * shown first.
     */
    public void logout() {
        this.loadingVisible.setValue(Boolean.TRUE);
        this.headerInterceptor.clearTokens();
        this.userUseCase.clearUser();
        this.mfaUseCase.setMfaEnabled(false);
    }

    public void openSupport() {
        this.showIdLoginJunctionPage();
    }

    /**
     * Main-launch and app-deep-link intents are ignored, and an intent saved earlier is kept
     * rather than replaced.
     */
    void setLaunchIntent(Intent intent) {
        if (!IntentUtilsKt.isMainLaunchIntent(intent) && !IntentUtilsKt.isAppDeepLinkIntent(intent)) {
            this.savedIntent = intent;
        }

    }

    /**
     * The stored bundle is what hasBundle later detects in handleDeepLink.
     */
    public void saveState(Bundle icicle) {
        this.ibmDeepLinkUseCase.setBundle(icicle);
    }

    public void showMainScreen() {
        this.view.showMainScreen();
    }

    @Override
    public void onLoginRequired() {
        this.view.onStartupComplete();
    }

    public void showLoginScreen() {
        this.view.showLoading();
    }

    /**
     * Opens bottom-menu entry 0 only when its URL scheme equals "myvfit" exactly. A missing menu,
     * an empty list, or a null URL or scheme throws and goes to the catch. There a one-button
     * dialog is shown, and both of its buttons dismiss it and fire the superclass single live
     * event.
     */
    public void openHomePage() {
        try {
            String url = ((MenuEntry) this.menuResponse.getValue().getMenu().getSection().getBottomMenu().get(0)).getActionUrl();
            String scheme = Uri.parse(url).getScheme();
            if (scheme.equals("myvfit")) {
                this.deepLinkExecutor.executeAnchor(url, null, null);
            } else {
                // The throw sends a wrong scheme to the same dialog as a null path does.
                throw new Exception("Invalid url" + url);
            }
        } catch (Exception e) {
            MyVFLog.w(TAG, "showHomeAccordingUserStatus: catch error = " + e.getMessage(), e);
            final VodafoneDialog dialog = DialogManager.createOneButtonDialog(getApplication().getString(R.string.default_dialog_title),
                    getApplication().getString(R.string.error_dialog_message_timeout),
                    getApplication().getString(R.string.va_dialog_btn_close));
            dialog.setListener(new VodafoneDialog.OnPopupClickListener() {
                @Override
                public void onOk() {
                    dialog.dismiss();
                    getSingleLiveEvent().call();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                    getSingleLiveEvent().call();
                }
            });
            this.view.showDialog(dialog);
        }
    }

    /**
     * Checks tabs one, two, four and five in that order, and the first match wins; the third tab
     * is not checked. No match sets "". A null deep link posts "" with postValue, so that path may
     * be called off the main thread, while a non-null link with an empty label changes nothing.
     */
    public void handleDeepLinkUpdate(DeepLink deepLink) {
        if (deepLink != null) {
            String deepLinkUrl = deepLink.getLabel();
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                Uri deepLinkUri = Uri.parse(deepLinkUrl);
                if (deepLinkUri == null) {
                    return;
                }

                String menuId = this.resolveDeepLinkPage(deepLinkUri, this.firstTabEntry);
                if (menuId == null) {
                    menuId = this.resolveDeepLinkPage(deepLinkUri, this.secondTabEntry);
                    if (menuId == null) {
                        menuId = this.resolveDeepLinkPage(deepLinkUri, this.fourthTabEntry);
                        if (menuId == null) {
                            menuId = this.resolveDeepLinkPage(deepLinkUri, this.fifthTabEntry);
                        }
                    }
                }

                if (menuId != null) {
                    this.selectedPage.setValue(menuId);
                } else {
                    this.selectedPage.setValue("");
                }
            }
        } else {
            this.selectedPage.postValue("");
        }

    }

    @Override
    public void onShowMessage(int message) {
        this.openHomePage();
        this.view.showPage(message);
    }

    /**
     * The callable runs on the io scheduler and its Boolean result is discarded, since subscribe
     * has no consumer.
     */
    public void processNotificationsAsync(final List<String> idList) {
        Observable.fromCallable(() -> {
            return processNotifications(idList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }



    @Override
    public void onEnrichedRequired() {
        this.view.refreshUser();
    }

    /**
     * A pending bundle takes priority: its resolved link replaces the argument, its status is
     * read, and reset() ensures it is consumed only once. A non-null link goes to DeepLinkUseCase
     * and is tracked as an anchor; a null one opens position 0 and acts on the status. It returns
     * false on the null path.
     */
    public boolean handleDeepLink(DeepLink deepLink) {
        boolean requestedPage = false;
        int ibmStatus = Integer.MIN_VALUE;
        if (this.ibmDeepLinkUseCase.hasBundle()) {
            this.ibmDeepLinkUseCase.resolveDeepLink();
            deepLink = this.ibmDeepLinkUseCase.getDeepLink();
            ibmStatus = this.ibmDeepLinkUseCase.getStatus();
            this.ibmDeepLinkUseCase.reset();
        }

        if (deepLink != null) {
            requestedPage = this.deepLinkUseCase.handleDeepLink(deepLink);
            trackAnchor(deepLink);
        } else {
            this.view.openDeepLinkAt(0, null);
            this.handleNotificationAction(ibmStatus);
        }

        return requestedPage;
    }




    /**
     * Once the warning has been recorded, the && stops before rootDetection.isRooted() is called.
     */
    public boolean isDeviceRooted() {
        return !this.getStorageManager().isRootDetectionDialogViewed() && this.rootDetection.isRooted();
    }

    /**
     * Records that the root warning was shown, so isDeviceRooted stops asking again.
     */
    public void acknowledgeRootWarning() {
        this.getStorageManager().setRootDetectionDialogViewed();
    }

    @Override
    public void onLineFound(String msisdn) {
        this.selectItem(msisdn);
    }

    @Override
    public void onItemMismatch(String item) {
        // The screen is finished before the line switch starts.
        this.view.finishScreen();
        this.selectItem(item);
    }


    @Override
    public void onDeepLinkDeferred(DeepLink deepLink) {
        this.view.openDeepLink(deepLink);
    }

    public LiveData<BannerOverlay> getBannerOverlay() {
        return this.bannerOverlay;
    }

    public LiveData getFirstTabEntry() {
        return this.firstTabEntry;
    }

    public LiveData getSecondTabEntry() {
        return this.secondTabEntry;
    }

    public LiveData getThirdTabEntry() {
        return this.thirdTabEntry;
    }

    public LiveData getFourthTabEntry() {
        return this.fourthTabEntry;
    }

    public LiveData getFifthTabEntry() {
        return this.fifthTabEntry;
    }
    public MutableLiveData<String> getSessionState() {
        return this.sessionState;
    }

    @Override
    protected void onCleared() {
        // The final fields, such as notificationCount and eventManager, are kept. Every LiveData
        // nulled below makes its getter return null afterwards.
        super.onCleared();
        MyVFLog.debug("FLOW_TAG", "onCleared "+ this);
        this.deepLinkUseCase = null;
        this.ibmDeepLinkUseCase = null;
        this.menuVisible = null;
        this.menuTitle = null;
        this.notificationVisible = null;
        this.notificationText = null;
        this.simNotificationsUseCase = null;
        this.retrofitWorker = null;
        this.savedIntent = null;
        this.sessionState = null;
        this.firstTabEntry = null;
        this.secondTabEntry = null;
        this.thirdTabEntry = null;
        this.fourthTabEntry = null;
        this.fifthTabEntry = null;
        this.selectedPage = null;
        this.bottomBarData = null;
        this.menuResponse = null;

    }

    /**
     * Each call builds a new LiveData. Its TRUE value means the menu is empty or has fewer than
     * three entries, as defined by isMenuEmpty.
     */
    public LiveData<Boolean> getMenuItems() {
        return Transformations.map(this.menuResponse, MainPresenter::isMenuEmpty);
    }

    public LiveData getNotificationCount() {
        return this.notificationCount;
    }





    /**
     * The pending link from DeepLinkUseCase is the default. A data URI replaces it, and a
     * non-hierarchical URI such as mailto:x returns false after the pending link has already been
     * consumed. A push bundle with appAlreadyOpened fires appAlreadyOpenedEvent and returns false.
     * Otherwise the event is queued and the pending link is still handled.
     */
    boolean handleIntent2(Intent intent) {
        Uri uri = null;
        Bundle bundle = null;
        if (intent != null) {
            uri = intent.getData();
            bundle  = intent.getExtras();
            if(uri!=null)
            {
                MyVFLog.debug("ANCHORS_TAG",uri.toString());
            }
        }

        DeepLink deepLink = this.deepLinkUseCase.consumePendingLink();
        if (uri != null) {
            if (!uri.isHierarchical()) {
                return false;
            }

            CrashlyticsKt.setStringCustomKey("anchor_uri", uri.toString());
            deepLink = DeepLinkingUtilsKt.parseDeepLink(uri);
        } else if (bundle != null  && DeepLinkingUtils.isPushBundle(bundle) ) {

            if (bundle.getBoolean("appAlreadyOpened", false)) {
                this.appAlreadyOpenedEvent.call();
                return false;
            } else {
                // bundle.clone() is a shallow copy, so later changes to the intent's extras map do
                // not reach the queued event.
                this.getPriorityManager().registerEvent(EventEnum.PUSH, true, new Pair<>(deepLink, bundle.clone()), true);
            }
        }

        return handleDeepLink(deepLink);
    }



    /**
     * Non-push intents that handleIntent2 could not handle fall back to handleIntent; push intents
     * do not.
     */
    void handleDeepLinkIntent(Intent intent) {

        if (intent != null) {
            boolean ok = this.handleIntent2(intent);

            if (!ok) {
                if (!DeepLinkingUtils.isPushIntent(intent)) {
                    this.handleIntent(intent);
                }
            }
        }

    }

    @Override
    public void onDeepLinkHandled(DeepLink deepLink) {
        // The link type selects the position passed to openDeepLinkAt.
        int nativeId = deepLink.getLinkType();
        String nativeUrl = deepLink.getPathKey();
        MyVFLog.debug(TAG, "showDeepLink nativeId=" + nativeId + " pageUrl=" + nativeUrl);
        // For this link type, a non-empty referrer is shown as a snackbar; otherwise the origin
        // and fallback go to a message dialog.
        if (deepLink.isTypeThirtySix()) {
            String referrer = deepLink.getReferrer();
            if (TextUtils.isEmpty(referrer)) {
                this.view.showMessageDialog(deepLink.getOrigin(), deepLink.getFallback());
            } else {
                this.view.showSnackbar(referrer);
            }

        } else {
            this.view.openDeepLinkAt(nativeId, deepLink);
        }
    }



    /**
     * Returns true when the remote config preferences hold at least one entry, and false when they
     * are empty or reading them throws.
     */
    public boolean isRemoteConfigEmpty() {
        try {
            return !RemoteConfigKt.getPreferences().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
