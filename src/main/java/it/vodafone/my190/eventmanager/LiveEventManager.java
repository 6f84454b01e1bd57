/*
 * Holds the app-wide LiveData channels that screens use to signal each other: one side calls a
 * setter or trigger, and other screens observe the matching getter. SingleLiveEvent fields carry
 * one-shot events such as navigation, retry or back, delivered once to one observer. Plain
 * MutableLiveData fields keep their last value and replay it to each new observer. Setters that
 * use setValue must run on the main thread, while those that use postValue can run on any thread
 * and deliver later, keeping only the last of several quick posts.
 */
package it.vodafone.my190.eventmanager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.common.LoadingStatus;
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardTagInfo;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.model.hybrid.JsBridgeData;
import it.vodafone.my190.model.net.configuration.HomeConfigurations;
import it.vodafone.my190.overlay.OverlayDialogInterface;

import java.util.List;

import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.Triple;

@Singleton
public class LiveEventManager {


    private final SingleLiveEvent<Boolean> toggle = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> enabled = new SingleLiveEvent<>(true);
    /**
     * tagInfo and several other public fields below are not final; assigning a new instance would
     * leave existing observers watching the old one.
     */
    public MutableLiveData<Pair<LoadingStatus, MiddleCardTagInfo>> tagInfo = new MutableLiveData<>();
    private final SingleLiveEvent<Triple<String, Integer, SingleLiveEvent>> trigger = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> visibility = new MutableLiveData<>();
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    public MutableLiveData<Pair<LoadingStatus, String>> statusMessage = new MutableLiveData<>();
    public MutableLiveData<Triple<LoadingStatus, Integer, List>> listData = new MutableLiveData<>();
    public MutableLiveData<Boolean> initialData = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData but built as SingleLiveEvent, so setLoadingStatus goes through
     * the overriding setValue and each status is delivered only once; statusUpdate below works the
     * same way.
     */
    public MutableLiveData<LoadingStatus> loadingStatus = new SingleLiveEvent<>();
    public MutableLiveData<LoadingStatus> statusUpdate = new SingleLiveEvent<>();
    private final MutableLiveData<UserItem> userItem = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<String, Integer>> tag = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> retry = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> back = new SingleLiveEvent<>();
    private final SingleLiveEvent<Fragment> navigation = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> dialog = new SingleLiveEvent<>();
    private final SingleLiveEvent<OverlayDialogInterface> overlay = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> dismiss = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> refresh = new SingleLiveEvent<>();
    /** The main screen's own event: the home's refresh is a different one. */
    private final SingleLiveEvent<Void> stickyFeedRedirect = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> reload = new SingleLiveEvent<>();
    private final MutableLiveData<Pair<Boolean, String>> reloadStatus = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<Fragment, JsBridgeData>> fragmentEvent = new SingleLiveEvent<>();
    private final MutableLiveData<HomeConfigurations> configuration = new MutableLiveData<>();
    /**
     * Backs setProgressVisible; despite the name, it is separate from SingleLiveEvent's internal
     * pending flag.
     */
    public final MutableLiveData<Boolean> pending=new MutableLiveData<>();
    private final MutableLiveData<Boolean> overlayClosed = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> flag=new SingleLiveEvent<>();
    private final MutableLiveData<Pair<LoadingStatus, String>> error = new MutableLiveData<>();

    private final MutableLiveData<Triple<String, Integer, SingleLiveEvent>> statusData = new MutableLiveData<>();



    public LiveEventManager() { }

    /**
     * postValue lets a background thread change progress visibility; if two values are posted
     * before the main thread runs, only the second reaches observers.
     */
    public void setProgressVisible(boolean visible) {
        pending.postValue(visible);
    }

    public void setOverlayClosed(boolean closed) {
        overlayClosed.postValue(closed);
    }

    public void setFlag(boolean b){
        flag.setValue(b);
    }

