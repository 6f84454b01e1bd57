/*
 * Hosts the middle-card pager and connects it to MiddleCardsViewModel and to app-wide events.
 * onCreate injects the factory and obtains the view model, onCreateView binds the layout, and
 * onViewCreated wires the pager's swipe listeners into two local LiveData before subscribing to
 * everything else. A non-null layout shows content and starts auto-slide. The left card's
 * background images become a GalleryPagerAdapter, and each autoSlideTick moves the pager one page
 * forward, wrapping to the first. Touches and isPageChangeEnabled stop or restart the timer,
 * swipes are tracked in analytics, and anchor taps open a URL with an icmp parameter added.
 */
package it.vodafone.my190.presentation.middlecards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.MiddleCardsBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.home.GalleryPagerAdapter;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.middlecards.injection.DaggerMiddleCardsComponent;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.middlecards.model.MiddleCardLayout;

import java.util.List;

import javax.inject.Inject;

public class MiddleCardsFragment extends Fragment {

    @Inject
    MiddleCardsViewModelFactory viewModelFactory;
    MiddleCardsViewModel viewModel;
    MiddleCardsBinding binding;
    private SwipingCallbackViewPager viewPager;
    /**
     * Filled by the pager's swipe listener; its observer turns auto-slide off while the value is
     * true and back on when it is false.
     */
    private MutableLiveData<Boolean> touchState = new MutableLiveData<>();
    /**
     * Filled by the pager on a manual page change; its observer reads first as the page index and
     * logs first->second.
     */
    private MutableLiveData<Pair<Integer, Integer>> pageChanges = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the ViewModelProvider call below, because that call reads the
        // injected viewModelFactory field.
        DaggerMiddleCardsComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build().inject(this);

        // Scoped to this fragment, so a recreated fragment view gets the same view model and its
        // running timer.
        viewModel = new ViewModelProvider(this, this.viewModelFactory).get(MiddleCardsViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_middle_cards, container, false);
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = binding.cardsPager;
        // The pager must have its listeners before observeViewModel subscribes to pageChanges and
        // touchState.
        viewPager.setSwipeListeners(pageChanges, touchState);
        observeViewModel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the interval subscription so autoSlideTick stops firing once the fragment is
        // gone.
        if (viewModel != null) viewModel.setAutoSlide(false);
    }


    private void observeViewModel() {
        // Every observer is tied to the view lifecycle, so a recreated view gets fresh
        // subscriptions instead of piling them up; backEvent comes from the view model's error
        // path.
        AppViewModel.getInstance().backEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.showLoadingState();
            }
        });
        AppViewModel.getInstance().nextEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Clearing the adapter first makes slideNext a no-op until refreshed card lines
                // arrive and a new adapter is set.
                viewPager.setAdapter(null);
                viewModel.refreshCards();
            }
        });
        pageChanges.observe(getViewLifecycleOwner(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pair) {
                if (pair != null) {
                    int page = pair.first;
                    Logger2.debug("Called manual page change: " + pair.first + "->" + pair.second);
                    try {
                        // Tracks only while resumed. Any failure in the lookup or the tracking
                        // call is logged and swallowed, so a swipe cannot crash the screen.
                        if (isResumed()) {
                            // getCardTitle returns the left card's tag whatever the page, or ""
                            // when there is none.
                            String swipedCardName = viewModel.getCardTitle(page);
                            String path = TrackingPaths.PageNameBuilder.joinPath("Swipe", Utils.format(swipedCardName));
                            AnalyticsTracker.getInstance().trackPageInContext(path, "MiddleCard");
                        }
                    } catch (Throwable e) {
                        Logger2.info("MiddleCardsFragment", e);
                    }
                }
            }
        });
        touchState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isTouching) {
                if (isTouching != null) viewModel.setAutoSlide(!isTouching);
            }
        });

        viewModel.cardData.observe(getViewLifecycleOwner(), new Observer<MiddleCardLayout>() {
            @Override
            public void onChanged(MiddleCardLayout layout) {
                // A null layout (error or no response) leaves the screen as it is; a layout shows
                // content and restarts the timer with its display time.
                if (layout != null) {
                    viewModel.showContent();
                    viewModel.setAutoSlide(true);
                }

            }
        });

        viewModel.cardLines.observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> items) {
                if (items != null) {
                    // Every page shares one listener that opens the left card's anchor under the
                    // event name HOME_Component2, and only while a layout is present.
                    GalleryPagerAdapter adapter = new GalleryPagerAdapter(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(viewModel.cardData.getValue()!=null)viewModel.onAnchorClicked("HOME_Component2", viewModel.cardData.getValue().getLeft());
                        }
                    });
                    adapter.setItems(items);

                    // Each non-null list builds a new adapter that replaces the old one; a null
                    // list (from resetFields) leaves the current adapter in place.
                    viewPager.setAdapter(adapter);
                }
            }
        });
        viewModel.autoSlideTick.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                 // The posted value is ignored; each notification is one step forward.
                 slideNext();
            }
        });
        viewModel.isPageChangeEnabled.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                 // true stops auto-slide and false starts it again; null is ignored.
                 if(aBoolean!=null) viewModel.setAutoSlide(!aBoolean);
            }
        });

        viewModel.anchorClick.observe(getViewLifecycleOwner(), new Observer<Pair<String, String>>() {

            @Override
            public void onChanged(Pair<String, String> param) {
                // first is the URL-encoded event name and second is the page URL; the encoded name
                // is appended as the icmp parameter.
                if(param!=null){
                    try {
                        String appendIcmp = UrlUtils.addParamsToPageUrl(
                                "MiddleCardsFragment",
                                param.second,
                                new Pair<>("icmp", param.first));

                        DeepLinkUtils.openUrl(getContext(), appendIcmp);
                    } catch (Throwable e) {
                        Logger2.error("MiddleCardsFragment", "Adding param to *pageURL* anchor param FAILED; Message = " + e.getMessage());
                        // If adding the parameter throws, the bare page URL is opened instead, so
                        // the tap still navigates.
                        DeepLinkUtils.openUrl(getContext(), param.second);
                    }
                }

            }
        });
    }

    private void slideNext() {
        // No adapter means no pages yet, or the adapter was cleared by nextEvent.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int currentItem = viewPager.getCurrentItem();

        // Wraps around to the first page after the last one
        int nextSlide = currentItem + 1;
        // Example: with 3 pages and current item 2, nextSlide is 3, which is not below 3, so the
        // pager goes back to 0.
        if (nextSlide < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(nextSlide, true);
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }
}
