/*
 * Dagger factory for TutorialViewModel that holds providers for a LiveEventManager, a UserUseCase
 * and a StringProvider. The static create method stores them. get resolves all three and calls
 * newInstance, which runs the constructor with the values in that same order and yields a new view
 * model on each call.
 */
package it.vodafone.my190.banner.overlay.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private Provider managerProvider;

  private Provider uucProvider;

  private Provider stringProviderProvider;

  public TutorialViewModel_Factory(Provider managerProvider, Provider uucProvider,
      Provider stringProviderProvider) {
    this.managerProvider = managerProvider;
    this.uucProvider = uucProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static TutorialViewModel_Factory create(Provider managerProvider, Provider uucProvider,
      Provider stringProviderProvider) {
    return new TutorialViewModel_Factory(managerProvider, uucProvider, stringProviderProvider);
  }

  @Override
  public TutorialViewModel get() {
    // The providers are untyped, so these casts fix each value's type; passing the providers to
    // create in a different order surfaces here as ClassCastException.
    return newInstance((LiveEventManager) managerProvider.get(), (UserUseCase) uucProvider.get(), (StringProvider) stringProviderProvider.get());
  }

  public static TutorialViewModel newInstance(LiveEventManager manager, UserUseCase uuc,
      StringProvider stringProvider) {
    return new TutorialViewModel(manager, uuc, stringProvider);
  }
}
