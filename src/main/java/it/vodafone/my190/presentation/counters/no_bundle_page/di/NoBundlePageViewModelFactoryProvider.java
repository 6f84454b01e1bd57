package it.vodafone.my190.presentation.counters.no_bundle_page.di;

import a.a.b_2;
import a.a.d_2;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModelFactory;

/**
 * Creates a NoBundlePageViewModelFactory from a module. get(), newInstance and
 * provideViewModelFactory all end in createViewModelFactory.
 */
public final class NoBundlePageViewModelFactoryProvider implements b_2<NoBundlePageViewModelFactory> {
    private NoBundlePageModule module;

    @Override
    public NoBundlePageViewModelFactory get() {
        return newInstance();
    }


    public NoBundlePageViewModelFactory newInstance() {
        return provideViewModelFactory(module);
    }

    public static NoBundlePageViewModelFactory provideViewModelFactory(
            NoBundlePageModule module) {
        return createViewModelFactory(module);
    }

    public static NoBundlePageViewModelFactory createViewModelFactory(
            NoBundlePageModule module) {
        return d_2.a(
                module.provideViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
