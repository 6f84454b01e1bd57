/*
 * Hand-built injector for NoBundlePageFragment. The Builder needs both a NoBundlePageModule and an
 * AppComponent, and build throws IllegalStateException if either is unset, but only the module is
 * copied into the component. inject asks NoBundlePageViewModelFactoryProvider for a factory built
 * by that module and writes it into the fragment through NoBundlePageFragmentInjector.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageFragment;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageFragmentInjector;

public final class NoBundlePageComponent implements NoBundlePageInjector {
    private NoBundlePageModule factoryModule;

    private NoBundlePageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.factoryModule = builder.factoryModule;

    }


    @Override
    public void inject(NoBundlePageFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * A new factory is built on each inject, so two injections give two factories wrapping the
     * same chart data.
     */
    private NoBundlePageFragment injectFragment(NoBundlePageFragment instance) {
        NoBundlePageFragmentInjector.injectViewModelFactory(
                instance, NoBundlePageViewModelFactoryProvider.createViewModelFactory(this.factoryModule));
        return instance;
    }


    public static final class Builder {
        private NoBundlePageModule factoryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when both values are missing, the error names
         * NoBundlePageModule.
         */
        public NoBundlePageInjector build() {
            if (factoryModule == null) {
                throw new IllegalStateException(NoBundlePageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new NoBundlePageComponent(this);
        }

        public Builder factoryModule(NoBundlePageModule factoryModule) {
            // Null is rejected here with NullPointerException, so build's checks only catch a
            // setter that was never called.
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
