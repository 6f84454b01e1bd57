/*
 * Hand-built injector that gives a CountersListFragment its CountersListViewModelFactory. The
 * Builder takes a required AppComponent and, since no setter for it exists, creates its own
 * CountersListModule. Each inject call asks the app component for its AppViewModel and main
 * service, passes them with the module to CountersListPresenterFactory.providePresenter, and
 * writes the resulting new factory into the fragment through CountersListFragmentInjector.
 */
package it.vodafone.my190.presentation.counters.counters_list.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.counters_list.CountersListFragment;
import it.vodafone.my190.presentation.counters.counters_list.CountersListFragmentInjector;
import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModelFactory;

public final class CountersListComponent implements CountersListInjector {
    private CountersListModule module;
    private AppComponent appComponent;

    private CountersListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private CountersListViewModelFactory createPresenter() {
        // The app component's values are null-checked before use, so a null AppViewModel or main
        // service fails with NullPointerException at injection time, not later when the fragment
        // uses the factory.
        return CountersListPresenterFactory.providePresenter(
                module,
                Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(CountersListFragment fragment) {
        injectPresenter(fragment);
    }

    private CountersListFragment injectPresenter(CountersListFragment instance) {
        CountersListFragmentInjector.injectViewModelFactory(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private CountersListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is created when unset, but a missing AppComponent throws
         * IllegalStateException naming that type, so appComponent must be called before build.
         */
        public CountersListInjector build() {
            if (module == null) {
                this.module = new CountersListModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CountersListComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, so build's null check only catches
            // a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }


}
