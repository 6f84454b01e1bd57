/*
 * Builds MFANavigationViewModelFactory objects that combine two runtime values, an MFAOperation
 * and an animation flag, with an MFANavigationUseCase that get() reads from the provider on each
 * call.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANavigationViewModelFactory_Factory {
  private Provider<MFANavigationUseCase> useCaseProvider;

  public MFANavigationViewModelFactory_Factory(Provider<MFANavigationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public MFANavigationViewModelFactory get(MFAOperation operationType,
      boolean requiredNavigationAnimation) {
    return newInstance(useCaseProvider.get(), operationType, requiredNavigationAnimation);
  }

  // The constructor takes the use case first, then the operation type and flag, while get() takes
  // the runtime values only. Callers of this static method must follow the constructor's order.
  public static MFANavigationViewModelFactory newInstance(MFANavigationUseCase useCase,
      MFAOperation operationType, boolean requiredNavigationAnimation) {
    return new MFANavigationViewModelFactory(useCase, operationType, requiredNavigationAnimation);
  }
}
