/*
 * Builds the error screen's dependencies by hand. builder() returns a builder, and build()
 * supplies a default ErrorModule and requires an AppComponent. The finished component injects an
 * ErrorViewModelFactory into an ErrorFragment. The factory comes from ErrorModuleProvideFactory,
 * which fails fast if the module returns null.
 */
package it.vodafone.my190.presentation.error.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.error.ErrorFragment;
import it.vodafone.my190.presentation.error.ErrorInjector;

public final class ErrorComponent {
    private ErrorModule errorModule;

    private ErrorComponent(ErrorComponentBuilder builder) {
        initialize(builder);
    }

    public static ErrorComponentBuilder builder() {
        return new ErrorComponentBuilder();
    }

    private void initialize(final ErrorComponentBuilder builder) {
        this.errorModule = builder.errorModule;
    }

    /**
     * Each call asks the module for a new ErrorViewModelFactory and hands it to
     * ErrorInjector.injectViewModelFactory, so nothing is cached between injections.
     */
    public void injectMembers(ErrorFragment target) {
        injectErrorPresenter(target);
    }

    private ErrorFragment injectErrorPresenter(ErrorFragment errorFragment) {
        ErrorInjector.injectViewModelFactory(errorFragment, ErrorModuleProvideFactory.provideNonNullPresenter(errorModule));
        return errorFragment;
    }

    public static final class ErrorComponentBuilder {
        private ErrorModule errorModule;

        private AppComponent appComponent;

        private ErrorComponentBuilder() {
        }

        /**
         * An unset module is replaced with a fresh ErrorModule. A missing AppComponent throws
         * IllegalStateException naming that class, so setAppComponent must be called before build.
         */
        public ErrorComponent build() {
            if(errorModule == null) {
                this.errorModule = new ErrorModule();
            }
            if(appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ErrorComponent(this);
        }

        public ErrorComponentBuilder setAppComponent(AppComponent appComponent) {
            // checkNotNull rejects null here, so the build-time error is reached only when this
            // setter is never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
