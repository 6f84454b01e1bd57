/*
 * Holds, for the whole process, the LiveData objects that screens use to share state and events.
 * MutableLiveData fields keep their latest value and hand it to every new observer.
 * SingleLiveEvent fields deliver each value once, for commands such as navigation, dialogs and
 * toasts. Setters using setValue, and every fire method through call(), must run on the main
 * thread, since LiveData throws otherwise. Setters using postValue may run on any thread, deliver
 * later, and keep only the last of several quick posts. Some public fields are aliases of others,
 * so a write under either name reaches the same observers.
 */
package it.vodafone.my190.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.core.util.Pair;
import android.view.View;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.model.login.LoginRequest;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.config.model.HomeVisibility;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.payload.JsFunctionCall;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.middlecards.CardMessage;
import it.vodafone.my190.presentation.view.HelpBubbleView;

import java.util.HashMap;
import java.util.List;

/**
 * Singleton: the constructor is private and getInstance creates the instance lazily, without
 * locking.
 */
public class   AppViewModel {

    private static AppViewModel instance;

    /**
     * Keeps the latest EnvironmentInfo, which a newly attached observer receives at once.
     */
    private MutableLiveData<EnvironmentInfo> netStatus = new MutableLiveData<>();
    /**
     * One-shot delivery, yet toggle() still reads the last value through getValue(), which stays
     * set after delivery.
     */
    private SingleLiveEvent<Boolean> toggleFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    private MutableLiveData<HashMap<String, String>> extraParams = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean, String>> statusMessage = new MutableLiveData<>();
    private MutableLiveData<Triple<Boolean, String, Boolean>> statusTriple = new MutableLiveData<>();
    private MutableLiveData<Drawable> iconDrawable = new MutableLiveData<>();
    private SingleLiveEvent<LoginRequest> detailEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> subtitle = new MutableLiveData<>();
    private MutableLiveData<CharSequence> message = new MutableLiveData<>();
    private MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> tooltipVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();
    private MutableLiveData<HelpBubbleView.BubbleParams> helpBubbleState = new MutableLiveData<>();
    private SingleLiveEvent<String> screenName = new SingleLiveEvent<>();
    private SingleLiveEvent<FlowStep> flowStep = new SingleLiveEvent<>();
    private SingleLiveEvent<OverlayFragment> dialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<InboxMessage> pollResult = new SingleLiveEvent<>();
    private MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    private MutableLiveData<Rect> highlightRect = new MutableLiveData<>();

    /**
     * Neither flag has a setter here; producers write through the object returned by
     * getRefreshFlag or getReloadFlag.
     */
    private SingleLiveEvent<Boolean> refreshFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> reloadFlag = new SingleLiveEvent<>();
    private MutableLiveData<HomeVisibility> errorInfo = new MutableLiveData<>();
    private SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<View> viewEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> startEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> clickEvent = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> expandedState = new MutableLiveData<>();

    /**
     * Must stay declared before the alias fields below, which copy these references when the
     * instance is built. Field initializers run in textual order, so moving these below the
     * aliases would leave the aliases null.
     */
    public MutableLiveData<Float> alpha = new MutableLiveData<>();
    public MutableLiveData<Float> scale = new MutableLiveData<>();
    public MutableLiveData<Float> translation = new MutableLiveData<>();

    /* Values bound by the older main and alerts layouts. */

    /** Vertical offset of the alerts banner (the same LiveData as translation). */
    public final MutableLiveData<Float> translationY = translation;
    /** Whether the alerts banner is shown (the same LiveData as the banner visibility). */
    public final MutableLiveData<Boolean> visible = bannerVisible;
    /** Opacity of an alert element (the same LiveData as alpha). */
    public final MutableLiveData<Float> transparency = alpha;
    /** Label of the alerts banner's action. */
    private final MutableLiveData<String> actionText = new MutableLiveData<>();
    /** Whether the toolbar's menu and account buttons are shown. */
    private final MutableLiveData<Boolean> menuVisible = new MutableLiveData<>(true);
    /**
     * Both toolbar flags start at true, so the buttons show before any screen sets them.
     */
    private final MutableLiveData<Boolean> accountVisible = new MutableLiveData<>(true);
    /** Toolbar clicks; the host screen observes them. */
    public final SingleLiveEvent<Void> menuClickEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> accountClickEvent = new SingleLiveEvent<>();

