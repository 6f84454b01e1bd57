/*
 * Injects BottomCardsFragment with a view model factory built from services of the app-wide
 * AppComponent. The builder must receive an AppComponent before build; the module defaults to a
 * new BottomCardsModule. Each inject call asks the app component for its services and builds a
 * fresh factory, which BottomCardsFragmentInjector writes into the fragment.
 */
package it.vodafone.my190.presentation.bottom_cards.di;

import dagger.internal.Preconditions;

import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsFragment;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsFragmentInjector;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsViewModelFactory;

public final class DaggerBottomCardsComponent implements BottomCardsComponent {
    private AppComponent appComponent;

    private BottomCardsModule module;

    private DaggerBottomCardsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private BottomCardsViewModelFactory getViewModelFactory() {
        // The session manager argument comes from provideMainService; each of the three values
        // must be non-null or NullPointerException is thrown before the factory is built.
        return BottomCardsModuleProvideFactory.provideFactory(module, Preconditions.checkNotNull(appComponent.provideMessagingService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BottomCardsFragment fragment) {
        injectFragment(fragment);
    }

    private BottomCardsFragment injectFragment(BottomCardsFragment instance) {
        BottomCardsFragmentInjector.inject(instance, getViewModelFactory());
        return instance;
    }

    public static final class Builder {
        private BottomCardsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public BottomCardsComponent build() {
            // With no module set, a fresh BottomCardsModule is used.
            if (module == null) {
                this.module = new BottomCardsModule();
            }
            // build fails with IllegalStateException naming AppComponent when appComponent was
            // never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBottomCardsComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
