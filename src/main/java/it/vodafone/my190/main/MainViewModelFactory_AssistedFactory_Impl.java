/*
 * Implements the assisted factory interface by forwarding every create call, with its MainView and
 * IdentityProvider, to one stored MainViewModelFactory_Factory, which supplies all other
 * dependencies.
 */
package it.vodafone.my190.main;

import dagger.internal.DaggerGenerated;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

@DaggerGenerated
public final class MainViewModelFactory_AssistedFactory_Impl implements MainViewModelFactory.AssistedFactory {
  private MainViewModelFactory_Factory delegateFactory;

  MainViewModelFactory_AssistedFactory_Impl(MainViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MainViewModelFactory create(MainView mainView, IdentityProvider identityProvider) {
    return delegateFactory.create(mainView, identityProvider);
  }
}