    private SingleLiveEvent<Pair<Fragment, JsFunctionCall>> fragmentEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Fragment> pushedFragment = new SingleLiveEvent<>();
    private SingleLiveEvent<Triple<Boolean, Integer, String>> resultTriple = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> badgeCount = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> splashEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> termsEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> advEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> urlEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();

    private SingleLiveEvent<Boolean> wifiEvent = new SingleLiveEvent<>();

    private SingleLiveEvent<Void> tutorialEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> completedEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();

    /**
     * The third element is the SingleLiveEvent<JsFunctionCall> that setPendingTriple takes as
     * callback. It gives the receiver of this event a channel to answer on.
     */
    private SingleLiveEvent<Triple<String, Integer, SingleLiveEvent<JsFunctionCall>>> pendingTriple = new SingleLiveEvent<>();

    private SingleLiveEvent<Pair<String, Integer>> pairEvent = new SingleLiveEvent<>();
    private MutableLiveData<String> logMessage = new MutableLiveData<>();

    private SingleLiveEvent<Void> openEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> settingsEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> skipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public MutableLiveData<Pair<LoadingState,String>> titleByScreen = new MutableLiveData<>();
    public MutableLiveData<Triple<LoadingState,Integer,List<String>>> listByScreen = new MutableLiveData<>();
    public MutableLiveData<Pair<LoadingState,String>> subtitleByScreen = new MutableLiveData<>();
    public MutableLiveData<Pair<LoadingState,CardMessage>> cardByScreen= new MutableLiveData<>();

    /**
     * Declared as MutableLiveData but built as SingleLiveEvent, so each loading state still
     * reaches one observer once. setScreenOpened's setValue dispatches to the override.
     */
    public MutableLiveData<LoadingState> screenOpened = new SingleLiveEvent<>();
    public MutableLiveData<LoadingState> screenClosed = new SingleLiveEvent<>();

    private SingleLiveEvent<Boolean> overlayVisible = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> overlayEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> headerVisible = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> headerEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> footerEvent = new SingleLiveEvent<>();

    private SingleLiveEvent<Uri> uriEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Uri> deepLinkEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> rateEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<Boolean> getOverlayVisible() {
        return overlayVisible;
    }

    public void setOverlayVisible(boolean visible) {
        // Uses postValue, so it may be called off the main thread; observers see the value later
        // on the main thread.
        overlayVisible.postValue(visible);
    }

    public SingleLiveEvent<Void> getOverlayEvent() {
        return overlayEvent;
    }

    public void fireOverlayEvent() {
        // call() sends null through setValue, so observers learn only that the event happened; it
        // must run on the main thread.
        overlayEvent.call();
    }

