/*
 * Shows a sticky feed as a list of action buttons and closes it on a button tap or after a
 * timeout. The feed id and page name come from the arguments, and the ViewModel is built from the
 * injected assisted factory with that id. LiveData from the ViewModel drives the button list, the
 * timer and action handling. Each action is tracked, may open a deep link, and then triggers the
 * dialog event that closes the feed.
 */
package it.vodafone.my190.stickyfeed.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import it.vodafone.my190.BindAdapterGeneral;
import it.vodafone.my190.R;
import it.vodafone.my190.databinding.FragmentStickyfeedBinding;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModelFactory;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AndroidEntryPoint
public class StickyFeedFragment extends Hilt_StickyFeedFragment {

    /**
     * Set by the members injector during onAttach, so they are usable from onCreate onward.
     */
    StickyFeedViewModelFactory.AssistedFactory viewModelFactory;
    LiveEventManager liveEventManager;
    TealiumTracker tealiumTracker;
    DeepLinkExecutor deepLinkExecutor;

    private StickyFeedViewModel viewModel;
    private String feedId;
    private String pageName;
    private FragmentStickyfeedBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static StickyFeedFragment newInstance(String feedId, String pageName) {
        StickyFeedFragment fragment = new StickyFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sticky_feed_id", feedId);
        bundle.putString("fragment_page_name", pageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            feedId = bundle.getString("sticky_feed_id");
            pageName = bundle.getString("fragment_page_name");
        }

        // viewModelFactory is available here because injection runs in onAttach, before onCreate;
        // feedId stays null if no arguments were set.
        viewModel = new ViewModelProvider(this, viewModelFactory.create(feedId))
                .get(StickyFeedViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stickyfeed, container, false);
        View view = binding.getRoot();

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Extra data-binding variables for the button items, keyed by binding variable id
        HashMap<Integer, Object> variableMap = new HashMap<>();
        variableMap.put(60, viewModel);

        // The cast assumes the feed LiveData holds the action list; a null value leaves the
        // current adapter and loading state as they are.
        viewModel.getFeedLiveData().observe(getViewLifecycleOwner(), it -> bindButtons(variableMap, (List<StickyFeedResponse.StickyFeed.StickyFeedAction>) it));
        tealiumTracker.trackEvent(getPageName(), feedId, "StickyFeed", new HashMap<>());

        // ctaLabel is read as a number of seconds, and each nonzero value schedules another timer.
        viewModel.ctaLabel.observe(getViewLifecycleOwner(), it -> scheduleTimeout((Integer) it));

        viewModel.getActionEvent().observe(getViewLifecycleOwner(), it -> handleAction((Pair<Integer, StickyFeedResponse.StickyFeed.StickyFeedAction>) it));
        return view;
    }

    private void bindButtons(HashMap<Integer, Object> variableMap, List<StickyFeedResponse.StickyFeed.StickyFeedAction> it) {
        if (it != null) {
            // 56 is the binding variable id of each button item
            binding.stickyfeedRecycler.setAdapter(
                    new BindAdapterGeneral<>(it, R.layout.button_stickyfeed, 56, this, variableMap)
            );
            // setValue fits because observers run on the main thread; loading is cleared only once
            // actions arrive.
            viewModel.loading.setValue(false);
        }
    }

    private void scheduleTimeout(Integer seconds) {
        // Zero or null means no auto-close; for example, 5 closes the feed five seconds later
        // unless the fragment is destroyed first.
        if (seconds != null && seconds != 0)
            disposables.add(Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimeout));
    }

    private void onTimeout(Object ignored) {
        closeFeed();
        // Clearing also drops the other pending timers, so they do not fire the dialog event
        // again.
        disposables.clear();
    }

    private void handleAction(Pair<Integer, StickyFeedResponse.StickyFeed.StickyFeedAction> it) {
        if (it != null && it.first != null && it.second != null) {
            // The tracked label is "<feedId>:Accepted" or "<feedId>:Declined", for example
            // "welcome:Accepted" when the tapped label is "Inizia".
            StringBuilder builder = new StringBuilder();
            builder.append(feedId);
            builder.append(":");
            builder.append(toActionStatus(it.second.getLabel()));
            tealiumTracker.trackEvent(getPageName(), builder.toString(), "StickyFeed", new HashMap<>());
            String deeplinkText = it.second.getActionURL();
            if (!TextUtils.isEmpty(deeplinkText)) {
                Uri deeplink = Uri.parse(deeplinkText);
                if (deeplink != null) {
                    openDeepLink(deeplink);
                }
            }
        }
        // The feed closes on every action event, even when the pair or its parts are null.
        closeFeed();
    }

    private String toActionStatus(String label) {
        // Any label other than exactly "Inizia", null included, counts as declined.
        return "Inizia".equals(label) ? "Accepted" : "Declined";
    }

    private String getPageName() {
        return pageName != null ? pageName : "StickyFeed";
    }

    private void closeFeed() {
        liveEventManager.triggerDialog();
    }

    private void openDeepLink(Uri deepLink) {
        if (deepLink != null) {
            deepLinkExecutor.execute(deepLink, null, null);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the timers here stops a pending timeout from firing the dialog event after the
        // fragment is gone.
        disposables.clear();
        super.onDestroy();
    }
}
