/*
 * Dagger factory that builds a SwapSimUseCase from providers of UserUseCase, AppSettingsUseCase,
 * SwapSimRepository and IBMUtils.
 */
package it.vodafone.my190.domain.swapsim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.swapsim.SwapSimRepository;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwapSimUseCase_Factory implements Factory<SwapSimUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<AppSettingsUseCase> appSettingsUseCaseProvider;

  private Provider<SwapSimRepository> swapSimRepositoryProvider;

  private Provider<IBMUtils> ibmUtilsProvider;

  /**
   * The providers are stored in the order the SwapSimUseCase constructor takes them, with
   * AppSettingsUseCase before SwapSimRepository. This class offers only the constructor, with no
   * create method.
   */
  public SwapSimUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AppSettingsUseCase> appSettingsUseCaseProvider,
      Provider<SwapSimRepository> swapSimRepositoryProvider, Provider<IBMUtils> ibmUtilsProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.appSettingsUseCaseProvider = appSettingsUseCaseProvider;
    this.swapSimRepositoryProvider = swapSimRepositoryProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
  }

  @Override
  public SwapSimUseCase get() {
    // Each call fetches all four dependencies again and creates a separate SwapSimUseCase; no
    // instance is cached here.
    return newInstance(userUseCaseProvider.get(), appSettingsUseCaseProvider.get(), swapSimRepositoryProvider.get(), ibmUtilsProvider.get());
  }

  /**
   * Passes its arguments straight to the constructor without touching any provider.
   */
  public static SwapSimUseCase newInstance(UserUseCase userUseCase,
      AppSettingsUseCase appSettingsUseCase, SwapSimRepository swapSimRepository,
      IBMUtils ibmUtils) {
    return new SwapSimUseCase(userUseCase, appSettingsUseCase, swapSimRepository, ibmUtils);
  }
}
