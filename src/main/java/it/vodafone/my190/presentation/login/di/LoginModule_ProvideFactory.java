/*
 * Adapts LoginModule.provideViewModelFactory to Dagger's Factory shape. The instance get path
 * reads the SessionManager from a Provider, while the static provideFromUseCase takes it directly,
 * and both paths end in the module call. DaggerLoginComponent uses the direct static form.
 */
package it.vodafone.my190.presentation.login.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.login.LoginViewModelFactory;

public final class LoginModule_ProvideFactory implements Factory<LoginViewModelFactory> {
    private LoginModule module;

    private Provider<SessionManager> loginUseCaseProvider;

    @Override
    public LoginViewModelFactory get() {
        return provide();
    }

    public LoginViewModelFactory provide() {
        return provideFromProvider(module, loginUseCaseProvider);
    }

    public static LoginViewModelFactory provideFromProvider(LoginModule module, Provider<SessionManager> loginUseCaseProvider) {
        // The provider is asked once per call, so each factory wraps whatever SessionManager it
        // returns at that moment.
        return provideFromUseCase(module, loginUseCaseProvider.get());
    }

    public static LoginViewModelFactory provideFromUseCase(LoginModule module, SessionManager loginUseCase) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the fragment.
        return Preconditions.checkNotNull(
        module.provideViewModelFactory(loginUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
    }
}
