/*
 * Binds a carousel row, where a ViewPager with tab indicators shows the view model's page list and
 * stays in step with its currentPage LiveData both ways. Selecting a page in the pager posts the
 * new index to currentPage. A change to currentPage scrolls the pager and refreshes the
 * previous/next flags. Manual swipes, reported by the pager through pageLiveData, trigger swipe
 * tracking on whichever view model is bound at that moment. A holder may be rebound, so each bind
 * first detaches the observers and page listener left by the previous bind.
 */
package it.vodafone.my190.presentation.overlay.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import android.util.Pair;

import it.vodafone.my190.BindingViewHolder;
import it.vodafone.my190.binding.OverlayCarouselItemBinding;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.presentation.home.GalleryPagerAdapter;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemCarouselViewModel;

import java.util.List;

public class BannerCarouselViewHolder extends BindingViewHolder<OverlayCarouselItemBinding> {

    private BannerOverlayItemCarouselViewModel viewModel;

    /**
     * The pager's swipe listeners feed this with (from, to) page pairs. It is observed once per
     * holder, in the constructor.
     */
    private MutableLiveData<Pair<Integer, Integer>> pageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> manualPageLiveData = new MutableLiveData<>();
    private SwipingCallbackViewPager viewPager;
    private GalleryPagerAdapter carouselAdapter = new GalleryPagerAdapter(null);
    private ViewPager.OnPageChangeListener pageChangeListener;
    private Observer<List<String>> pagesObserver;
    private Observer<Integer> currentPageObserver;

    /**
     * The binding needs its lifecycle owner before this constructor runs; without one the
     * swipe-tracking observer is never registered and swipes are not tracked.
     */
    BannerCarouselViewHolder(OverlayCarouselItemBinding binding) {
        super(binding);
        if (binding.getLifecycleOwner() == null) {
            return;
        }

        // Handle tracking for manual page changes
        pageLiveData.observe(binding.getLifecycleOwner(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pages) {
                if (pages != null) {
                    Logger2.debug("Called manual page change: " + pages.first.intValue() + "->" + pages.second.intValue());
                    // The field is read when the change arrives, so tracking always goes to the
                    // latest bound view model.
                    if (viewModel != null) {
                        viewModel.trackSwipe();
                    }
                }
            }
        });
    }

    public void bind(final BannerOverlayItemCarouselViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // The previous bind's observers are removed, so rebinding while scrolling adds none.
        if (this.viewModel != null) {
            this.viewModel.pages.removeObserver(pagesObserver);
            this.viewModel.currentPage.removeObserver(currentPageObserver);
        }
        this.viewModel = viewModel;

        OverlayCarouselItemBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(23, viewModel);

        viewPager = binding.viewPager;

        // Setup viewPager with tabLayout
        binding.tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(carouselAdapter);
        viewPager.setSwipeListeners(pageLiveData, manualPageLiveData);

        // The pager keeps only one listener from this holder; an old listener left in place would
        // also post selections to the previous view model.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A null currentPage counts as page 0, so selecting page 0 at that point posts
                // nothing.
                int previousPage = 0;
                if (viewModel.currentPage.getValue() != null) {
                    previousPage = viewModel.currentPage.getValue();
                }
                // The index is posted only when it changes, so the pager and the currentPage
                // observer don't keep passing the same index back and forth.
                if (position != previousPage) {
                    viewModel.currentPage.postValue(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (null == binding.getLifecycleOwner()) {
            return;
        }

        // The observer is kept in a field so the next bind can remove it from this view model.
        viewModel.pages.observe(binding.getLifecycleOwner(), pagesObserver = new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> pages) {
                if (carouselAdapter != null) {
                    carouselAdapter.setItems(pages);
                }
            }
        });

        viewModel.currentPage.observe(binding.getLifecycleOwner(), currentPageObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                if (viewPager != null) {
                    if (page != null) {
                        // The pager smooth-scrolls to the index. A null page leaves the pager
                        // where it is, but the flags below are still refreshed.
                        viewPager.setCurrentItem(page, true);
                    }
                }
                viewModel.hasPrevious.postValue(!viewModel.canGoPrevious());
                viewModel.hasNext.postValue(!viewModel.canGoNext());
            }
        });
    }
}
