package it.vodafone.my190.events;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.f.j;
import android.view.View;

import it.vodafone.my190.MyVodafoneApplication;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.model.login.LoginRequest;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.config.model.HomeVisibility;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.network.TextFormatter;
import it.vodafone.my190.model.payload.JsFunctionCall;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.middlecards.CardMessage;
import it.vodafone.my190.presentation.view.HelpBubbleView;

import java.util.HashMap;
import java.util.List;

/**
 * Process-wide singleton holding the observable UI state and one-shot events that screens share.
 */
public class   AppViewModel {

    private static AppViewModel instance;

    /**
     * Fields of type SingleLiveEvent deliver each value once to one observer. Plain ones keep
     * their value for later observers.
     */
    private n<EnvironmentInfo> netStatus = new n<>();
    private SingleLiveEvent<Boolean> toggleFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    private n<HashMap<String, String>> extraParams = new n<>();
    private n<j<Boolean, String>> statusMessage = new n<>();
    private n<Triple<Boolean, String, Boolean>> statusTriple = new n<>();
    private n<Drawable> iconDrawable = new n<>();
    private SingleLiveEvent<LoginRequest> detailEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    private n<String> title = new n<>();
    private n<String> subtitle = new n<>();
    private n<CharSequence> message = new n<>();
    private n<Boolean> buttonEnabled = new n<>();
    private n<Boolean> progressVisible = new n<>();
    private n<Boolean> bannerVisible = new n<>();
    private n<Boolean> tooltipVisible = new n<>();
    private n<Boolean> dialogVisible = new n<>();
    private n<HelpBubbleView.BubbleParams> helpBubbleState = new n<>();
    private SingleLiveEvent<String> screenName = new SingleLiveEvent<>();
    private SingleLiveEvent<FlowStep> flowStep = new SingleLiveEvent<>();
    private SingleLiveEvent<OverlayFragment> dialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<InboxMessage> pollResult = new SingleLiveEvent<>();
    private n<Integer> selectedTab = new n<>();
    private n<Rect> highlightRect = new n<>();

    private SingleLiveEvent<Boolean> refreshFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> reloadFlag = new SingleLiveEvent<>();
    private n<HomeVisibility> errorInfo = new n<>();
    private SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();

    /**
     * Public fields are observed and set directly, with no accessor methods.
     */
    public SingleLiveEvent<View> viewEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> startEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> clickEvent = new SingleLiveEvent<>();
    public n<Boolean> expandedState = new n<>();

    public n<Float> alpha = new n<>();
    public n<Float> scale = new n<>();
    public n<Float> translation = new n<>();

    /**
     * Pairs a fragment with the JS call that belongs to it.
     */
    private SingleLiveEvent<j<Fragment, JsFunctionCall>> fragmentEvent = new SingleLiveEvent<>();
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
     * The third element is the event on which the reply for this message and page is sent.
     */
    private SingleLiveEvent<Triple<String, Integer, SingleLiveEvent<JsFunctionCall>>> pendingTriple = new SingleLiveEvent<>();

    private SingleLiveEvent<j<String, Integer>> pairEvent = new SingleLiveEvent<>();
    private n<String> logMessage = new n<>();

    private SingleLiveEvent<Void> openEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> settingsEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> skipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public n<j<LoadingState,String>> titleByScreen = new n<>();
    public n<Triple<LoadingState,Integer,List<String>>> listByScreen = new n<>();
    public n<j<LoadingState,String>> subtitleByScreen = new n<>();
    public n<j<LoadingState,CardMessage>> cardByScreen= new n<>();

