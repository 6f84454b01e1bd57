/*
 * Hosts the home screen: it injects its dependencies, builds a HomeViewModel, adds four child
 * fragments to their frames once, and drives the shared AppViewModel's scale, alpha and
 * translation values from the collapsing app bar. LiveData observers turn view-model events into
 * analytics calls and app-wide events, and a refresh event from the app state reruns onShake,
 * which reloads profile, state and data. Five per-screen loading slots in the app state feed one
 * shared observer; once every slot is ready, it sends one screen-tracking call with the counter
 * and banner attributes, or an error track. onDestroy fires a refresh and clears those slots to
 * null.
 */
package it.vodafone.my190.presentation.home;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.FragmentHomeBinding;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.Triple;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.w.Plan;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.alerts.AlertsContainerFragment;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsFragment;
import it.vodafone.my190.presentation.counters.CountersFragment;
import it.vodafone.my190.presentation.home.injection.DaggerHomeComponent;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.middlecards.CardMessage;
import it.vodafone.my190.presentation.middlecards.MiddleCardsFragment;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.presentation.util.DisplayUtils;
import com.lorvozo.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {


    @Inject
    HomeViewModelFactory viewModelFactory;

    @Inject
    AppViewModel appState;

    HomeViewModel viewModel;

    FragmentHomeBinding binding;

    /**
     * Set true in onCreate and cleared the first time viewModel.refreshEvent fires, so
     * appState.fireOpenEvent runs once per fragment creation and not on later refreshes.
     */
    private boolean isInitialized = false;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // (The older build prepared a home store here; that store is gone and nothing read it.)

        DaggerHomeComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // Injection has to finish first because viewModelFactory is an injected field; the
        // provider is keyed to this fragment, so view re-creation reuses the same HomeViewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        isInitialized = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.setHomeViewModel(viewModel);

        // The child FragmentManager keeps its fragments across view re-creation. All four children
        // are added in one transaction, so finding the counters tag stands for all of them and
        // prevents a second set from being added.
        if (getChildFragmentManager().findFragmentByTag(CountersFragment.class.getCanonicalName()) == null) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        CountersFragment counters = new CountersFragment();
        // Each tag is the child's canonical class name, the same string the lookup above searches
        // for.
        transaction.add(R.id.counterFrame, counters, counters.getClass().getCanonicalName());

        MiddleCardsFragment middleCards = new MiddleCardsFragment();
        transaction.add(R.id.centralBoxFrame, middleCards, middleCards.getClass().getCanonicalName());

        BottomCardsFragment bottomCards = new BottomCardsFragment();
        transaction.add(R.id.bottomCardFrame, bottomCards, bottomCards.getClass().getCanonicalName());

        AlertsContainerFragment alertsContainer = new AlertsContainerFragment();
        transaction.add(R.id.alertsContainer, alertsContainer, alertsContainer.getClass().getCanonicalName());

        transaction.commit();
        }
        setupAppBar(binding);

        observeLiveData();
        return binding.getRoot();
    }

    private void setupAppBar(FragmentHomeBinding binding) {
        // Every offset change first resets scale and alpha to 1 and overrides them only past their
        // thresholds, so scrolling back restores a full-size, opaque header.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

//                    Scaling and fading the header based on the appBarLayout offset.
                    AppViewModel.getInstance().scale.setValue(1f);
                    AppViewModel.getInstance().alpha.setValue(1f);

                    int fullscrollableHeight = appBarLayout.getTotalScrollRange();
                    int height = fullscrollableHeight;
                    // AppBarLayout reports 0 when fully expanded and down to minus the total
                    // scroll range when collapsed; the dp value drives the scale and alpha
                    // thresholds below.
                    float verticalOffsetDp = DisplayUtils.pxToDp(verticalOffset);

                    // Translation stays 0 for the first half of the scroll range and then follows
                    // the extra scroll with a negative sign. Example: range 400 px gives
                    // visibleImageHeight 200; offset -150 gives 0, and offset -300 gives 200 - 300
                    // = -100.
                    int visibleImageHeight = (int) (height * 0.5);
                    int trans = Math.abs(verticalOffset);
                    if (trans <= visibleImageHeight) {
                        trans = 0;
                    } else {
                        trans = visibleImageHeight - trans;
                    }
                    AppViewModel.getInstance().translation.setValue((float) trans);


                    // Scale uses a 15 dp window: -117 dp gives 1.0, -124.5 dp gives (−7.5 + 15) /
                    // 15 = 0.5, and -132 dp or below gives 0.
                    if (verticalOffsetDp <= -117) {
                        float f = fraction(verticalOffsetDp, -117, true);
                        AppViewModel.getInstance().scale.setValue(f);
                    }
                    // Alpha uses a 50 dp window: -85 dp gives 1.0, -110 dp gives 25 / 50 = 0.5,
                    // and -135 dp or below gives 0.
                    if (verticalOffsetDp <= -85) {
                        float f = fraction(verticalOffsetDp, -85, false);
                        AppViewModel.getInstance().alpha.setValue(f);
                    }
            }

            // Linear ramp that is 1 at start and 0 at start minus the window (15 when anchor is
            // true, else 50), clamped at 0 below. Callers only pass values at or below start, so
            // the result stays within 0..1.
            private float fraction(float value, int start, boolean anchor) {
                float fraction = anchor ? 15f : 50f;
                float va = (float) ((value - start + fraction) / fraction);
                if (va <= 0f) va = 0f;
                return va;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Besides marking the screen active, a true loadingEvent is the gate that lets
        // HomeViewModel.tutorialData pass a banner through.
        appState.loadingEvent.setValue(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appState.fireRefreshEvent();
        // Cleared slots hold null, which isStateReady treats as not ready, so readiness is judged
        // on fresh values rather than on this screen's old results.
        resetStoreValues();
    }

    private void resetStoreValues() {
        appState.titleByScreen.setValue((Pair<LoadingState, String>)null);
        appState.listByScreen.setValue((Triple<LoadingState, Integer, List<String>>)null);
        appState.subtitleByScreen.setValue((Pair<LoadingState, String>)null);
        appState.cardByScreen.setValue((Pair<LoadingState, CardMessage>)null);
        appState.screenOpened.setValue((LoadingState)null);
        appState.screenClosed.setValue((LoadingState)null);
    }

    private void observeLiveData() {

        final PresentationState applicationData = PresentationState.getInstance();
        Logger2.info("FLOW_TAG", "initLiveDataListener skeletonState " + (applicationData.getCounter()) + " flowState " + applicationData.isActive());

        // Every refresh event from the app state reruns the full reload in onShake.
        appState.getRefreshEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Logger2.info("HomeFragment", "Refresh event onChanged() called with: aVoid = [" + aVoid + "]");
                PresentationState applicationData = PresentationState.getInstance();
                Logger2.info("FLOW_TAG", "homeFragment.getRefreshEvent().onChanged skeletonState " + (applicationData.getCounter()) + " flowState " + applicationData.isActive());
                onShake();
            }
        });


        // HomeViewModel.loadData calls refreshEvent for mobile, fixed-line and provisioning homes;
        // only the first call after onCreate fires the app open event.
        viewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (isInitialized) {
                    appState.fireOpenEvent();
                    isInitialized = false;
                }
            }
        });

        // sendFixedLineProfile sets profileEvent only for LINEA_FISSA plans. Any failure while
        // reading profile.detail.counters or tracking is logged instead of propagated.
        viewModel.profileEvent.observe(this, new Observer<Plan>() {
            @Override
            public void onChanged(Plan profile) {
                try {
                    HashMap<String, Object> map = getTrackingParams();
                    map.put("page.attributes.countersNumbers", "RES:" + profile.detail.counters);

                    AnalyticsTracker.getInstance().trackScreenWithData(getPageName(), "HomeRes_Loading", map);
                } catch (Throwable e) {
                    Logger2.error("HomeFragment", "viewModel.setProfile -> Observer.onChanged() FAILED; message = " + e.getMessage());
                }
            }
        });

        // Emitted only for prepaid and subscription homes, after the cache refresh. A pending
        // resume flag on MainActivity adds a login marker to this tracking call once and is then
        // cleared.
        viewModel.loadingEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                HashMap<String, Object> map = HomeFragment.this.getTrackingParams();
                try {
                    Context context = HomeFragment.this.getContext();
                    if (context instanceof MainActivity) {
                        if (((MainActivity) context).getShouldResume()) {
                            map.put("vfapptask.login", "1");
                            ((MainActivity) context).setShouldResume(false);
                        }
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    // Pending tracker data is merged last, so its keys overwrite equal keys from
                    // getTrackingParams and the login marker.
                    map.putAll(tracker.getPendingData());

                    tracker.trackScreenWithData(getPageName(), "Home_Loading", map);
                } catch (Exception ee) {

                }
            }
        });

        // tutorialData is non-null only while appState.loadingEvent is true and the response
        // succeeded; a banner with a header then fires the share event.
        viewModel.tutorialData.observe(this, new Observer<BannerContent>() {
            @Override
            public void onChanged(BannerContent content) {
                if (content != null && content.getHeader() != null) {
                    appState.fireShareEvent();
                }
            }
        });

        viewModel.bannerData.observe(this, new Observer<BannerContent>() {
            @Override
            public void onChanged(BannerContent content) {
                if (content != null) {
                    appState.fireRateEvent();
                    // Removes every observer this fragment holds on bannerData, so the rate event
                    // fires once. With no active observer, the mapping in HomeViewModel stops
                    // running and no longer updates screenClosed.
                    viewModel.bannerData.removeObservers(HomeFragment.this);
                }
            }
        });


        appState.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (viewModel != null) {
                    viewModel.bannerData.removeObservers(HomeFragment.this);
                }
            }
        });

        // One observer instance watches five slots; each change reruns the readiness check until
        // it first succeeds. screenClosed is cleared in resetStoreValues but is not watched here.
        appState.titleByScreen.observe(this, visibilityObserver);
        appState.listByScreen.observe(this, visibilityObserver);
        appState.subtitleByScreen.observe(this, visibilityObserver);
        appState.screenOpened.observe(this, visibilityObserver);
        appState.cardByScreen.observe(this, visibilityObserver);
    }

    /**
     * Order matters: loadProfile sets homeState, and checkHomeState and loadData then read it.
     */
    public void onShake() {
        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadProfile();
            this.viewModel.checkHomeState();
            this.viewModel.loadData();
        }
    }


    /**
     * Latch shared by the five slot observers. Once isAllDataReady returns true, the tracking has
     * been sent and later slot changes are ignored; resetStoreValues does not reset it.
     */
    private Observer visibilityObserver = new Observer() {
        boolean done = false;
        @Override
        public synchronized void onChanged(Object object) {
            if (!done) {
                done = isAllDataReady();
            }
        }
    };


    @Override
    public String getPageName() {
        // Fixed-line and provisioning homes report as "HomeRes"; every other state, including
        // SKELETON and a null value, reports as "Home".
        HomeState state = viewModel.homeState.getValue();
        if (state == HomeState.LINEA_FISSA || state == HomeState.PROVISIONING) {
            return "HomeRes";
        } else {
            return "Home";
        }
    }

    @Override
    public String getSectionName() {
        // Same mapping as getPageName, so the page and section names always match.
        HomeState state = viewModel.homeState.getValue();
        if (state == HomeState.LINEA_FISSA || state == HomeState.PROVISIONING) {
            return "HomeRes";
        } else {
            return "Home";
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets loadingEvent false, which also stops HomeViewModel.tutorialData from passing
        // banners until the fragment is shown again.
        appState.loadingEvent.setValue(!hidden);
    }

    @Override
    public HashMap<String, Object> getTrackingParams() {
        HashMap<String, Object> map = super.getTrackingParams();
        map.put("page.category.primaryCategory", "content");
        // ricaricabile is true only for mobile plans whose isMixNShake is true (see loadProfile).
        // Those get a fixed background id; all others get the last stored id, or "default" when it
        // is empty.
        if (viewModel.ricaricabile) {
            map.put("page.attributes.backgroundId", "MixShake");
        } else {
            String path = AppPreferences.getInstance().getLastBackgroundId();
            if (TextUtils.isEmpty(path)) path = "default";
            map.put("page.attributes.backgroundId", path);
        }
        return map;
    }

    @Override
    protected void trackEvent(String type, String title, HashMap<String, Object> map) {
    }

    @Override
    public boolean showsTitle() {
        return false;
    }

    /**
     * Returns false while any required slot is null or LOADING, so the shared observer keeps
     * checking. Otherwise it sends exactly one tracking call, success or error, and returns true.
     * The fixed-line slot (screenOpened) is required only when homeState is LINEA_FISSA.
     */
    private boolean isAllDataReady() {
        Triple<LoadingState, Integer, List<String>> counterOwner = appState.listByScreen.getValue();
        // Each slot's first element is its LoadingState; a missing slot yields null, which is
        // never ready.
        LoadingState counterState = counterOwner != null ? counterOwner.first : null;

        Pair<LoadingState, String> quickOwner = appState.subtitleByScreen.getValue();
        LoadingState quickState = quickOwner != null ? quickOwner.first : null;

        Pair<LoadingState, String> topBannerOwner = appState.titleByScreen.getValue();
        LoadingState topBannerState = topBannerOwner != null ? topBannerOwner.first : null;

        Pair<LoadingState, CardMessage> bottomBannerOwner = appState.cardByScreen.getValue();
        LoadingState bottomBannerState = bottomBannerOwner != null ? bottomBannerOwner.first : null;

        LoadingState linefissaState = appState.screenOpened.getValue();

        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            boolean convergenceVisible = viewModel.homeState.getValue() == HomeState.LINEA_FISSA;
            if (this.viewModel.isStateReady(topBannerState) && this.viewModel.isStateReady(counterState) && this.viewModel.isStateReady(quickState) && this.viewModel.isStateReady(bottomBannerState) &&
                    (!convergenceVisible || this.viewModel.isStateReady(linefissaState))) {

                // Errors are collected from four slots; the subtitle slot only has to be ready,
                // and an error there is not reported.
                List<String> errors = new ArrayList<>();
                if (counterState == LoadingState.ERROR) errors.add("Counter");
                if (topBannerState == LoadingState.ERROR) errors.add("TopBanner");
                if (bottomBannerState == LoadingState.ERROR) errors.add("MiddleCard");
                if (convergenceVisible && linefissaState == LoadingState.ERROR) errors.add("Convergenza");

                if (errors.isEmpty()) {

                    String pageBanners = topBannerOwner != null && topBannerOwner.second != null ? topBannerOwner.second : null;
                    // The counter count as text, or "0" when the slot or its count is absent.
                    String numberList = counterOwner != null && counterOwner.second != null ? String.valueOf(counterOwner.second.intValue()) : String.valueOf(0);
                    List<String> countersList = counterOwner != null && counterOwner.third != null ? counterOwner.third : null;
                    String bottomBanner = quickOwner != null && quickOwner.second != null ? quickOwner.second : "NoBannerAvailable";
                    String centerImageName = "NoBannerAvailable";
                    String centerName      = "NoBannerAvailable";
                    String centerUrl       = "NoBannerAvailable";
                    try {
                        // bottomBannerOwner is non-null here because its state passed
                        // isStateReady, but a null card makes the field reads throw. The throw is
                        // caught and logged, and the three placeholders remain.
                        CardMessage cardContent = bottomBannerOwner.second;
                        // The card's three tags, in order: title, subtitle, button text.
                        if (cardContent.title != null) {
                            centerImageName = cardContent.title;
                        }
                        if (cardContent.subtitle != null) {
                            centerName = cardContent.subtitle;
                        }
                        if (cardContent.buttonText != null) {
                            centerUrl = cardContent.buttonText;
                        }
                    } catch (Throwable e) {
                        Logger2.error("HomeFragment", "middle card tag info population FAILED; message = " + e.getMessage());
                    }

                    HashMap<String, Object> map;

                    {
                        map = getTrackingParams();
                        map.put("page.attributes.countersNumbers", numberList);
                        map.put("page.pageInfo.counters", TrackingPaths.joinWithSeparators(countersList, "A_", null, ";"));
                        // homeComponent1 is the first counter name, or null when the list is null
                        // or empty.
                        map.put("page.attributes.homeComponent1", CollectionUtils2.isNotEmpty(countersList) ? countersList.get(0) : null);
                        map.put("page.attributes.pageBanners", pageBanners);
                        map.put("page.attributes.bottomBanner", bottomBanner);
                        map.put("page.attributes.homeComponent2", centerImageName);
                        map.put("page.attributes.homeComponent3", centerName);
                        map.put("page.attributes.homeComponent4", centerUrl);

                        // The same map is sent now, copied into the tracker's extra data as
                        // strings (String.valueOf turns null values into "null"), and stored
                        // through setPendingTracking.
                        AnalyticsTracker.getInstance().trackScreenWithData(getPageName(), getSectionName(), map);
                        HashMap<String, String> extraData = new HashMap<>();
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            extraData.put(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                        AnalyticsTracker.getInstance().setExtraData(extraData);
                        setPendingTracking(getPageName(), getSectionName(), map);
                    }

                } else {
                    AnalyticsTracker.getInstance().trackScreen(getPageName(), getSectionName());
                    // Example: errors ["Counter", "TopBanner"] produce "Home:Errore generico
                    // server Counter e TopBanner".
                    AnalyticsTracker.getInstance().trackError(this.viewModel.buildErrorMessage(errors));
                }
                // True is returned on the error path as well, so an error also ends the observer's
                // checking.
                return true;
            }
        }
        return false;
    }

    @Override
    protected String getScreenTag() {
        return null;
    }


}
