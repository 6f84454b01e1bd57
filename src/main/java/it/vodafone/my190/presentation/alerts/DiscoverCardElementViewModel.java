/*
 * Bottom-banner variant of the alert model: tracking uses the "BottomBanner" placement and the
 * "B_" icmp prefix, and its media-only rule allows actions.
 */
package it.vodafone.my190.presentation.alerts;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.model.net.banners.BannerData;

public class DiscoverCardElementViewModel extends AlertElementViewModel {

    DiscoverCardElementViewModel(BannerData banner, MessagingService tracker) {
        super(banner, tracker);
    }

    @Override
    protected String getPlacement() {
        return "BottomBanner";
    }

    @Override
    protected void applyBanner() {
        // Runs from the AlertElementViewModel constructor, before this class's own fields are
        // initialized, so it may read only inherited values. Unlike the parent rule, a banner with
        // actions still counts as media only when it has an image or animation and no title or
        // subtitle.
        if (banner != null && (banner.backgroundImage != null || banner.lottieUrl != null) && banner.title == null && banner.subtitle == null) {
            backgroundVisible.setValue(true);
            imageVisible.setValue(true);
            lottieVisible.setValue(true);
        }
    }

    @Override
    protected String getLogTag() {
        return "DiscoverCardElementViewModel";
    }

    @Override
    protected String getTaggingPrefix() {
        // With this prefix, getAlertIcmp yields for example "B_abc_Scopri" for tagging id "abc"
        // and label "Scopri".
        return "B_";
    }

    /* Values bound by the discover-card layout; a card shows no badge, icon, web page or spinner
     * unless one is set, and its animation starts by itself. */

    public final androidx.lifecycle.MutableLiveData<String> badgeImageUrl = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> badgeVisible = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<Boolean> lottieAutoplay = new androidx.lifecycle.MutableLiveData<>(true);
    public final androidx.lifecycle.MutableLiveData<Boolean> spinnerHidden = new androidx.lifecycle.MutableLiveData<>(true);
    public final androidx.lifecycle.MutableLiveData<Boolean> showAlertIcon = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<String> webViewUrl = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> iconResource = new androidx.lifecycle.MutableLiveData<>();
}
