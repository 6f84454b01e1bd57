package it.vodafone.my190.presentation.alerts;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.model.net.banners.BannerData;

/**
 * Bottom-banner variant. It differs only in placement, tagging prefix "B_", log tag and the
 * media-only rule.
 */
public class DiscoverCardElementViewModel extends AlertElementViewModel {

    DiscoverCardElementViewModel(BannerData banner, MessagingService tracker) {
        super(banner, tracker);
    }

    @Override
    protected String getPlacement() {
        return "BottomBanner";
    }

    /**
     * Unlike the alert version, the media-only layout here does not require the actions list to be
     * empty.
     */
    @Override
    protected void applyBanner() {
        if (banner != null && (banner.backgroundImage != null || banner.lottieUrl != null) && banner.title == null && banner.subtitle == null) {
            backgroundVisible.b(true);
            imageVisible.b(true);
            lottieVisible.b(true);
        }
    }

    @Override
    protected String getLogTag() {
        return "DiscoverCardElementViewModel";
    }

    @Override
    protected String getTaggingPrefix() {
        return "B_";
    }
}
