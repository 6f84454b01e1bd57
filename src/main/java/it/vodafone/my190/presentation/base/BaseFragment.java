/*
 * Base for app fragments that handles screen tracking, the shared title and toolbar state, and a
 * loading flag. Subclasses give a layout id, page and section names and a screen tag. onStart and
 * each un-hide call trackView(), which sends the names, plus any icmp argument, to
 * AnalyticsTracker; onViewCreated sends a separate view event through TrackingHelper. When a
 * top-level fragment resumes or is shown again, it pushes its title and its showsTitle and
 * isFullScreen flags into the AppViewModel singleton. Title and loading values go to LiveData
 * objects that the host supplies through setTitleObserver and setLoadingObserver.
 */
package it.vodafone.my190.presentation.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingContext;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;
import it.vodafone.my190.tracking.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * Value that getMenuIcon overrides return to mean "no menu"; hasMenu compares against it.
     */
    public static int NO_ICON = -1;
    private TrackingContext pendingTracking;
    private MutableLiveData<CharSequence> titleObserver;
    private MutableLiveData<Boolean> loadingObserver;
    /**
     * Taken when the instance is constructed; setCreationTime can replace it.
     */
    private long creationTime = System.currentTimeMillis();

    public abstract String getPageName();

    public abstract String getSectionName();

    public boolean shouldSendScreenView() {
        return true;
    }

    protected abstract String getScreenTag();

    protected TobiBubbleViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so each fragment gets its own TobiBubbleViewModel, which
        // survives configuration changes; setViewModelLoading writes to it.
        viewModel = new ViewModelProvider(this).get(TobiBubbleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();
        // Only an exit animation inside an OverlayFragment that is being removed is replaced. An
        // alpha of 1 to 1 keeps the child fully visible and unchanged for the short default
        // duration while the parent goes away.
        if (!enter) {
            if (parent != null && parent.isRemoving() && parent instanceof OverlayFragment) {
                Animation a = new AlphaAnimation(1, 1);
                a.setDuration(getResources().getInteger(R.integer.animation_default_duration_short));
                return a;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    protected abstract int getLayoutId();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.info("BaseFragment", "onHiddenChanged() called with: hidden = [" + hidden + "] (" + getClass() + ")");
        // Work happens only when the fragment becomes visible; hiding it changes nothing here.
        if (!hidden) {
            Fragment parent = getParentFragment();
            // Only a top-level fragment updates the shared toolbar state. A WebViewHybridFragment
            // with a back-button URL keeps the current message and progress state instead of
            // clearing them.
            if (parent == null) {
                AppViewModel.getInstance().setButtonEnabled(showsTitle());
                AppViewModel.getInstance().setTooltipVisible(isFullScreen());
                if (this instanceof WebViewHybridFragment) {
                    if (!((WebViewHybridFragment) this).hasBackButtonUrl()) {
                        AppViewModel.getInstance().setMessage((CharSequence) null);
                        AppViewModel.getInstance().setProgressVisible(false);
                    }
                } else {
                    AppViewModel.getInstance().setMessage((CharSequence) null);
                    AppViewModel.getInstance().setProgressVisible(false);
                }
            } else if (parent instanceof OverlayFragment) {
                onShake();
            }
            // Tracking runs for every fragment that becomes visible, whatever its parent.
            trackView();
        }
    }


    protected void openLink(Uri uri) {
        DeepLinkUtils.openUri(getActivity(), uri);
    }

    @Override
    public void onStart() {
        super.onStart();
        trackView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the title update on resume; onHiddenChanged does it when the
        // fragment is shown.
        if (!isHidden()) {
            onShake();
        }
    }

    private void onShake() {
        // The title comes from getScreenTag through Utils.formatTitle, and setTitle drops it when
        // no title observer is set.
        setTitle(Utils.formatTitle(getScreenTag()));
        if (getParentFragment() == null) {
            AppViewModel.getInstance().setButtonEnabled(showsTitle());
            AppViewModel.getInstance().setTooltipVisible(isFullScreen());
        }
    }

    public void trackView() {
        Logger2.info("BaseFragment", "trackView() called (" + getClass() + ")");
        trackEvent(getPageName(), getSectionName(), getTrackingParams());
    }


    protected void trackEvent(String section, String track, HashMap<String, Object> args) {
        // Both strings must be non-empty or nothing is sent; trackView passes the page name as
        // section and the section name as track.
        if (!TextUtils.isEmpty(section) && !TextUtils.isEmpty(track)) {
            AnalyticsTracker.getInstance().trackScreenWithData(section, track, args);
        }
    }

    public void onRefresh() {
        // Override if needed
    }


    public void setTitle(CharSequence title) {
        if (titleObserver != null) {
            titleObserver.setValue(title);
        }
    }

    protected HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> params = new HashMap<>();
        addIcmpParam(params);
        return params;
    }

    public void setPendingTracking(String section, String track, HashMap<String, Object> args) {
        pendingTracking = new TrackingContext(section, track, args);
    }

    private void addIcmpParam(Map<String, Object> params) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An icmp argument such as "spring" becomes the entry page.attributes.icmp = spring; a
            // missing or empty value adds nothing.
            String icmp = arguments.getString("icmp");
            if (!TextUtils.isEmpty(icmp)) {
                params.put("page.attributes.icmp", icmp);
            }
        }
    }

    public boolean hasMenu() {
        return getMenuIcon() != NO_ICON;
    }

    public boolean isFullScreen() {
        return true;
    }

    public int getMenuIcon() {
        return R.drawable.ic_menu_white;
    }

    public void setTitleObserver(MutableLiveData<CharSequence> titleObserver) {
        this.titleObserver = titleObserver;
    }

    public void setLoadingObserver(MutableLiveData<Boolean> loadingObserver) {
        this.loadingObserver = loadingObserver;
    }

    public void setLoading(boolean loading) {
        // postValue may be called from any thread, and observers get the value later on the main
        // thread; setLoadingObserver must have been called first.
        loadingObserver.postValue(loading);
    }

    public boolean supportsTracking() {
        return true;
    }

    public boolean showsTitle() {
        return true;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getCreationTime() {
        return creationTime;
    }

    protected void setViewModelLoading(boolean loading) {
        // setValue must be called on the main thread, unlike setLoading, which posts.
        viewModel.visible.setValue(loading);
    }

    public String getTrackingName() {
        String pageName = getPageName();
        // Falls back to generic_screen when the page name is null or empty, so the view event
        // always carries a name.
        if (TextUtils.isEmpty(pageName)) {
            pageName = "generic_screen";
        }
        return pageName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Separate from trackView. Returning false from shouldSendScreenView suppresses only this
        // view event.
        if (shouldSendScreenView()) {
            TrackingHelper.sendTrackView(getTrackingName());
        }
        isContentRoot();
    }

    public boolean isContentRoot() {
        return getId() == R.id.content;
    }
}
