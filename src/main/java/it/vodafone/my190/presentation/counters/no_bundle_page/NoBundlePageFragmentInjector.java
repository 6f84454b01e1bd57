/*
 * Sets the fragment's package-private factory field; it sits in the fragment's package so the di
 * component can reach that field.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page;

public final class NoBundlePageFragmentInjector {
    public static void injectViewModelFactory(NoBundlePageFragment instance,
                                              NoBundlePageViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
