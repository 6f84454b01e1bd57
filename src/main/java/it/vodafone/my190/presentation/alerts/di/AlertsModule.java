/*
 * Holds one BannerData per module instance and pairs it with a MessagingService to create each
 * BannerViewModelFactory, so a component built with this module serves that one banner.
 */
package it.vodafone.my190.presentation.alerts.di;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.presentation.alerts.BannerViewModelFactory;

public class AlertsModule {

    private BannerData bannerData;

    public AlertsModule(BannerData bannerData) {
        this.bannerData = bannerData;
    }

    BannerViewModelFactory createPresenter(MessagingService messagingService) {
        return new BannerViewModelFactory(bannerData, messagingService);
    }
}
