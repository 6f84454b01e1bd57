/*
 * Shows one sticky message with a row of action buttons, picked by an id passed in the arguments.
 * onCreate reads the id, injects the view model factory and obtains the view model; onCreateView
 * binds the layout and observes the view model's live data. New button items rebuild the adapter,
 * and a non-empty severity is tracked as an analytics event. A non-zero code starts a timer that
 * fires the advertising event, and a selected action is tracked and opened as a deep link. Pending
 * timers share one disposable set, cleared when a timer fires and in onDestroy.
 */
package it.vodafone.my190.presentation.stickyfeed;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.StickyFeedBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.message.dto.MessageResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.stickyfeed.injection.StickyFeedComponent;
import it.vodafone.my190.presentation.stickyfeed.injection.StickyFeedModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StickyFeedFragment extends Fragment {

    private StickyFeedBinding binding;

    @Inject
    StickyFeedViewModelFactory viewModelFactory;

    private StickyFeedViewModel viewModel;

    private String feedId;

    private CompositeDisposable disposables = new CompositeDisposable();

    public StickyFeedFragment() {
    }

    /**
     * The id is stored under the same key that onCreate reads back, so both strings must match.
     */
    public static StickyFeedFragment newInstance(String feedId) {
        StickyFeedFragment fragment = new StickyFeedFragment();
        Bundle args = new Bundle();
        args.putString("sticky_feed_id", feedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments feedId stays null and is still passed to the module.
        if (bundle != null) {
            feedId = bundle.getString("sticky_feed_id");
        }

        // Injection has to finish before the next step, since viewModelFactory is only set here.
        StickyFeedComponent.builder()
                .setModule(new StickyFeedModule(feedId))
                .setAppComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // The provider keeps one view model per fragment, so the factory runs only the first time
        // and later calls reuse the stored instance.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(StickyFeedViewModel.class);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stickyfeed, container, false);
        View view = binding.getRoot();
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        // Binding variable ids: 23 is the view model, 18 the message action of each button.
        final Map<Integer, Object> variables = new HashMap<>();
        variables.put(23, viewModel);

        // Because feedItems is a mapped live data, observing it is what makes the view model read
        // the menu data at all; each non-null list replaces the adapter and clears the loading
        // flag.
        viewModel.feedItems.observe(getViewLifecycleOwner(), new Observer<List<MessageResponse.MessageResult.MessageAction>>() {
            @Override public void onChanged(List<MessageResponse.MessageResult.MessageAction> feedItems) {
                if (feedItems != null) {
                    BindingAdapter bindingAdapter = new BindingAdapter(feedItems, R.layout.button_stickyfeed, 18, StickyFeedFragment.this, variables);
                    binding.buttonsRecycler.setAdapter(bindingAdapter);
                    viewModel.loading.setValue(false);
                }
            }
        });

        viewModel.severity.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override public void onChanged(String severity) {
                if (severity != null && !TextUtils.isEmpty(severity)) {
                    AnalyticsTracker.getInstance().trackEvent("StickyFeed", severity, "StickyFeed", new HashMap<String, Object>());
                }
            }
        });

        viewModel.code.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override public void onChanged(Integer code) {
                // The code is a delay in seconds: a value of 2 fires trackScreen two seconds
                // later, while null or 0 schedules nothing.
                if (code != null && code != 0) {
                    disposables.add(Utils.timer(code, TimeUnit.SECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override public void accept(Object o) {
                                    trackScreen();
                                    // Clearing disposes every pending timer, not only this one, so
                                    // overlapping delays fire at most once in total.
                                    disposables.clear();
                                }
                            }));
                }
            }
        });

        viewModel.openFeedEvent.observe(getViewLifecycleOwner(), new Observer<Pair<MessageResponse.MessageResult, MessageResponse.MessageResult.MessageAction>>() {
            @Override public void onChanged(Pair<MessageResponse.MessageResult, MessageResponse.MessageResult.MessageAction> openFeedEvent) {
                if (openFeedEvent != null && openFeedEvent.first != null && openFeedEvent.second != null) {
                    AnalyticsTracker.getInstance().trackEvent("StickyFeed", openFeedEvent.first.getTitle() + ":" + openFeedEvent.second.getLabel(), "StickyFeed", new HashMap<String, Object>());
                    openUri(Uri.parse(openFeedEvent.second.getActionUrl()));
                }
                // The screen event fires on every emission, even when the pair lacks a message or
                // an action and nothing is opened.
                trackScreen();
            }
        });

        return view;
    }

    private void trackScreen() {
        AppViewModel.getInstance().fireAdvEvent();
    }

    private void openUri(Uri uri) {
        // A detached fragment has no activity, so the link is dropped instead of opened.
        if (uri != null && getActivity() != null) {
            DeepLinkUtils.openUri(getActivity(), uri);
        }
    }

    @Override public void onDestroy() {
        // Clearing here cancels any timer still waiting, so trackScreen cannot run after the
        // fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