    /**
     * Declared with the base type but built as SingleLiveEvent, so each loading state is delivered
     * only once.
     */
    public n<LoadingState> screenOpened = new SingleLiveEvent<>();
    public n<LoadingState> screenClosed = new SingleLiveEvent<>();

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
        overlayVisible.a(visible);
    }

    public SingleLiveEvent<Void> getOverlayEvent() {
        return overlayEvent;
    }

    public void fireOverlayEvent() {
        overlayEvent.call();
    }

    public SingleLiveEvent<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean visible) {
        headerVisible.a(visible);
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

    public void setUriEvent(Uri uri) { uriEvent.a(uri); }

    public SingleLiveEvent<Uri> getDeepLinkEvent() {
        return deepLinkEvent;
    }

    public n<EnvironmentInfo> getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(EnvironmentInfo netStatus) {
        this.netStatus.b(netStatus);
    }

    public SingleLiveEvent<Boolean> getToggleFlag() {
        return toggleFlag;
    }

    public void toggle() {
        // An unset (null) flag counts as false, so the first call stores true.
        Boolean flag = toggleFlag.a();
        toggleFlag.b(flag == null || !flag);
    }


    public void setStatusMessage(boolean visible, String message) {
        // Each call wraps visibility and text in a new pair.
        statusMessage.b(new j<Boolean, String>(visible, message));

    }

    public n<j<Boolean, String>> getStatusMessage() {
        return statusMessage;
    }

    public n<Triple<Boolean, String, Boolean>> getStatusTriple() {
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

    public n<Drawable> getIconDrawable() {
        return iconDrawable;
    }

    public void setDetailEvent(LoginRequest loginParams) {
        detailEvent.b(loginParams);
    }

    public SingleLiveEvent<LoginRequest> getDetailEvent() {
        return detailEvent;
    }

    public n<HashMap<String, String>> getExtraParams() {
        return extraParams;
    }

    public void putExtraParam(String key, String value) {
        HashMap<String, String> params;
        // Starts from an empty map when nothing is stored yet. Otherwise it copies the current
        // map, so the stored instance is never changed in place and observers receive a new map.
        if (extraParams == null || extraParams.a() == null)
            params = new HashMap<>();
        else
            params = new HashMap<>(extraParams.a());
        params.put(key, value);
        this.extraParams.b(params);
    }

    public void setTitle(String title) {
        this.title.b(title);
    }

    public n<String> getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.b(subtitle);
    }

    public n<String> getSubtitle() {
        return subtitle;
    }

    public n<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean isEnabled) {
        buttonEnabled.b(isEnabled);
    }

    public n<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean isVisible) {
        progressVisible.b(isVisible);
    }

    public n<CharSequence> getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message.b(message);
    }

    public void setBannerVisible(boolean visible) {
        this.bannerVisible.b(visible);
    }

    public LiveData<Boolean> getBannerVisible() {
        return bannerVisible;
    }

    public n<Boolean> getTooltipVisible() {
        return tooltipVisible;
    }

    public void setTooltipVisible(boolean visible) {
        this.tooltipVisible.b(visible);
    }

    public SingleLiveEvent<FlowStep> getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(FlowStep flowStep) {
        // Same as postFlowStep(flowStep, false).
        this.postFlowStep(flowStep, false);
    }

    /**
     * isEvent selects which of the two update paths of the event is used.
     */
    public void postFlowStep(FlowStep flowStep, boolean isEvent) {
        if (isEvent)
            this.flowStep.a(flowStep);
        else
            this.flowStep.b(flowStep);
    }

    public SingleLiveEvent<String> getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName.a(screenName);
    }

    public void fireRefreshEvent() {
        refreshEvent.call();
    }

    public LiveData<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public void setDialogEvent(OverlayFragment eventData) {
        dialogEvent.b(eventData);
    }

    public LiveData<OverlayFragment> getDialogEvent() {
        return dialogEvent;
    }

    public SingleLiveEvent<InboxMessage> getPollResult() {
        return pollResult;
    }

    public n<Integer> getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int tab, boolean isEvent) {
        if (isEvent)
            this.selectedTab.a(tab);
        else
            this.selectedTab.b(tab);
        // The tab is saved on every call, whichever path isEvent chose.
        TextFormatter.saveSelectedTab(MyVodafoneApplication.getInstance(), tab);
    }

    /**
     * Steps of the startup flow, from none started to completed.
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
        this.errorInfo.b(errorInfo);
    }

    public LiveData<HomeVisibility> getErrorInfo() {
        return errorInfo;
    }

    public void setFragmentEvent(Fragment fragment, JsFunctionCall jsFunctionCall) {
        fragmentEvent.b(new j<Fragment, JsFunctionCall>(fragment,jsFunctionCall));
    }

    public SingleLiveEvent<j<Fragment, JsFunctionCall>> getFragmentEvent() {
        return fragmentEvent;
    }

    public void setPushedFragment(Fragment fragment) {
        pushedFragment.b(fragment);
    }

    public SingleLiveEvent<Fragment> getPushedFragment() {
        return pushedFragment;
    }

    public void setResultTriple(boolean result,int statusCode,String message) {
        // Holds the outcome, status code and message as one value, so observers see them together.
        resultTriple.b(new Triple<>(result,statusCode,message));
    }

    public SingleLiveEvent<Triple<Boolean, Integer, String>> getResultTriple() {
        return resultTriple;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount.b(badgeCount);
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
        urlEvent.b(strUrl);
    }

    public SingleLiveEvent<String> getUrlEvent() {
        return urlEvent;
    }

    public void setToastEvent(String strMessage) {
        toastEvent.b(strMessage);
    }

    public LiveData<String> getToastEvent() {
        return toastEvent;
    }

    public LiveData<Boolean> getWifiEvent() {
        return wifiEvent;
    }

    public void setWifiEvent(boolean isGranted) { wifiEvent.a(isGranted); }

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

    public void setPendingTriple(String message,int currentPage, SingleLiveEvent<JsFunctionCall> callback) {
        // The message, current page and reply event are sent as one triple.
        pendingTriple.b(new Triple<>(message,currentPage,callback));
    }

    public void setPairEvent(String timeStamp, int algoID) {
        // Bundles the timestamp with the algorithm id.
        pairEvent.b(new j<String, Integer>(timeStamp, algoID));
    }

    public LiveData<j<String,Integer>> getPairEvent() { return pairEvent; }

    public SingleLiveEvent<Void> getOpenEvent() {
        return openEvent;
    }

    public void fireOpenEvent() {
        openEvent.call();
    }

    public SingleLiveEvent<Void> getSettingsEvent(){ return settingsEvent; }

    public void fireSettingsEvent() {settingsEvent.call();}

    public void setTitleByScreen(LoadingState loadingState, String title) {
        titleByScreen.b(new j<>(loadingState,title));
    }

    public void setListByScreen(LoadingState loadingState, Integer page, List<String> pageList) {
        listByScreen.b(new Triple<>(loadingState,page,pageList));
    }

    public void setSubtitleByScreen(LoadingState loadingState, String subtitle) {
        subtitleByScreen.b(new j<>(loadingState,subtitle));
    }

    public void setScreenOpened(LoadingState loadingState) {
        screenOpened.b(loadingState);
    }

    public void setScreenClosed(LoadingState loadingState) {
        screenClosed.b(loadingState);
    }

    public void setCardByScreen(LoadingState loadingState, CardMessage card) {
        cardByScreen.a(new j<>(loadingState,card));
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

    public void setLogMessage(String connectionInfo) {
        logMessage.b(connectionInfo);
    }

    public n<String> getLogMessage() {
        return logMessage;
    }
}
