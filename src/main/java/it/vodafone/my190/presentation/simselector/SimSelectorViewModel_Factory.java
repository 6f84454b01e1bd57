/*
 * Builds SimSelectorViewModel instances for Dagger from four providers: the user use case, the
 * user item use case, the tracker and the string provider. create only stores the providers. Each
 * get call asks every provider for a value at that moment and passes the values in constructor
 * order to newInstance, so no instance is kept here and whether values are shared depends on the
 * providers. newInstance can also be called directly with ready values.
 */
package it.vodafone.my190.presentation.simselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.user.UserItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimSelectorViewModel_Factory implements Factory<SimSelectorViewModel> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<UserItemUseCase> userItemUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<StringProvider> stringProviderProvider;

  public SimSelectorViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<UserItemUseCase> userItemUseCaseProvider, Provider<TealiumTracker> trackerProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.userItemUseCaseProvider = userItemUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static SimSelectorViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<UserItemUseCase> userItemUseCaseProvider, Provider<TealiumTracker> trackerProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new SimSelectorViewModel_Factory(userUseCaseProvider, userItemUseCaseProvider, trackerProvider, stringProviderProvider);
  }

  /**
   * Both get and any direct caller build the view model through this method, so a change to
   * SimSelectorViewModel's constructor parameters needs this method and the provider list updated
   * together.
   */
  public static SimSelectorViewModel newInstance(UserUseCase userUseCase,
      UserItemUseCase userItemUseCase, TealiumTracker tracker, StringProvider stringProvider) {
    return new SimSelectorViewModel(userUseCase, userItemUseCase, tracker, stringProvider);
  }

  @Override
  public SimSelectorViewModel get() {
    return newInstance(userUseCaseProvider.get(), userItemUseCaseProvider.get(), trackerProvider.get(), stringProviderProvider.get());
  }
}
