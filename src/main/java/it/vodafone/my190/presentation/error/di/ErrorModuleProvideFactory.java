/*
 * Turns an ErrorModule into an ErrorViewModelFactory for injection. get, provide and
 * provideErrorPresenter all end in provideNonNullPresenter, which holds the null check.
 */
package it.vodafone.my190.presentation.error.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.error.ErrorViewModelFactory;

public final class ErrorModuleProvideFactory implements Factory<ErrorViewModelFactory> {
    private ErrorModule errorModule;

    @Override
    public ErrorViewModelFactory get() {
        return provide();
    }

    public ErrorViewModelFactory provide() {
        return provideErrorPresenter(errorModule);
    }

    public static ErrorViewModelFactory provideErrorPresenter(ErrorModule instance) {
        return provideNonNullPresenter(instance);
    }

    /**
     * Throws NullPointerException with this message if createPresenter returns null, so an
     * injected field never receives null; a null module fails on the call itself.
     */
    public static ErrorViewModelFactory provideNonNullPresenter(ErrorModule instance) {
        return Preconditions.checkNotNull(instance.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