    public SingleLiveEvent<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean visible) {
        headerVisible.postValue(visible);
    }

    public SingleLiveEvent<Void> getHeaderEvent() {
        return headerEvent;
    }

    public void fireHeaderEvent() {
        headerEvent.call();
    }

    public SingleLiveEvent<Void> getFooterEvent() {
        return footerEvent;
    }

    public void fireFooterEvent() {
        footerEvent.call();
    }

    public SingleLiveEvent<Uri> getUriEvent() { return uriEvent; }

    /**
     * Posted, so any thread may report a Uri.
     */
    public void setUriEvent(Uri uri) { uriEvent.postValue(uri); }

    /**
     * No setter; producers write through the returned event.
     */
    public SingleLiveEvent<Uri> getDeepLinkEvent() {
        return deepLinkEvent;
    }

    public MutableLiveData<EnvironmentInfo> getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(EnvironmentInfo netStatus) {
        // Uses setValue, so it must run on the main thread.
        this.netStatus.setValue(netStatus);
    }

    public SingleLiveEvent<Boolean> getToggleFlag() {
        return toggleFlag;
    }

    /**
     * Null (never set) or false becomes true, and true becomes false. Example: the first call sets
     * true, the second false. Each flip is delivered once.
     */
    public void toggle() {
        Boolean flag = toggleFlag.getValue();
        toggleFlag.setValue(flag == null || !flag);
    }


    public void setStatusMessage(boolean visible, String message) {
        // Visibility and text travel together in one Pair, so an observer never sees one updated
        // without the other.
        statusMessage.setValue(new Pair<Boolean, String>(visible, message));

    }

    public MutableLiveData<Pair<Boolean, String>> getStatusMessage() {
        return statusMessage;
    }

    /**
     * No setter; callers update it through the returned object.
     */
    public MutableLiveData<Triple<Boolean, String, Boolean>> getStatusTriple() {
        return statusTriple;
    }


    public static AppViewModel getInstance() {
        if (instance == null) instance = new AppViewModel();
        return instance;
    }

    private AppViewModel() {
    }

    public void fireCloseEvent() {
        closeEvent.call();
    }

    public SingleLiveEvent<Void> getCloseEvent() {
        return closeEvent;
    }

    public MutableLiveData<Drawable> getIconDrawable() {
        return iconDrawable;
    }

    /**
     * Overloaded by argument type. A LoginRequest fires the one-shot detailEvent, while a
     * LoadingState (below) sets detailState, which keeps its value. A bare null argument does not
     * compile, because both overloads match it.
     */
    public void setDetailEvent(LoginRequest loginParams) {
        detailEvent.setValue(loginParams);
    }

    public SingleLiveEvent<LoginRequest> getDetailEvent() {
        return detailEvent;
    }

    /** Loading state of the counters detail (convergence status) shown on the home screen. */
    private final MutableLiveData<LoadingState> detailState = new MutableLiveData<>();

    public void setDetailEvent(LoadingState state) {
        detailState.setValue(state);
    }

    public MutableLiveData<LoadingState> getDetailState() {
        return detailState;
    }

    public MutableLiveData<HashMap<String, String>> getExtraParams() {
        return extraParams;
    }

    /**
     * Copy-on-write: each call builds a new map from the current one plus the entry, so a map an
     * observer already holds is never changed in place. Example: with {a=1}, putExtraParam("b",
     * "2") publishes a new {a=1, b=2}. Putting the same key again replaces its value. HashMap
     * accepts null keys and values.
     */
    public void putExtraParam(String key, String value) {
        HashMap<String, String> params;
        if (extraParams == null || extraParams.getValue() == null)
            params = new HashMap<>();
        else
            params = new HashMap<>(extraParams.getValue());
        params.put(key, value);
        this.extraParams.setValue(params);
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.setValue(subtitle);
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean isEnabled) {
        buttonEnabled.setValue(isEnabled);
    }

    public MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean isVisible) {
        progressVisible.setValue(isVisible);
    }

    public MutableLiveData<CharSequence> getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message.setValue(message);
    }

    public void setBannerVisible(boolean visible) {
        this.bannerVisible.setValue(visible);
    }

    public LiveData<Boolean> getBannerVisible() {
        return bannerVisible;
    }

    public MutableLiveData<Boolean> getTooltipVisible() {
        return tooltipVisible;
    }

    public void setTooltipVisible(boolean visible) {
        this.tooltipVisible.setValue(visible);
    }

    public SingleLiveEvent<FlowStep> getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(FlowStep flowStep) {
        // Always uses setValue, so main thread only; from other threads, call postFlowStep(step,
        // true).
        this.postFlowStep(flowStep, false);
    }

    /**
     * isEvent picks the delivery path. true posts the step from any thread for later delivery;
     * false sets it at once and needs the main thread.
     */
    public void postFlowStep(FlowStep flowStep, boolean isEvent) {
        if (isEvent)
            this.flowStep.postValue(flowStep);
        else
            this.flowStep.setValue(flowStep);
    }

    public SingleLiveEvent<String> getScreenName() {
        return screenName;
    }

    /**
     * Posted, so screen names may be reported from any thread.
     */
    public void setScreenName(String screenName) {
        this.screenName.postValue(screenName);
    }

    public void fireRefreshEvent() {
        refreshEvent.call();
    }

    public LiveData<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public void setDialogEvent(OverlayFragment eventData) {
        dialogEvent.setValue(eventData);
    }

    public LiveData<OverlayFragment> getDialogEvent() {
        return dialogEvent;
    }

    /**
     * No setter; producers write results through the returned event.
     */
    public SingleLiveEvent<InboxMessage> getPollResult() {
        return pollResult;
    }

    public MutableLiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int tab, boolean isEvent) {
        if (isEvent)
            this.selectedTab.postValue(tab);
        else
            this.selectedTab.setValue(tab);
        // Persists the tab at once through Utils.saveSelectedTab, even when the LiveData update is
        // posted and reaches observers later.
        Utils.saveSelectedTab(MyVodafoneApplication.getInstance(), tab);
    }

    /**
     * Values carried by flowStep; each one is delivered once.
     */
    public enum FlowStep {
        NO_FLOW_STARTED, SHOW_SPLASH, SHOW_TERMS_CONDITIONS, SHOW_ADV, SHOW_TUTORIAL, SHOW_TURN_OFF_WIFI, FLOW_COMPLETED }

    public SingleLiveEvent<Boolean> getRefreshFlag() {
        return refreshFlag;
    }

    public SingleLiveEvent<Boolean> getReloadFlag() {
        return reloadFlag;
    }

    public void setErrorInfo(HomeVisibility errorInfo) {
        this.errorInfo.setValue(errorInfo);
    }

    public LiveData<HomeVisibility> getErrorInfo() {
        return errorInfo;
    }

    /**
     * Pairs the fragment with the JS call, so the observer gets both in one delivery.
     */
    public void setFragmentEvent(Fragment fragment, JsFunctionCall jsFunctionCall) {
        fragmentEvent.setValue(new Pair<Fragment, JsFunctionCall>(fragment,jsFunctionCall));
    }

    public SingleLiveEvent<Pair<Fragment, JsFunctionCall>> getFragmentEvent() {
        return fragmentEvent;
    }

    public void setPushedFragment(Fragment fragment) {
        pushedFragment.setValue(fragment);
    }

    public SingleLiveEvent<Fragment> getPushedFragment() {
        return pushedFragment;
    }

    /**
     * statusCode is boxed to Integer inside the Triple; the whole triple is delivered once.
     */
    public void setResultTriple(boolean result,int statusCode,String message) {
        resultTriple.setValue(new Triple<>(result,statusCode,message));
    }

    public SingleLiveEvent<Triple<Boolean, Integer, String>> getResultTriple() {
        return resultTriple;
    }

    /**
     * badgeCount is a SingleLiveEvent shared with getCounter. Observers attached through either
     * getter share one pending flag, so each count reaches only the first observer that consumes
     * it.
     */
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount.setValue(badgeCount);
    }

    public SingleLiveEvent<Integer> getBadgeCount() {
        return badgeCount;
    }

    public void fireReloadEvent() {
        reloadEvent.call();
    }

    public LiveData<Void> getReloadEvent() {
        return reloadEvent;
    }

    public void fireSplashEvent() {
        splashEvent.call();
    }

    public SingleLiveEvent<Void> getSplashEvent() {
        return splashEvent;
    }

    public void fireTermsEvent() {
        termsEvent.call();
    }

    public SingleLiveEvent<Void> getTermsEvent() {
        return termsEvent;
    }

    public void fireAdvEvent() {
        advEvent.call();
    }

    public SingleLiveEvent<Void> getAdvEvent() {
        return advEvent;
    }

    public void setUrlEvent(String strUrl) {
        urlEvent.setValue(strUrl);
    }

    public SingleLiveEvent<String> getUrlEvent() {
        return urlEvent;
    }

    public void setToastEvent(String strMessage) {
        toastEvent.setValue(strMessage);
    }

    public LiveData<String> getToastEvent() {
        return toastEvent;
    }

    public LiveData<Boolean> getWifiEvent() {
        return wifiEvent;
    }

    /**
     * Posted, so the result may be reported from any thread.
     */
    public void setWifiEvent(boolean isGranted) { wifiEvent.postValue(isGranted); }

    public LiveData<Void> getCompletedEvent() {
        return completedEvent;
    }

    public void fireCompletedEvent() {
        completedEvent.call();
    }

    public LiveData<Void> getTutorialEvent() {
        return tutorialEvent;
    }

    public void fireTutorialEvent() { tutorialEvent.call(); }

    public LiveData<Void> getRetryEvent() { return retryEvent; }

    public void fireRetryEvent() { retryEvent.call();  }

    public LiveData<Triple<String, Integer,SingleLiveEvent<JsFunctionCall>>> getPendingTriple() {
        return pendingTriple;
    }

    /**
     * Bundles message, page number and callback into one Triple delivered once; main thread only.
     */
    public void setPendingTriple(String message,int currentPage, SingleLiveEvent<JsFunctionCall> callback) {
        pendingTriple.setValue(new Triple<>(message,currentPage,callback));
    }

    /**
     * Wraps the two values in one Pair, boxing algoID; main thread only.
     */
    public void setPairEvent(String timeStamp, int algoID) {
        pairEvent.setValue(new Pair<String, Integer>(timeStamp, algoID));
    }

    public LiveData<Pair<String,Integer>> getPairEvent() { return pairEvent; }

    public SingleLiveEvent<Void> getOpenEvent() {
        return openEvent;
    }

    public void fireOpenEvent() {
        openEvent.call();
    }

    public SingleLiveEvent<Void> getSettingsEvent(){ return settingsEvent; }

    public void fireSettingsEvent() {settingsEvent.call();}

    /**
     * Each ByScreen setter wraps its payload together with a LoadingState in one Pair or Triple.
     * All of them use setValue, except setCardByScreen, which posts.
     */
    public void setTitleByScreen(LoadingState loadingState, String title) {
        titleByScreen.setValue(new Pair<>(loadingState,title));
    }

    public void setListByScreen(LoadingState loadingState, Integer page, List<String> pageList) {
        listByScreen.setValue(new Triple<>(loadingState,page,pageList));
    }

    public void setSubtitleByScreen(LoadingState loadingState, String subtitle) {
        subtitleByScreen.setValue(new Pair<>(loadingState,subtitle));
    }

    public void setScreenOpened(LoadingState loadingState) {
        screenOpened.setValue(loadingState);
    }

    public void setScreenClosed(LoadingState loadingState) {
        screenClosed.setValue(loadingState);
    }

    public void setCardByScreen(LoadingState loadingState, CardMessage card) {
        // Posted, so cards may be published from any thread; several quick posts deliver only the
        // last card.
        cardByScreen.postValue(new Pair<>(loadingState,card));
    }

    public LiveData<Void> getRateEvent() {
        return rateEvent;
    }

    public void fireRateEvent() {
        rateEvent.call();
    }

    public LiveData<Void> getShareEvent() {
        return shareEvent;
    }

    public void fireShareEvent() {
        shareEvent.call();
    }

    /**
     * Keeps the latest string, which is replayed to each new observer.
     */
    public void setLogMessage(String connectionInfo) {
        logMessage.setValue(connectionInfo);
    }

    public MutableLiveData<String> getLogMessage() {
        return logMessage;
    }

    public MutableLiveData<String> getActionText() {
        return actionText;
    }

    public MutableLiveData<Boolean> getMenuVisible() {
        return menuVisible;
    }

    public MutableLiveData<Boolean> getAccountVisible() {
        return accountVisible;
    }

    public void onMenuClick() {
        // Fires through call(), so it runs setValue and needs the main thread, as click handlers
        // on Android do.
        menuClickEvent.call();
    }

    public void onAccountClick() {
        accountClickEvent.call();
    }

    /** The unread count shown on the notifications tab (the same LiveData as getBadgeCount). */
    public MutableLiveData<Integer> getCounter() {
        // Returned as MutableLiveData, so callers can set the count directly without going through
        // setBadgeCount.
        return badgeCount;
    }
}
