/*
 * Shows a pager of middle cards whose pages come from a view model built with a Dagger component
 * injected from App's repository component. onCreate must inject and create the view model before
 * onCreateView binds it to the layout. onCreateView also links the pager to touchState and
 * pageChange. onViewCreated then registers handlers: the app-state source resets the pages, new
 * cards rebuild the adapter, auto-advance ticks step the pager forward and wrap to the first page,
 * touches pause auto-advance, errors trigger a retry, and swipes and card views are sent to
 * tracking.
 */
package it.vodafone.my190.middlecards;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.g;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ac;
import androidx.lifecycle.s;

import it.vodafone.my190.App;
import it.vodafone.my190.R;
import it.vodafone.my190.analytics.Analytics;
import it.vodafone.my190.common.AppLogger;
import it.vodafone.my190.common.Tracker;
import it.vodafone.my190.common.tagging.TaggingUtils;
import it.vodafone.my190.customview.SwipingCallbackViewPager;
import it.vodafone.my190.databinding.MiddleCardsFragmentBinding;
import it.vodafone.my190.middlecards.di.DaggerMiddleCardsComponentBuilder;
import it.vodafone.my190.model.helper.MessageCounter;
import it.vodafone.my190.model.net.cards.response.NetworkErrorEvent;
import it.vodafone.my190.state.AppState;
import it.vodafone.my190.utils.BundleUtils;

import java.util.List;

import javax.inject.Inject;

public class MiddleCardsFragment extends Fragment {

    @Inject
    MiddleCardsViewModelFactory viewModelFactory;
    MiddleCardsViewModel viewModel;
    MiddleCardsFragmentBinding binding;
    private SwipingCallbackViewPager pager;

    /**
     * Fed by the pager through bindObservers; true means a swipe started, which turns auto-advance
     * off in onSwipeStateChanged.
     */
    private final s<Boolean> touchState = new s<>();
    /**
     * Holds the from and to page indices of a manual page change; these are only logged, never
     * used to move the pager.
     */
    private final s<Pair<Integer, Integer>> pageChange = new s<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMiddleCardsComponentBuilder.builder().repositoryComponent(App.getRepositoryComponent()).build()
                .inject(this);
        viewModel = new ac(this, viewModelFactory)
                .a(MiddleCardsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = (MiddleCardsFragmentBinding) g.a(inflater,
                R.layout.fragment_middle_cards, container, false);
        binding.a(this);
        binding.setViewModel(viewModel);


        pager = binding.middleCardsPager;
        // Linked here so the pager feeds both fields before observeData attaches their handlers in
        // onViewCreated.
        pager.bindObservers(pageChange, touchState);
        return binding.g();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        observeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has assigned the view
        // model.
        if (viewModel != null)
            viewModel.setAutoAdvance(false);
    }

    /**
     * Method that add an observer to the ViewMethod from which we get data
     */
    private void observeData() {
        // getViewLifecycleOwner needs a created view, so this runs from onViewCreated and never
        // from onCreate.
        AppState.getInstance().getMiddleCardsSource().a(getViewLifecycleOwner(), this::resetPages);
        pageChange.a(getViewLifecycleOwner(), this::trackManualSwipe);
        touchState.a(getViewLifecycleOwner(), this::onSwipeStateChanged);
        viewModel.networkError.a(getViewLifecycleOwner(), this::onDataError);
        viewModel.cards.a(getViewLifecycleOwner(), this::showCards);
        viewModel.autoAdvance.a(getViewLifecycleOwner(), this::onAutoAdvanceTick);
        viewModel.cardView.a(getViewLifecycleOwner(), this::trackCardView);
    }

    // <editor-fold desc="Observers">
    private void resetPages(final Void unused) {
        // Removing the adapter before clearing the view model's cards empties the pager; the next
        // cards value builds a new adapter in showCards.
        pager.setAdapter(null);

        viewModel.clearCards();
    }

    private void trackManualSwipe(final Pair<Integer, Integer> pages) {
        if (pages != null) {
            AppLogger.log("Called manual page change: " + pages.first + "->" + pages.second);

            try {
                if (isResumed()) {
                    // The tag uses the view model's current position, not pages.second; any
                    // exception is logged so tracking cannot disrupt the swipe.
                    final String customPageName = TaggingUtils.build("Swipe",
                            MessageCounter.count(viewModel.currentPosition()));
                    Tracker.instance().track(customPageName, "MiddleCard");
                }
            } catch (Exception e) {
                AppLogger.logError("MiddleCardsFragment", e.getMessage(), e);
            }
        }
    }

    private void onSwipeStateChanged(final Boolean swipeStarted) {
        // true turns auto-advance off and false turns it back on; null is ignored.
        if (swipeStarted != null)
            viewModel.setAutoAdvance(!swipeStarted);
    }

    private void onDataError(final NetworkErrorEvent event) {
        if (event != null) {
            // Any non-null error event triggers a retry and re-enables auto-advance.
            viewModel.retry();
            viewModel.setAutoAdvance(true);
        }
    }

    private void showCards(final List cards) {
        if (cards != null) {
            // Each non-null cards value replaces the pager's adapter with a new one instead of
            // updating the old adapter.
            final MiddleCardsAdapter adapter =
                    new MiddleCardsAdapter(MiddleCardsFragment.this::onCardClicked);
            adapter.setCards(cards);
            pager.setAdapter(adapter);
        }

    }

    private void onCardClicked(final View v) {
        // A click acts only while an error event is held; that event's link is passed with the
        // "HOME_Component2" key.
        if (viewModel.networkError.a() != null)
            viewModel.onCardAction("HOME_Component2", viewModel.networkError.a().getLink());
    }

    private void onAutoAdvanceTick(final Boolean advance) {
        // The Boolean value is ignored, so each emission moves the pager one page forward.
        advancePage();
    }

    private void trackCardView(final Pair<String, String> taggingCard) {
        if (taggingCard != null) {
            try {
                // The first value is sent under "icmp" and the second as the bundle name; if this
                // throws, only the second value is tracked.
                Analytics.track(getContext(), BundleUtils.create("MiddleCardsFragment",
                        taggingCard.second, new Pair<>("icmp", taggingCard.first)),
                        "middlecard");
            } catch (Exception e) {
                AppLogger.log("MiddleCardsFragment", e.getMessage(), e);
                Analytics.track(getContext(), taggingCard.second, "middlecard");
            }
        }
    }
    // </editor-fold>

    private void advancePage() {
        if (pager != null && pager.getAdapter() != null) {
            // For example, on item 2 this gives 3; if 3 is not below the adapter's b() value, the
            // pager wraps to item 0.
            final int increase = pager.getCurrentItem() + 1;
            if (increase < pager.getAdapter().b()) {
                pager.a(increase, true);
            } else {
                pager.a(0, true);
            }
        }
    }
}
