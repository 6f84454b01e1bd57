/*
 * Builds OtpViewModel instances from four dependency providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the OtpViewModel constructor directly. No
 * state is kept between calls apart from the providers themselves.
 */
package it.vodafone.my190.presentation.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  /**
   * Providers are stored instead of values so each get can fetch dependencies again. The
   * providers' own scoping decides whether instances are reused.
   */
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<RetrofitWorker> retrofitWorkerProvider;

  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> authResultHelperProvider;

  public OtpViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrofitWorker> retrofitWorkerProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> authResultHelperProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrofitWorkerProvider = retrofitWorkerProvider;
    this.authenticationUseCaseFactoryProvider = authenticationUseCaseFactoryProvider;
    this.authResultHelperProvider = authResultHelperProvider;
  }

  @Override
  public OtpViewModel get() {
    // Arguments follow the constructor order: user use case, retrofit worker, authentication
    // factory, result helper. Reordering them would break the build or pass the wrong dependency.
    return newInstance(userUseCaseProvider.get(), retrofitWorkerProvider.get(), authenticationUseCaseFactoryProvider.get(), authResultHelperProvider.get());
  }

  /**
   * Static, so callers that already hold plain instances can build the view model without
   * providers.
   */
  public static OtpViewModel newInstance(UserUseCase userUseCase, RetrofitWorker retrofitWorker,
      AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper authResultHelper) {
    return new OtpViewModel(userUseCase, retrofitWorker, authenticationUseCaseFactory, authResultHelper);
  }
}