    public LiveData<Boolean> getFlag(){
        return flag;
    }
    public MutableLiveData<Boolean> getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visible) {
        visibility.postValue(visible);
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // postValue on a SingleLiveEvent still ends in its overriding setValue on the main thread,
        // so the pending flag is raised there and the value is delivered once.
        this.enabled.postValue(enabled);
    }

    /**
     * enabled tells whether the current screen shows the assistant bubble; each top-level fragment
     * sets it when shown.
     */
    public void setBubbleEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public MutableLiveData<Pair<LoadingStatus, String>> getError() {
        return error;
    }

    /**
     * Posted, so it can be called from any thread; the status and id form one Pair that is kept as
     * the last value and also reaches new observers of getError().
     */
    public void setError(LoadingStatus status, String id) {
        error.postValue(new Pair<LoadingStatus,String>(status,id));
    }

    public LiveData<Pair<String, Integer>> getTag() {
        return tag;
    }

    /**
     * Main-thread only because of setValue; the area id and position travel together as one Pair,
     * so an observer never sees one without the other.
     */
    public void setTag(String areaId, int position) {
        tag.setValue(new Pair<>(areaId, position));
    }

    public MutableLiveData<Triple<String, Integer, SingleLiveEvent>> getStatusData() {
        return statusData;
    }

    public SingleLiveEvent<Void> getRetry() {
        return retry;
    }

    /**
     * call() sets null, so observers of retry receive a null Void; triggerBack, triggerDialog,
     * triggerRefresh and triggerReload work the same way.
     */
    public void triggerRetry() {
        retry.call();
    }

    public SingleLiveEvent<Fragment> getNavigation() {
        return navigation;
    }

    /**
     * The fragment is held as the event's value, so this singleton keeps referencing it until
     * another value replaces it.
     */
    public void setNavigation(Fragment navigationPage) {
        this.navigation.setValue(navigationPage);
    }

    public SingleLiveEvent<Void> getBack() {
        return back;
    }

    public void triggerBack() {
        back.call();
    }



    public SingleLiveEvent<Void> getDialog() {
        return dialog;
    }

    public void triggerDialog() {
        dialog.call();
    }

    public LiveData<OverlayDialogInterface> getOverlay() {
        return overlay;
    }

    public void setOverlay(OverlayDialogInterface overlay) {
        this.overlay.setValue(overlay);
    }

    public SingleLiveEvent getDismiss() {
        return dismiss;
    }

    public LiveData<Void> getRefresh() {
        return refresh;
    }

    public void triggerRefresh() {
        refresh.call();
    }

    public LiveData<Void> getStickyFeedRedirectEvent() {
        return stickyFeedRedirect;
    }

    public LiveData<Void> getReload() {
        return reload;
    }

    public void triggerReload() {
        reload.call();
    }

    public MutableLiveData<Pair<Boolean, String>> getReloadStatus() {
        return reloadStatus;
    }

    public void setReloadStatus(boolean reload, String id) {
        reloadStatus.postValue(new Pair<>(reload, id));
    }

    public SingleLiveEvent<Pair<Fragment, JsBridgeData>> getFragmentEvent() {
        return fragmentEvent;
    }

    public void setFragmentEvent(Fragment page, JsBridgeData data) {
        fragmentEvent.setValue(new Pair<>(page, data));
    }

    public LiveData<HomeConfigurations> getConfiguration() {
        return configuration;
    }

    public void setConfiguration(HomeConfigurations presentationData) {
        this.configuration.setValue(presentationData);
    }

    public SingleLiveEvent getMessage() {
        return message;
    }

    public void setMessage(String callBack) {
        message.setValue(callBack);
    }

    public LiveData<Triple<String, Integer, SingleLiveEvent>> getTrigger() {
        return trigger;
    }

    /**
     * Bundles the callback, the position and the card's own SingleLiveEvent into one Triple,
     * delivered once to one observer.
     */
    public void setTrigger(String callback, int position, SingleLiveEvent cardTrigger) {
        trigger.setValue(new Triple<>(callback, position, cardTrigger));
    }

    public SingleLiveEvent<Boolean> getToggle() { 
        return toggle;
    }

    /**
     * Starting from no value, the first call sets true, the second false and the third true.
     * Because the next value is computed from getValue(), it alternates correctly even when no
     * observer consumed the previous one.
     */
    public void toggle() {
        // Check if toggle.value != null else init to false
        Boolean toggle_value = toggle.getValue();

        if (toggle_value == null) {
            toggle_value = false;
        }
        this.toggle.setValue(!toggle_value);
    }

    public MutableLiveData<UserItem> getUserItem() {
        return userItem;
    }

    public void setUserItem(UserItem user) {
        this.userItem.setValue(user);
    }

    public void setTagInfo(LoadingStatus status,MiddleCardTagInfo tagInfo) {
        this.tagInfo.postValue(new Pair<>(status, tagInfo));
    }

    public void setStatusUpdate(LoadingStatus status) {
        this.statusUpdate.setValue(status);
    }

    /**
     * The list is stored by reference inside the Triple, so later changes to that list are visible
     * to whoever reads listData.
     */
    public void setListData(LoadingStatus status, Integer totalSize, List list) {
        this.listData.setValue(new Triple<>(status, totalSize, list));
    }

    public void setStatusMessage(LoadingStatus status, String callBack) {
        this.statusMessage.setValue(new Pair<>(status, callBack));
    }

    public void setLoadingStatus(LoadingStatus loadingStatus) {
        this.loadingStatus.setValue(loadingStatus);
    }

}
