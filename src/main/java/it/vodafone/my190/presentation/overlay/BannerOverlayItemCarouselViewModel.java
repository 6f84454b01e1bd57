/*
 * Tracks which image of a banner's carousel is shown. The constructor loads the image list and
 * starts at page 0. The click handlers move one page after a bounds check and record a swipe page
 * view. Pages and page changes are posted, so getValue may return the old value until the main
 * thread applies the update.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.view.View;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.model.utils.Utils;

import java.util.List;

public class BannerOverlayItemCarouselViewModel extends ViewModel {

    public MutableLiveData<List<String>> pages = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasPrevious = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasNext = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMultiplePages = new MutableLiveData<>();
    private final String trackingSource;

    /**
     * With null banner data, pages and hasMultiplePages stay unset, so both navigation checks
     * return false. Otherwise hasMultiplePages is true only for two or more images.
     */
    public BannerOverlayItemCarouselViewModel(String bannerSource, BannerItem bannerData) {
        if (bannerData != null) {
            pages.postValue(bannerData.getImages());
            hasMultiplePages.setValue(bannerData.getImages() != null
                    && bannerData.getImages().size() > 1);
        }
        currentPage.postValue(0);
        this.trackingSource = bannerSource;
    }

    public void onPreviousClick(View view) {
        if (!canGoPrevious()) return;
        trackSwipe();
        final int page = currentPage.getValue() != null ? currentPage.getValue()
                : 0;
        currentPage.postValue(page - 1);
    }

    public void onNextClick(View view) {
        if (!canGoNext()) return;
        trackSwipe();
        final int page = currentPage.getValue() != null ? currentPage.getValue()
                : 0;
        currentPage.postValue(page + 1);
    }

    /**
     * A missing current page counts as 0, so the first page can never go back.
     */
    public boolean canGoPrevious() {
        if (pages.getValue() == null) return false;
        final int page = currentPage.getValue() != null ? currentPage.getValue()
                : 0;
        return page > 0;
    }

    /**
     * For three images, pages 0 and 1 can advance and page 2 cannot; an empty list allows no move.
     */
    public boolean canGoNext() {
        if (pages.getValue() == null) return false;

        final int page = currentPage.getValue() != null ? currentPage.getValue()
                : 0;
        return page < pages.getValue().size()-1;
    }

    /**
     * Records a swipe under the formatted banner source, for example a path ending in Swipe.
     */
    public void trackSwipe() {
        final String pagePath = TrackingPaths.PageNameBuilder.joinPath(
                Utils.format(trackingSource),
                "Swipe");

        AnalyticsTracker.getInstance().trackPageInContext(pagePath, "HomeOverlay");
    }
}
