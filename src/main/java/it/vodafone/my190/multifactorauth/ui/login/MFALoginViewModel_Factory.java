/*
 * Builds MFALoginViewModel from six dependencies. get reads the storage manager, tracker,
 * authentication use case factory, result helper, deep link executor and MFA user use case from
 * their providers, in that order. It then hands them to newInstance, which passes them to the
 * constructor in the same order.
 */
package it.vodafone.my190.multifactorauth.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFALoginViewModel_Factory implements Factory<MFALoginViewModel> {
  private Provider<StorageManager> storageManagerProvider;

  private Provider<TealiumTracker> trackerProvider;

  /**
   * Supplies an AuthenticationUseCase.Factory, not a use case, so the view model receives the
   * factory and builds use cases itself.
   */
  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> authenticationResultHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<MFAUserUseCase> mfaUserUseCaseProvider;

  @Override
  public MFALoginViewModel get() {
    // Each provider is read once per call, and a provider that throws stops those listed after it
    // from being read.
    return newInstance(storageManagerProvider.get(), trackerProvider.get(), authenticationUseCaseFactoryProvider.get(), authenticationResultHelperProvider.get(), deepLinkExecutorProvider.get(), mfaUserUseCaseProvider.get());
  }

  /**
   * The parameter order mirrors the MFALoginViewModel constructor, so a caller holding all six
   * dependencies can build the view model without providers.
   */
  public static MFALoginViewModel newInstance(StorageManager storageManager, TealiumTracker tracker,
      AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper authenticationResultHelper,
      DeepLinkExecutor deepLinkExecutor, MFAUserUseCase mfaUserUseCase) {
    return new MFALoginViewModel(storageManager, tracker, authenticationUseCaseFactory, authenticationResultHelper, deepLinkExecutor, mfaUserUseCase);
  }
}
