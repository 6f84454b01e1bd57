/*
 * Creates a new WifiEnrichmentViewModelFactory on every newProvider call; WifiEnrichmentProvider
 * is the caller.
 */
package it.vodafone.my190.presentation.login.wifienrichment.di;

import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModelFactory;

public class WifiEnrichmentModule {

    WifiEnrichmentViewModelFactory newProvider() {
        return new WifiEnrichmentViewModelFactory();
    }
}
