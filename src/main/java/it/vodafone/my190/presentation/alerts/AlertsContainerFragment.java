/*
 * Hosts a pager of rotating banners and an optional default alert. In onCreate the Dagger
 * component fills viewModelFactory, which must happen before the view model is fetched, and the
 * default-banner observer attaches an AlertElementFragment to the defaultAlert container.
 * onCreateView then builds a fresh BannerPagerAdapter over an empty list and wires the page
 * listener and LiveData observers. The banners LiveData feeds showBanners, which copies the list
 * into the adapter and sets the page counter, auto-scroll and the shared expandedState. The
 * adapter's banners list is shared mutable state: the fragment clears, fills and removes its
 * entries directly and then calls notifyDataSetChanged, while the page listener fields record
 * where a user drag starts so the settled swipe can be reported to analytics.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.AlertElementBinding;
import it.vodafone.my190.binding.AlertsContainerBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.presentation.alerts.di.AlertsDetailModule;
import it.vodafone.my190.presentation.alerts.di.DaggerAlertsViewComponent;
import it.vodafone.my190.store.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlertsContainerFragment extends Fragment {

    private static final String LOG_TAG = "c";
    private BannerPagerAdapter adapter;
    private AlertsContainerViewModel viewModel;

    /**
     * Filled by Dagger in onCreate or by AlertsContainerInjector; read once there to build the
     * view model.
     */
    @Inject
    AlertsContainerViewModelFactory viewModelFactory;

    private AlertsViewPager pager;

    /**
     * Set when a user drag begins and cleared on the next page selection, so only swipes the user
     * starts are tracked, never auto-scroll moves.
     */
    private Boolean pendingPageChange = false;
    /**
     * False until the next onPageScrolled call after being reset by a drag; while true, later
     * scroll callbacks leave scrollPosition alone.
     */
    private Boolean pageScrollStarted = false;
    /**
     * Index of the page a drag started from, rounded from position plus offset: moving from page 2
     * toward page 3 first reports 2 + 0.1, moving toward page 1 reports 1 + 0.9, and both round to
     * 2.
     */
    private int scrollPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAlertsViewComponent.builder()
                .detailModule(new AlertsDetailModule())
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);
        // Scoped to this fragment and needs viewModelFactory to be injected already by the call
        // above.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AlertsContainerViewModel.class);
        // Observed with the fragment as lifecycle owner, so this observer lives until the fragment
        // is destroyed, not just until its view is.
        observeDefaultBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.alerts_container_fragment, container, false);
        View view = binding.getRoot();
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setAlerts(AppViewModel.getInstance());
        pager = binding.pager;
        // Each new view gets a new adapter over an empty list; the banners observer fills it
        // later.
        adapter = new BannerPagerAdapter(new ArrayList<>());
        pager.setAdapter(adapter);
        setupPageListener();
        observeState();
        return view;
    }

    public void observeDefaultBanner() {
        viewModel.defaultBanner.observe(this, bannerData -> {
            // Null emissions are ignored; each non-null one expands the shared state and adds a
            // new AlertElementFragment into defaultAlert.
            if (bannerData != null) {
                AppViewModel.getInstance().expandedState.setValue(true);
                // A failing transaction, such as a commit after the state has been saved, is
                // logged instead of crashing the fragment.
                try {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.defaultAlert,
                            AlertElementFragment.newInstance(bannerData));
                    transaction.commit();
                } catch (Throwable t) {
                    Logger2.info(LOG_TAG, "Failed attaching default alert.");
                }
            }
        });
    }

    private void observeState() {
        // Runs on every onCreateView, so the shared EventBus is cleared each time the view is
        // rebuilt, before these observers are registered.
        EventBus.getInstance().clear();

        // These observers use the view lifecycle, so they are dropped with the view and
        // re-registered by the next onCreateView without piling up.
        AppViewModel.getInstance().clickEvent.observe(getViewLifecycleOwner(), event -> {
            // A click expands the section, shows the loading title and asks the view model to
            // reload alerts for the user.
            AppViewModel.getInstance().expandedState.setValue(true);
            AppViewModel.getInstance().setTitleByScreen(LoadingState.LOADING, null);
            viewModel.loadAlertForUser();
        });
        viewModel.banners.observe(getViewLifecycleOwner(), bannerList -> {
            if (bannerList != null) {
                showBanners(bannerList);
            } else {
                // A null list empties the pager and clears the page counter, since 0 pages produce
                // an empty message.
                adapter.banners.clear();
                adapter.notifyDataSetChanged();
                updatePageCounter(0, 0);
            }
        });
        AppViewModel.getInstance().viewEvent.observe(getViewLifecycleOwner(), view -> {
            if (view != null) {
                // A non-null view event pauses rotation and removes the banner currently on
                // screen.
                pager.stopAutoScroll();
                removeCurrentAlert();
            }
        });
    }

    /**
     * Drops the banner at the pager's current index; the bounds check skips removal when the list
     * is shorter, for example empty. With getItemPosition returning POSITION_NONE,
     * notifyDataSetChanged rebuilds every page.
     */
    private void removeCurrentAlert() {
        int position = pager.getCurrentItem();
        if (position < adapter.banners.size()) {
            adapter.banners.remove(position);
            adapter.notifyDataSetChanged();
            pager.startAutoScroll();
        }

        // With no banners left the shared expandedState is set to true.
        if (adapter.banners.size() == 0) {
            AppViewModel.getInstance().expandedState.setValue(true);
        }
        // Uses the pager's index after the change; with 0 or 1 banners left updatePageCounter
        // clears the message.
        updatePageCounter(pager.getCurrentItem() + 1, adapter.banners.size());
    }

    private void setupPageListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!pageScrollStarted) {
                    pageScrollStarted = true;
                    scrollPosition = Math.round(position + positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pager.getAdapter() != null) {
                    // The counter is 1-based: selecting index 2 of 5 pages shows "3 di 5".
                    updatePageCounter(position + 1, pager.getAdapter().getCount());
                }

                // Only a selection that follows a drag is tracked, and it reports the page the
                // drag started from, not the newly selected one.
                if (pendingPageChange) {
                    pendingPageChange = false;
                    trackSwipe(scrollPosition, adapter.banners);
                }

                // Cleared after every selection, whether it came from a drag or from auto-scroll.
                pager.isAutoScrolling = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Idle restarts rotation, while dragging and settling stop it, so auto-scroll
                    // does not move the pager during a user or settling scroll.
                    case ViewPager.SCROLL_STATE_IDLE:
                        pager.startAutoScroll();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A new drag resets the capture flag so the next onPageScrolled records
                        // the starting page, and marks a swipe as pending.
                        pageScrollStarted = false;
                        pendingPageChange = true;
                        pager.stopAutoScroll();
                        break;

                    case ViewPager.SCROLL_STATE_SETTLING:
                        pager.stopAutoScroll();
                        break;
                }
            }
        });
    }


    /**
     * Replaces the adapter's contents with items, installs the page transformer and sets counter,
     * rotation and title; any exception along the way is only logged.
     */
    private void showBanners(List<BannerData> items) {
        try {
            adapter.banners.clear();
            adapter.banners.addAll(items);
            adapter.notifyDataSetChanged();
            // Page transformer: fades the page content and moves the texts with a parallax effect
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View view, float position) {
                    AlertElementBinding binding = DataBindingUtil.getBinding(view);
                    if (binding != null) {
                        int pageWidth = view.getWidth();
                        // Cancels the pager's own sliding: a page at position 0.5 on a 400px-wide
                        // view is shifted by -200px, so pages stay stacked in place and motion
                        // comes only from alpha and the text offsets.
                        view.setTranslationX(-position * pageWidth);
                        // Pages more than one width away are hidden, pages at or left of centre
                        // stay opaque, and a page to the right fades in linearly, e.g. position
                        // 0.25 gives alpha 0.75.
                        if (position < -1) {
                            applyAlpha(binding, 0);
                        } else if (position <= 0) {
                            applyAlpha(binding, 1);
                        } else if (position <= 1) {
                            applyAlpha(binding, 1 - position);
                        } else {
                            applyAlpha(binding, 0);
                        }
                        applyTranslation(binding, position);
                    }
                }

                private void applyAlpha(final AlertElementBinding binding, float newAlpha) {
                    binding.arrowIcon.setAlpha(newAlpha);
                    binding.webView.setAlpha(newAlpha);
                    try {
                        // Visibility is changed only for banners whose web view is meant to show,
                        // and alpha 0 makes it GONE; errors while reading the view model are
                        // logged.
                        if (Boolean.TRUE.equals(binding.getAlertElementViewModel().webViewVisible.getValue())) {
                            binding.webView.setVisibility(newAlpha == 0 ? View.GONE : View.VISIBLE);
                        }
                    } catch (Throwable t) {
                        Logger2.error(LOG_TAG, "set webview visibility fromtransformation FAILED; Message = " + t.getMessage());
                    }
                    binding.animationView.setAlpha(newAlpha);
                    binding.closeIcon.setAlpha(newAlpha);
                    binding.alertIcon.setAlpha(newAlpha);
                    binding.subtitleText.setAlpha(newAlpha);
                }

                private void applyTranslation(final AlertElementBinding binding, float position) {
                    // With width 400 and position 0.5: d = 200, p = 0.475, body and description
                    // move 0.475 * 400 * 2 = 380px and the title moves 3.5 * 200 = 700px. For
                    // positions between 0 and 0.025, p is 0 so the body texts stay put; negative
                    // positions use p = position unchanged.
                    float pageWidth = binding.getRoot().getWidth();
                    float leftFactor = 0.025f;
                    float d = position * pageWidth;
                    float p = position > 0 ? Math.max(0, position - leftFactor) : position;
                    float contentOffset = p * pageWidth * 2.0f;
                    float titleOffset = 2.5f * d + d;
                    binding.bodyText.setTranslationX(contentOffset);
                    binding.descriptionText.setTranslationX(contentOffset);
                    binding.titleText.setTranslationX(titleOffset);
                }
            });
            // With several banners the counter starts at "1 di N", rotation starts and the section
            // collapses; with 0 or 1 banners the counter message is cleared and rotation stops,
            // leaving expandedState as it was.
            if (adapter.banners.size() > 1) {
                if (pager.getAdapter() != null) {
                    updatePageCounter(1, pager.getAdapter().getCount());
                }
                pager.startAutoScroll();
                AppViewModel.getInstance().expandedState.setValue(false);
            } else {
                updatePageCounter(0, adapter.banners.size());
                pager.stopAutoScroll();
            }
            // Reached for any banner count, switching the title to completed with the view model's
            // tagging ids.
            AppViewModel.getInstance().setTitleByScreen(LoadingState.COMPLETED, viewModel.getTaggingIds());
        } catch (Throwable t) {
            Logger2.info(LOG_TAG, t);
        }
    }

    /**
     * Reports a user swipe to analytics only while the fragment is resumed. A null taggingId
     * becomes an empty path segment; an out-of-range pos throws and is logged like any other
     * failure.
     */
    public void trackSwipe(int pos, List<BannerData> items) {
        try {
            if (isResumed()) {
                String currentTaggingId = items.get(pos).taggingId != null ? (items.get(pos).taggingId) : "";
                String path = TrackingPaths.PageNameBuilder.joinPath("TopBanner", "Swipe", currentTaggingId);
                AnalyticsTracker.getInstance().trackPageInContext(path, "Home");
            }
        } catch (Throwable t) {
            Logger2.info(LOG_TAG, t);
        }
    }

    /**
     * With 0 or 1 pages the message is cleared; otherwise it becomes "position di nPages", e.g.
     * (2, 5) gives "2 di 5". Position 0 with two or more pages leaves the previous message
     * untouched.
     */
    private void updatePageCounter(int position, int nPages) {
        if (nPages == 0 || nPages == 1) {
            AppViewModel.getInstance().setLogMessage("");
        } else if (position != 0) {
            AppViewModel.getInstance().setLogMessage(position + " di " + nPages);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // pager is null if no view was ever created; the try block logs that case instead of
            // failing destroy.
            pager.stopAutoScroll();
        } catch (Throwable t) {
            Logger2.info(LOG_TAG, t);
        }
        super.onDestroy();
    }

    /**
     * Pages over the very list the fragment mutates, using the child fragment manager of the
     * enclosing fragment.
     */
    public class BannerPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<BannerData> banners;

        BannerPagerAdapter(List<BannerData> banners) {
            super(AlertsContainerFragment.this.getChildFragmentManager());
            this.banners = banners;
        }

        @Override
        public Fragment getItem(int position) {
            BannerData alert = banners.get(position);
            return AlertElementFragment.newInstance(alert);
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        List<BannerData> getBanners() {
            return banners;
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the BannerData object's identity, so each page fragment is keyed to
            // its banner object rather than its index, and after a removal the following banners
            // keep their ids.
            return System.identityHashCode(banners.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Always POSITION_NONE, so every notifyDataSetChanged makes the pager drop and
            // re-request all of its pages.
            return POSITION_NONE;
        }
    }
}
