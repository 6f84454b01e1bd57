/*
 * Satisfies MFANavigationViewModelFactory.AssistedFactory by passing createFactory's operation
 * type and animation flag to MFANavigationViewModelFactory_Factory.get. That method adds the
 * MFANavigationUseCase from its provider and builds the factory.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.viewmodel;

import dagger.internal.DaggerGenerated;

import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANavigationViewModelFactory_AssistedFactory_Impl implements MFANavigationViewModelFactory.AssistedFactory {
  private MFANavigationViewModelFactory_Factory delegateFactory;

  MFANavigationViewModelFactory_AssistedFactory_Impl(
      MFANavigationViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MFANavigationViewModelFactory createFactory(MFAOperation operationType,
      boolean requiredNavigationAnimation) {
    return delegateFactory.get(operationType,requiredNavigationAnimation);
  }
}
