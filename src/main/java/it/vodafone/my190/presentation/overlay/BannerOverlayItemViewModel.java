/*
 * Exposes one overlay banner item's texts for binding and tracks whether its details are expanded;
 * expanding records a page view. All values are posted, so they appear only after the main thread
 * applies them.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.model.utils.Utils;

public class BannerOverlayItemViewModel extends ViewModel {

    private MutableLiveData<BannerItem> bannerItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> expanded = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<String> trackingSource = new MutableLiveData<>();

    /**
     * bannerData must be non-null, because its getters are called directly.
     */
    public BannerOverlayItemViewModel(String bannerItemSource, BannerItem bannerData) {
        this.bannerItem.postValue(bannerData);
        subtitle.postValue(bannerData.getShortDescription());
        description.postValue(bannerData.getLongDescription());
        title.postValue(bannerData.getTitle());
        this.trackingSource.postValue(bannerItemSource);
    }

    public MutableLiveData<String> getTrackingSource() {
        return trackingSource;
    }

    /**
     * An unset state counts as expanded, so the first call collapses without tracking. Only a
     * change from collapsed to expanded records a page view under the formatted pageName. Because
     * the flip reads getValue, two calls made before a posted update lands read the same state.
     */
    public void toggleExpanded(String pageName) {
        boolean isExpanded = expanded.getValue() != null ? expanded.getValue()
                : true;

        if (!isExpanded) {
            final String pagePath = TrackingPaths.PageNameBuilder.joinPath(
                    Utils.format(pageName),
                    "Maggiori dettagli");

            AnalyticsTracker.getInstance().trackPageInContext(pagePath, "HomeOverlay");
        }
        expanded.postValue(!isExpanded);
    }
}
