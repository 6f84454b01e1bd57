/*
 * Runs the app startup sequence and reports its outcome to a FlowCallback. startFlow resets the
 * flow step and checks for an app version change. When LaunchController says login is needed, it
 * starts a session, clearing cached etags after a version change; otherwise it goes to
 * startPushFlow, which sends changed device parameters, syncs the push inbox and requests start
 * data. onStartFlowPerformed screens the GuestAuthResponse popup, then either shows the welcome
 * flow or stores the configuration and tells the callback whether login or terms come next.
 * SHOW_ADV is set only once both the inbox sync and onStartFlowCompleted have happened, in either
 * order.
 */
package it.vodafone.my190.domain.flow;

import android.text.TextUtils;

import com.lorvozo.util.CollectionUtils2;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import push.inbox.client.api.InboxMessageStore;
import push.inbox.client.api.RequestParams;
import push.inbox.client.api.InboxClient;

import it.vodafone.my190.core.AudioCache;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.selection.SelectionStore;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.launch.LaunchController;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.config.model.ActionLink;
import it.vodafone.my190.model.net.config.model.AppConfiguration;
import it.vodafone.my190.model.net.config.model.AppSkeletonConfig;
import it.vodafone.my190.model.net.config.model.ConfigResponse;
import it.vodafone.my190.model.net.config.model.PathParam;
import it.vodafone.my190.model.net.config.model.TobiConfig;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.preferences.ConfigPreferences;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.pushibm.PushMessageHelper;
import it.vodafone.my190.store.ItemRepository;
import it.vodafone.my190.store.ObjectListStore;
import it.vodafone.my190.store.WelcomeStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartupFlow implements ContractsRepository {

    private LaunchController launchManager;
    private ServiceHolder navigator;
    private AppViewModel stateMachine;
    private FlowCallback callback;
    /**
     * Set only by cancel and never cleared, so after cancel the guarded steps stay disabled for
     * the rest of this object's life.
     */
    private boolean stopped;

    /**
     * Both flags are cleared in startPushFlow and right after SHOW_ADV is set, so each push flow
     * starts with both false.
     */
    private boolean startupFlowEnded = false;
    private boolean advertisementReady = false;

    public StartupFlow(ApiClient requestFactory, DeviceHeaderInterceptor deviceHeaderInterceptor, AppViewModel stateMachine, ServiceHolder navigator) {
        this.stateMachine = stateMachine;
        this.navigator = navigator;
        launchManager = new LaunchController(requestFactory, deviceHeaderInterceptor);
        stopped = false;
    }

    /**
     * Collects the path of every whitelisted PathParam from the stored configuration; returns an
     * empty list when no configuration or list is stored.
     */
    public static List<String> getPhoneNumbers() {
        List<String> phoneWhiteList = new ArrayList<>();
        AppConfiguration configuration = ConfigPreferences.getInstance().getConfigurationResponse();
        if (configuration != null) {
            List<PathParam> pathParamList = configuration.pathParamWhiteList;

            if (pathParamList != null) {
                for (PathParam param : pathParamList) {
                    phoneWhiteList.add(param.path);
                }
            }
        }

        return phoneWhiteList;
    }

    @Override
    public void startFlow(FlowCallback callback) {
        PresentationState presentationState = PresentationState.getInstance();
        Logger2.info("FLOW_TAG", "doStartupFlow() called with: callback = [" + callback + "]" +
                "  isStartupFlowEnded() " + presentationState.isIdle() +
                "  shouldDoRegister() " + launchManager.needsLogin() +
                " isNewVersion()" + launchManager.hasVersionChanged());

        // Kept for the handlers that run after this call: resolveStartFlow, applyConfiguration and
        // onFlowError all report through it.
        this.callback = callback;

        //reset
        stateMachine.setFlowStep(AppViewModel.FlowStep.NO_FLOW_STARTED);

        launchManager.checkAppVersionChange();
        PresentationState.getInstance().setTimestamp(0L);
        AppPreferences pref = AppPreferences.getInstance();
        pref.setFingerprintDialog(true);

        stateMachine.setFlowStep(AppViewModel.FlowStep.SHOW_SPLASH);
        launchManager.loadBusinessPage();
        launchManager.saveTutorialFlags();

        presentationState.setCounter(1);

        // Example: when login is needed after an update, the configuration etag and the tutorial,
        // menu skeleton, like-moment and chatbot etags are set to empty, then a session starts.
        // When no login is needed, the push flow starts directly and no session is started here.
        if (launchManager.needsLogin()) {
            if (launchManager.hasVersionChanged()) {
                ConfigPreferences.getInstance().setConfigurationsEtag("");
                pref.setEtagTutorial("");
                pref.setEtagMenuSkeleton("");
                pref.setEtagLikeMoment("");
                pref.setEtagChatbotConfiguration("");
            }
            launchSplash();
        } else {
            startPushFlow();
        }
    }

    private void launchSplash() {
        if (stopped) return;
        // Launch session
        launchManager.startSession();
    }

    @Override
    public void pauseFlow() {
        launchManager.saveAppVersion();
    }

    @Override
    public void resumeFlow() {
        launchManager.clearToken();
    }

    @Override
    public void prepareLaunch() {
        if (stopped) return;
        launchManager.saveLaunchData();
    }

    private void syncPreferences() {
        if (stopped) return;

        // Only the parameters that differ from the last stored device update are sent, with the
        // full current map passed alongside. Example: if one parameter changed, map holds that one
        // entry and updateProfile runs; with a null or empty diff nothing is sent.
        Map<String, Object> originalMap = AppPreferences.getInstance().getLastDeviceUpdateRequest();
        Map<String, Object> currentMap = Utils.getDeviceParams();

        Map<String, Object> map = Utils.diffParams(originalMap, currentMap);

        if (map != null && !map.isEmpty()) {
            launchManager.updateProfile(map, currentMap);
        }
    }

    @Override
    public void startPushFlow() {
        if (stopped) return;
        // Both readiness flags start false, so the advertising waits for this run's inbox sync and
        // its onStartFlowCompleted.
        advertisementReady = false;
        startupFlowEnded = false;
        syncPreferences();
        PushMessageHelper.sync(new InboxClient.SyncCallback() {
            @Override
            public void onSuccess(List<RequestParams> messages, int size, long durationMs) {
                List<RequestParams> clone = PushMessageHelper.filterActive(messages);
                InboxMessageStore.getInstance().setMessages(clone);
                advertisementReady = true;
                checkAndLaunchAdv();
                trackPushResult(true, size, durationMs);
            }

            @Override
            public void onFailure(int size, long durationMs, String details) {
                // A failed sync still counts as ready, so an inbox failure never holds back the
                // advertising step; the stored messages are left untouched.
                advertisementReady = true;
                checkAndLaunchAdv();
                trackPushResult(false, size, durationMs);
            }
        });
        // Requested once the sync call returns; it does not depend on the sync outcome.
        launchManager.loadStartData();
    }

    @Override
    public void onStartFlowPerformed(GuestAuthResponse response) {
        // Only a response with no mapped error and no blocking popup continues.
        boolean continueFlow = resolveStartFlow(response);

        if (continueFlow) {
            try {
                // A present welcome flow takes over the rest of startup, so the configuration is
                // not applied on this path.
                boolean isShowingSplash = applyWelcomeFlow(response.getSession());
                if (isShowingSplash) return;

                if (!applyConfiguration(response.getSession())) {
                    onFlowError((Counter) null);
                    Logger2.error("FLOW_TAG", "continueflow is FALSE");
                }
            } catch (Throwable e) {
                Logger2.error("FLOW_TAG", "onStartFlowPerformed FAILED; Message = " + e.getMessage());
                onFlowError((Counter) null);
            }
        }
    }

    private boolean applyWelcomeFlow(ConfigResponse config) throws Exception {
        if (config == null) {
            Logger2.error("FLOW_TAG", "dxlConfiguration == null");
            throw new IllegalArgumentException();
        }

        AppConfiguration info = config.getResult();
        if (info == null) {
            Logger2.error("FLOW_TAG", "dxlConfiguration.getResult() == null");
            throw new IllegalArgumentException();
        }

        if (info.welcomeFlow == null) {
            Logger2.error("FLOW_TAG", "dxlConfiguration.getResult().welcomeFlow == null");
            throw new IllegalArgumentException();
        }

        // The welcome screen is shown only when welcomeFlow has items with welcome data; otherwise
        // false sends onStartFlowPerformed on to applyConfiguration.
        if (info.welcomeFlow.getItems() != null && info.welcomeFlow.getItems().getWelcome() != null) {
            WelcomeStore.getInstance().setWelcomeData(info.welcomeFlow.getItems());

            stateMachine.setFlowStep(AppViewModel.FlowStep.SHOW_SPLASH);

            launchManager.loadWelcomePage();

            // First-launch setup runs only for users that LaunchController reports as not logged
            // in.
            if (launchManager.isNotLoggedIn()) launchManager.initFirstLaunch();

            setFlowTracking(true);

            return true;
        }

        return false;
    }

    @Override
    public void onStartFlowCompleted() {
        Logger2.info("FLOW_TAG", "startFlowCompleted() called");
        // Pairs with the inbox sync callbacks: whichever of the two finishes last triggers
        // SHOW_ADV.
        startupFlowEnded = true;
        checkAndLaunchAdv();
    }

    private boolean resolveStartFlow(GuestAuthResponse response) {
        // Continues only when the response is non-null and mapError returns no Counter; otherwise
        // that Counter, possibly null, goes to onFlowError.
        Counter error = ApiClient.mapError(response);
        if (response != null && error == null) {
            GuestAuthResponse.AuthResult result = response.result;

            List<InboxMessage> infoPopups = null;
            List<InboxMessage> blockingPopups = null;

            if (result != null && result.popup != null) {
                InboxMessage popup = result.popup;
                // Blocking is tested first, so a popup that is both blocking and dismissible
                // counts as blocking, and one that is neither is dropped. Each list holds at most
                // this one popup.
                if (popup.isBlocking()) {
                    if (blockingPopups == null) {
                        blockingPopups = new ArrayList<>();
                    }
                    blockingPopups.add(popup);
                } else if (popup.isDismissible()) {
                    if (infoPopups == null) {
                        infoPopups = new ArrayList<>();
                    }
                    infoPopups.add(popup);
                }
            }

            if (CollectionUtils2.isNotEmpty(infoPopups)) {
                SelectionStore.getInstance().setItems(infoPopups);
            }

            // Example: a dismissible popup goes to SelectionStore and true is returned; a blocking
            // popup is passed to showError2 and false stops the flow.
            if (CollectionUtils2.isEmpty(blockingPopups)) {
                return true;
            }

            callback.showError2(blockingPopups.get(0));
        } else {
            onFlowError(error);
        }

        return false;
    }

    private boolean applyConfiguration(ConfigResponse config) {
        // Returns true only when config, its result and the callback are all non-null, after
        // onFlowReady has been called.
        if (config != null) {
            AppConfiguration info = config.getResult();
            if (info != null) {
                storeUserProfile(config);
                // onPreFlowNotify fires before the crash-reporting preference is stored and before
                // the login or terms decision.
                if (info.crashReportingEnabled) {
                    FlowCallback callback = this.callback;
                    if (callback != null) {
                        callback.onPreFlowNotify();
                    }
                }

                AppPreferences.getInstance().setCrashlyticsEnabled(info.crashReportingEnabled);

                // netperformEnabled picks the next step: true marks SessionInfo active and asks
                // for login; false marks it inactive and asks for terms.
                if (info.netperformEnabled) {
                    notifyLoginRequired();
                } else {
                    notifyTermsRequired();
                }

                // Settings are stored after the login or terms callback has fired and before
                // onFlowReady.
                storeAppSettings(config);
                FlowCallback callback = this.callback;
                if (callback != null) {
                    callback.onFlowReady();
                    return true;
                }
            }
        }
        return false;
    }

    private void storeAppSettings(ConfigResponse config) {
        ConfigPreferences preferences = ConfigPreferences.getInstance();
        AppConfiguration configuration = config.getResult();
        // changePassword and actions are read without null checks; an exception from a missing one
        // propagates to the catch in onStartFlowPerformed.
        preferences.setOptValidations(configuration.changePassword.validations);
        preferences.setMainTutorialEnabled(configuration.changePassword.mainTutorialEnabled);
        preferences.setOtpInfoString(configuration.changePassword.info);
        preferences.setIbmConfiguration(configuration.ibmConfiguration);
        ActionLink invoiceLink = configuration.actions.lastInvoice;
        if (invoiceLink != null) {
            preferences.setLastInvoiceAction(invoiceLink.url);
        }

        // Failures while storing the full configuration or the alert delay are ignored, so the
        // remaining settings are still stored.
        try {
            preferences.setConfigurationResponse(configuration);
        } catch (Throwable t) {
        }

        try {
            preferences.setAlertDelay(configuration.delayAlert);
        } catch (Throwable t) {
        }

        String address_Book_Msisdn_Regex = null;
        Map<String, String> regexList = configuration.regexList;
        if (regexList != null && regexList.containsKey("addressBookMsisdn")) {
            address_Book_Msisdn_Regex = regexList.get("addressBookMsisdn");
        }

        // A missing or empty addressBookMsisdn regex falls back to the default. The default
        // accepts an optional 0039 or +39 prefix, then a 3 and two digits, then 6 to 8 digits; for
        // example, +393401234567 matches.
        address_Book_Msisdn_Regex = TextUtils.isEmpty(address_Book_Msisdn_Regex) ? "^(((00|\\+)39)|(00|\\+)39)?(3[1234567890]{2})\\d{6,8}$" : address_Book_Msisdn_Regex;
        preferences.setAddressbookRegex(address_Book_Msisdn_Regex);

        String mIconType = null;

        TobiConfig tobi = configuration.tobi;
        // The audio download and the icon come only from a present tobi block; without one, or
        // with an empty icon, the icon type is stored as "default".
        if (tobi != null) {
            mIconType = tobi.icon;
            AudioCache.downloadAudio(tobi.audioPath, AudioCache.audioDirectory());
        }
        AppPreferences.getInstance().setTobiIconType(TextUtils.isEmpty(mIconType) ? "default" : mIconType);

        // Runs after the changePassword flag was stored, so when tutorials is present its
        // enabledAtStartup value overwrites mainTutorialEnabled.
        if (configuration.tutorials != null) {
            preferences.setMainTutorialEnabled(configuration.tutorials.enabledAtStartup);
        }
    }

    private void storeUserProfile(ConfigResponse dxlConfiguration) {
        // Stores the skeleton's feature map, home configuration and menu. If anything throws, such
        // as a missing appSkeleton, ItemRepository gets an empty MenuResult, and settings stored
        // before the failure stay in place.
        try {
            AppSkeletonConfig appSkeletonConfig = dxlConfiguration.getResult().appSkeleton;
            MenuResponse response = appSkeletonConfig.menu;
            AppPreferences pref = AppPreferences.getInstance();
            pref.setDynamicTutorialListDetails(appSkeletonConfig.featureMap);
            pref.setHomeConfiguration(appSkeletonConfig.home);
            PresentationState.getInstance().setConfig(response);
            MenuResult menuResult = Utils.toMenuResult(response, null);
            menuResult.setLoaded(true);
            ObjectListStore.getInstance().setData(appSkeletonConfig.home);
            ItemRepository.getInstance().setData(menuResult);
        } catch (Throwable throwable) {
            ItemRepository.getInstance().setData(new MenuResult());
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFlowError(Counter counter) {
        // Copies the field to a local so the null check and the call use the same reference.
        FlowCallback callback = this.callback;
        if (callback != null) callback.onFlowError(counter);
    }

    // The advertising is shown only once both the startup flow and the inbox sync have finished.
    private synchronized void checkAndLaunchAdv() {
        Logger2.info("FLOW_TAG", "checkAndLaunchADV() called " + advertisementReady +
                " " + startupFlowEnded);
        // Example: the sync finishes first (advertisementReady true, startupFlowEnded false) and
        // nothing happens; onStartFlowCompleted then makes both true, so SHOW_ADV is set and both
        // flags are cleared.
        if (advertisementReady && startupFlowEnded) {
            advertisementReady = false;
            startupFlowEnded = false;
            AppViewModel.getInstance().setFlowStep(AppViewModel.FlowStep.SHOW_ADV);
        }
    }

    private void trackPushResult(boolean success, int size, long durationMs) {
        // Analytics errors are swallowed, so event tracking cannot interrupt the flow.
        try {
            CustomEvent event = new CustomEvent("IMC inbox result");
            event.putCustomAttribute("status", success ? "success" : "failure");
            event.putCustomAttribute("size", size);
            event.putCustomAttribute("ms", durationMs);
            Answers.getInstance().logCustom(event);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyLoginRequired() {
        SessionInfo.getInstance().setActive(true);
        callback.onLoginRequired();
    }

    private void notifyTermsRequired() {
        SessionInfo.getInstance().setActive(false);
        callback.onTermsRequired();
    }

    @Override
    public void cancel() {
        // Only the steps that test stopped are affected; the response handlers and the advertising
        // check keep running.
        stopped = true;
    }

    @Override
    public void showAdvertising() {
        launchManager.setLoggedIn(true);
    }

    public void setFlowTracking(boolean validated) {
        launchManager.setTermsAccepted(validated);
    }
}
