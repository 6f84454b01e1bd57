/*
 * Assisted factory for MFAOtpViewModel. The caller supplies factorId, challengeId and the
 * isMfaLogin flag, and the class adds eight dependencies read from its providers. get() is reached
 * through MFAOtpViewModel_Factory_Impl.create and passes everything to newInstance, which calls
 * the constructor with the runtime values first.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.multifactorauth.data.repository.MFARepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANumberSubscriptionUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MFAOtpViewModel_Factory {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<MFAAuthorizedNumberUseCase> authorizedNumberUseCaseProvider;

  private Provider<MFARepository> repositoryProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<MFANumberSubscriptionUseCase> numberSubscriptionUseCaseProvider;

  private Provider<MFAOtpTaggingHelper> taggingHelperProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  // Every call reads all eight providers again. So two ViewModels built with different challenge
  // IDs get their dependencies from separate provider calls.
  public MFAOtpViewModel get(String factorId, String challengeId, boolean isMfaLogin) {
    return newInstance(factorId, challengeId, isMfaLogin, userUseCaseProvider.get(), authorizedNumberUseCaseProvider.get(), repositoryProvider.get(), storageManagerProvider.get(), numberSubscriptionUseCaseProvider.get(), taggingHelperProvider.get(), headerInterceptorProvider.get(), deepLinkExecutorProvider.get());
  }

  // The parameter named authorizedNumbersUseCase receives the value from
  // authorizedNumberUseCaseProvider. All eleven arguments must keep the constructor's order, with
  // the three runtime values before the eight dependencies.
  public static MFAOtpViewModel newInstance(String factorId, String challengeId, boolean isMfaLogin,
      UserUseCase userUseCase, MFAAuthorizedNumberUseCase authorizedNumbersUseCase,
      MFARepository repository, StorageManager storageManager,
      MFANumberSubscriptionUseCase numberSubscriptionUseCase, MFAOtpTaggingHelper taggingHelper,
      HeaderInterceptor headerInterceptor, DeepLinkExecutor deepLinkExecutor) {
    return new MFAOtpViewModel(factorId, challengeId, isMfaLogin, userUseCase, authorizedNumbersUseCase, repository, storageManager, numberSubscriptionUseCase, taggingHelper, headerInterceptor, deepLinkExecutor);
  }
}
