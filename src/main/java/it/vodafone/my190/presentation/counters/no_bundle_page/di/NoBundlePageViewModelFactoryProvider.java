/*
 * Factory chain for NoBundlePageViewModelFactory: get calls newInstance, which calls
 * provideViewModelFactory on the stored module, which delegates to createViewModelFactory.
 * NoBundlePageComponent calls createViewModelFactory directly with its own module.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModelFactory;

public final class NoBundlePageViewModelFactoryProvider implements Factory<NoBundlePageViewModelFactory> {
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
        // A null module fails with NullPointerException on the call; a null factory from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
