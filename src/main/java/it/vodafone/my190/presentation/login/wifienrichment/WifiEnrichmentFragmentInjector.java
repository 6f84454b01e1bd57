package it.vodafone.my190.presentation.login.wifienrichment;

/**
 * Helper class used to inject dependencies on class {@link WifiEnrichmentFragment}
 */
public final class WifiEnrichmentFragmentInjector {

    /**
     * Assigns the package-private viewModelFactory field directly, so it must stay in this
     * package.
     */
    public static void injectViewModelFactory(WifiEnrichmentFragment WifiEnrichmentFragment,
                                              WifiEnrichmentViewModelFactory factory) {
        WifiEnrichmentFragment.viewModelFactory = factory;
    }
}
