/*
 * Contract for writing a NoBundlePageFragment's dependencies into it, implemented by
 * NoBundlePageComponent.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page.di;

import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageFragment;

public interface NoBundlePageInjector {
    void inject(NoBundlePageFragment fragment);
}
