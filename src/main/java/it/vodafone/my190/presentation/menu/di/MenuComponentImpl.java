/*
 * Component that fills MenuFragment's injected fields from an AppComponent. Callers go through
 * builder(), must set appComponent, may set menuModule, and then call build() and inject(). Each
 * inject asks the app component for the app view model, router, main service and config fetcher,
 * rejects null results, and builds a new MenuViewModelFactory through MenuModule.
 */
package it.vodafone.my190.presentation.menu.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.presentation.menu.MenuFragmentInjector;
import it.vodafone.my190.presentation.menu.MenuViewModelFactory;

/**
 * Component that injects the dependencies of {@link MenuFragment}.
 */
public final class MenuComponentImpl implements MenuComponent {
    private AppComponent appComponent;
    private MenuModule menuModule;

    public static final class Builder {
        private MenuModule menuModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public MenuComponent build() {
            // A missing module defaults to a new MenuModule, but a missing app component makes
            // build throw IllegalStateException, since it supplies every dependency.
            if (this.menuModule == null) {
                this.menuModule = new MenuModule();
            }
            if (this.appComponent != null) {
                return new MenuComponentImpl(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        public Builder menuModule(MenuModule menuModule) {
            // The setters reject null at once, so build's null checks only catch a setter that was
            // never called.
            this.menuModule = Preconditions.checkNotNull(menuModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private MenuComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.menuModule = builder.menuModule;
    }

    @Override
    public void inject(it.vodafone.my190.presentation.menu.MenuFragment fragment) {
        injectMenuFragment(fragment);
    }

    private MenuFragment injectMenuFragment(it.vodafone.my190.presentation.menu.MenuFragment fragment) {
        // The factory is built before the three direct fields, so provideMainService and
        // provideAppViewModel are each called twice per inject: once for the factory and once for
        // a field.
        MenuFragmentInjector.injectViewModelFactory(fragment, buildViewModelFactory());
        MenuFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNull(this.appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
        // provideRouter supplies the settings field.
        MenuFragmentInjector.injectSettings(fragment, Preconditions.checkNotNull(this.appComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"));
        MenuFragmentInjector.injectMenuUseCase(fragment, Preconditions.checkNotNull(this.appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    private MenuViewModelFactory buildViewModelFactory() {
        // Passes the main service, config fetcher and app view model, in that order, to the
        // provider's static method, which rejects a null factory.
        return MenuViewModelFactoryProvider.provideMenuViewModelFactory(this.menuModule, Preconditions.checkNotNull(this.appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.provideConfigFetcher(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    }
}
