/*
 * Adapts OtpModule to a provider. get() and providePresenter() resolve both providers at call time
 * and pass the results to providePresenterChecked, which asks the module for a factory and rejects
 * a null result. The static methods let callers that already hold the dependencies, such as the
 * OTP component, skip the provider layer.
 */
package it.vodafone.my190.presentation.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.otp.OtpViewModelFactory;

import javax.inject.Provider;

public final class OtpPresenterFactory implements Factory<OtpViewModelFactory> {
  private OtpModule module;

  private Provider<SessionManager> userRepositoryProvider;

  private Provider<ApiClient> apiServiceProvider;

  public OtpPresenterFactory(OtpModule module, Provider<SessionManager> userRepositoryProvider, Provider<ApiClient> apiServiceProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OtpViewModelFactory get() {
    return providePresenter();
  }

  public OtpViewModelFactory providePresenter() {
    return provideInstance(module, userRepositoryProvider, apiServiceProvider);
  }

  public static OtpViewModelFactory provideInstance(OtpModule module, Provider<SessionManager> userRepositoryProvider, Provider<ApiClient> apiServiceProvider) {
    return providePresenterChecked(module, userRepositoryProvider.get(), apiServiceProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if createPresenter returns null; the inputs
   * themselves are not checked here.
   */
  public static OtpViewModelFactory providePresenterChecked(OtpModule module, SessionManager userRepository, ApiClient apiService) {
    return Preconditions.checkNotNull(module.createPresenter(userRepository, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
