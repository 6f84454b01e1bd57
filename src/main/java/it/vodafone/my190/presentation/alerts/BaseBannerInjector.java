/*
 * Assigns the given factory to the fragment's package-private viewModelFactory field, as member
 * injection would.
 */
package it.vodafone.my190.presentation.alerts;

/**
 * The injector for {@link BaseBannerFragment}.
 */
public final class BaseBannerInjector {

    public static void injectViewModelFactory(BaseBannerFragment fragment, BannerViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
