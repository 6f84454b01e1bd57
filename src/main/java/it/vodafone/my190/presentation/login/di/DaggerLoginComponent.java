/*
 * Implements LoginComponent. The Builder collects a LoginModule and the AppComponent, and build()
 * checks them. inject() then gives the fragment a LoginViewModelFactory that the module makes from
 * the AppComponent's main service. Each inject builds a new factory and calls provideMainService
 * again, because nothing is cached.
 */
package it.vodafone.my190.presentation.login.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.login.LoginFragment;
import it.vodafone.my190.presentation.login.LoginFragmentInjector;
import it.vodafone.my190.presentation.login.LoginViewModelFactory;

public final class DaggerLoginComponent implements LoginComponent {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null main service throws NullPointerException here at injection time, not at build time.
     */
    private LoginViewModelFactory createViewModelFactory() {
        return LoginModule_ProvideFactory.provideFromUseCase(
                loginModule, Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.loginModule = builder.loginModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectFragment(fragment);
    }

    private LoginFragment injectFragment(LoginFragment instance) {
        LoginFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
        return instance;
    }

    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // A missing module is replaced with a default one, but a missing AppComponent is an
            // error, since it is the only source of the SessionManager.
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder setLoginModule(LoginModule loginModule) {
            // A null argument fails right away instead of at build().
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
