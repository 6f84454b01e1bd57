/*
 * Builds a PaymentMethodsViewModel from three providers: the Application, a UserUseCase and a
 * PaymentMethodsRepository. get() reads each provider on every call and passes the results to
 * newInstance, which calls the constructor. create is the static way to build the factory from the
 * same three providers.
 */
package it.vodafone.my190.paymentmethods.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.paymentmethods.data.source.PaymentMethodsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private Provider applicationProvider;

  private Provider userUseCaseProvider;

  private Provider repositoryProvider;

  public PaymentMethodsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PaymentMethodsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Java evaluates the arguments left to right, so the application is fetched before the use
    // case and the repository. Each call produces a new view model.
    return newInstance((Application) applicationProvider.get(), (UserUseCase) userUseCaseProvider.get(), (PaymentMethodsRepository) repositoryProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PaymentMethodsRepository> repositoryProvider) {
    return new PaymentMethodsViewModel_Factory(applicationProvider, userUseCaseProvider, repositoryProvider);
  }

  public static PaymentMethodsViewModel newInstance(Application application,
      UserUseCase userUseCase, PaymentMethodsRepository repository) {
    return new PaymentMethodsViewModel(application, userUseCase, repository);
  }
}
