package it.vodafone.my190.presentation.overlay;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.model.network.TextFormatter;

public class BannerOverlayItemViewModel extends ViewModel {

    private MutableLiveData<BannerItem> bannerItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> expanded = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<String> trackingSource = new MutableLiveData<>();

    /**
     * bannerData must be non-null. expanded stays unset until the first toggle.
     */
    public BannerOverlayItemViewModel(String bannerItemSource, BannerItem bannerData) {
        this.bannerItem.a(bannerData);
        subtitle.a(bannerData.getShortDescription());
        description.a(bannerData.getLongDescription());
        title.a(bannerData.getTitle());
        this.trackingSource.a(bannerItemSource);
    }

    public MutableLiveData<String> getTrackingSource() {
        return trackingSource;
    }

    /**
     * An unset state counts as expanded, so the first toggle collapses. Tracking fires only when
     * expanding, and it uses pageName rather than the stored tracking source.
     */
    public void toggleExpanded(String pageName) {
        boolean isExpanded = expanded.a() != null ? expanded.a()
                : true;

        if (!isExpanded) {
            final String pagePath = TrackingPaths.PageNameBuilder.joinPath(
                    TextFormatter.format(pageName),
                    "Maggiori dettagli");

            AnalyticsTracker.getInstance().trackPageInContext(pagePath, "HomeOverlay");
        }
        expanded.a(!isExpanded);
    }
}
