/*
 * Builds MFAManager objects for the dependency graph. get() takes one value from each of the five
 * providers and passes them to newInstance, which calls the MFAManager constructor with them in
 * the same order.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAManager_Factory implements Factory<MFAManager> {
  private Provider<QuickActionDialogManager> managerProvider;

  private Provider<MFANavigationManagerFactory> navigationManagerFactoryProvider;

  private Provider<MFANavigationViewModelFactory.AssistedFactory> assistedFactoryProvider;

  // Supplies the MFAUserUseCase, whatever the field name suggests. Its value goes to newInstance's
  // fourth parameter, userUseCase.
  private Provider<MFAUserUseCase> userUseCaseProvider;

  // Supplies the plain UserUseCase, which goes to newInstance's fifth parameter, mfaUserUseCase.
  // The two providers can't be swapped in get() because their types differ.
  private Provider<UserUseCase> mfaUserUseCaseProvider;

  @Override
  public MFAManager get() {
    // Each call reads all five providers again rather than reusing values from an earlier call.
    return newInstance(managerProvider.get(), navigationManagerFactoryProvider.get(), assistedFactoryProvider.get(), userUseCaseProvider.get(), mfaUserUseCaseProvider.get());
  }

  public static MFAManager newInstance(QuickActionDialogManager manager,
      MFANavigationManagerFactory navigationManagerFactory,
      MFANavigationViewModelFactory.AssistedFactory assistedFactory,
      MFAUserUseCase userUseCase, UserUseCase mfaUserUseCase) {
    return new MFAManager(manager, navigationManagerFactory, assistedFactory, userUseCase, mfaUserUseCase);
  }
}
