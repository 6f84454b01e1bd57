/*
 * Creates the banner view models with the banner and messaging service given at construction.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.model.net.banners.BannerData;

public class BannerViewModelFactory implements ViewModelProvider.Factory {

    private BannerData banner;
    private MessagingService tracker;

    public BannerViewModelFactory(BannerData banner, MessagingService tracker) {
        this.banner = banner;
        this.tracker = tracker;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Classes are matched exactly, so a subclass is never chosen for a parent class. Any other
        // requested class gets a BaseBannerViewModel through the unchecked cast, so only that
        // class or its supertypes can be asked for that way.
        if (DiscoverCardElementViewModel.class.equals(modelClass)) {
            //noinspection unchecked
            return (T) new DiscoverCardElementViewModel(banner, tracker);
        }
        if (AlertElementViewModel.class.equals(modelClass)) {
            //noinspection unchecked
            return (T) new AlertElementViewModel(banner, tracker);
        }
        //noinspection unchecked
        return (T) new BaseBannerViewModel(banner);
    }
}
