/*
 * Declares the single call that fills in a WifiEnrichmentFragment's dependencies.
 */
package it.vodafone.my190.presentation.login.wifienrichment.di;

import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentFragment;

public interface WifiEnrichmentInjector {

    void inject(WifiEnrichmentFragment fragment);
}
