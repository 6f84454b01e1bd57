/*
 * Base for the app's screens. It inflates the subclass layout and tracks a screen view each time
 * the fragment starts or is unhidden. When the fragment becomes visible, it keeps the bubble state
 * and the host's title in step. Hilt injects the tracker, event manager, deep-link executor and
 * string provider during attach, before onCreate uses the executor to build the survey manager.
 * Hosts can hand in LiveData for progress and title: setProgressData must come before postLoading,
 * while updateTitle skips a missing title holder.
 */
package it.vodafone.my190.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.MyVFLog;
import it.vodafone.common.StringProvider;
import it.vodafone.common.TrackerInterface;
import it.vodafone.common.TrackerState;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.overlay.OverlayDialogInterface;
import it.vodafone.my190.stickyfeed.domain.usecases.NativeSurveyManager;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.HashMap;

@AndroidEntryPoint
public abstract class BaseFragment extends Hilt_BaseFragment implements TrackerInterface {
    private static final String TAG = "BaseFragment";
    protected TobiBubbleViewModel tobiViewModel;
    protected LiveEventManager liveEventManager;
    protected TealiumTracker tealiumTracker;
    protected DeepLinkExecutor deepLinkExecutor;
    protected StringProvider stringProvider;
    private TrackerState trackerState;
    private NativeSurveyManager surveyManager;
    private MutableLiveData<Boolean> progressData;
    private MutableLiveData<String> titleData;

    protected abstract int getLayoutId();

    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped with ViewModelProvider(this), so each fragment instance owns its own bubble view
        // model.
        this.tobiViewModel = new ViewModelProvider(this).get(TobiBubbleViewModel.class);
        // deepLinkExecutor is already set here because injection runs in onAttach, which precedes
        // onCreate.
        this.surveyManager = new NativeSurveyManager(this.deepLinkExecutor);
        this.surveyManager.observeSurveyData(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.isInFragmentContainer();
    }

    public boolean isInFragmentContainer() {
        return this.getId() == R.id.fragmentContainer;
    }

    protected void setLoadingState(boolean state) {
        this.tobiViewModel.loadingState.setValue(state);
    }

    /**
     * If this fragment is leaving because its parent overlay dialog is being removed, an alpha
     * animation from 1 to 1, lasting the short default duration, keeps it fully visible while the
     * parent exits. Every other transition uses the default animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parentFragment = this.getParentFragment();

        // Keep the child visible while its overlay parent is being removed
        if (!enter && parentFragment != null && parentFragment.isRemoving()
                && parentFragment instanceof OverlayDialogInterface) {
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(getResources().getInteger(R.integer.animation_default_duration_short));
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.trackView();
    }

    public void trackView() {
        MyVFLog.debug(TAG, "trackView() called (" + this.getClass() + ")");
        this.trackScreen(this.getTrackingCategory(), this.getTrackingAction(), this.getTrackingParams());
    }

    /**
     * Raw map that starts empty and is filled by addCampaignParams; subclasses can override this
     * to add screen-specific keys.
     */
    protected HashMap getTrackingParams() {
        HashMap map = new HashMap();
        this.addCampaignParams(map);
        return map;
    }

    public abstract String getTrackingCategory();

    public abstract String getTrackingAction();

    protected void trackScreen(String category, String action, HashMap map) {
        // Nothing is sent unless both category and action are non-empty, so a subclass returning
        // an empty one opts out of view tracking.
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(action)) {
            this.tealiumTracker.trackView(category, action, map);
        }
    }

    protected void trackEvent(String category, String action, String name, HashMap map) {
        // Events need a category and a name but not an action; an empty action is still forwarded.
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(name)) {
            this.tealiumTracker.trackEvent(category, action, name, map);
        }
    }

    @Override
    public void onDestroy() {
        this.surveyManager.resetTimer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden skips the title and bubble update; onHiddenChanged does
        // that once it is shown.
        if (!this.isHidden()) {
            this.onFragmentShown();
        }
    }

    private void onFragmentShown() {
        this.updateTitle(Utils.formatText(this.getTitle()).toString());

        // Failures, such as requireView with no view or a parent that is not a ViewGroup, are
        // logged instead of thrown, and the title has already been updated by then.
        try {
            final ViewGroup parentView = (ViewGroup) this.requireView().getParent();
            final boolean isOutsideOverlay = parentView.getId() != R.id.overlayContainer;
            // Only top-level fragments whose view is outside the overlay container set the bubble
            // state.
            if (isOutsideOverlay && getParentFragment() == null) {
                this.liveEventManager.setBubbleEnabled(this.isBubbleEnabled());
            }
        } catch (Exception e) {
            MyVFLog.error(TAG, e.getMessage(), e);
        }

    }

    protected String getTitle() {
        return "";
    }

    public void onVisible() {
    }

    public void onHidden() {
    }

    protected void handleDeepLink(Uri deeplinkUri) {
        this.deepLinkExecutor.execute(deeplinkUri, null, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyVFLog.debug(TAG, "onHiddenChanged() called with: hidden = [" + hidden + "] (" + this.getClass() + ")");
        if (!hidden) {
            final Fragment parentFragment = this.getParentFragment();
            final boolean isDefaultFragment = parentFragment == null;

            // Top-level fragments only refresh the bubble, while children of an overlay dialog
            // take the full onFragmentShown path, title included. Other children only track the
            // view.
            if (isDefaultFragment) {
                this.liveEventManager.setBubbleEnabled(this.isBubbleEnabled());
            } else if (parentFragment instanceof OverlayDialogInterface) {
                onFragmentShown();
            }

            this.trackView();
        }
    }

    public boolean isBubbleEnabled() {
        return true;
    }

    public void setTrackerState(String action, String referer, HashMap params) {
        this.trackerState = new TrackerState(action, referer, params);
    }

    public void setProgressData(MutableLiveData<Boolean> progressData) {
        this.progressData = progressData;
    }

    public void postLoading(boolean flag) {
        // setProgressData must be called first. postValue hands the flag to the main thread, so
        // callers may be on any thread.
        this.progressData.postValue(flag);
    }

    public void setTitleData(MutableLiveData<String> titleData) {
        this.titleData = titleData;
    }

    public void updateTitle(String title) {
        if (this.titleData != null) this.titleData.setValue(title);
    }
}
