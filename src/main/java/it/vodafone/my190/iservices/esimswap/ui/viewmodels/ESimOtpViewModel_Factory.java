/*
 * Builds ESimOtpViewModel by assisted injection: the caller passes msisdn and iccId, and the
 * constructor-supplied providers give the two challenge use cases, the tagging helper, the string
 * provider and the deep-link executor. get(msisdn, iccId) resolves each provider once per call and
 * forwards everything to newInstance, which calls the view-model constructor. The two caller
 * strings come first in every argument list, ahead of the injected collaborators.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ValidateChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.ESimOtpTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimOtpViewModel_Factory {
  private Provider<RetrieveChallengeUseCase> useCaseRetrieveProvider;

  private Provider<ValidateChallengeUseCase> useCaseValidateProvider;

  private Provider<ESimOtpTaggingHelper> taggingHelperProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ESimOtpViewModel_Factory(Provider<RetrieveChallengeUseCase> useCaseRetrieveProvider,
      Provider<ValidateChallengeUseCase> useCaseValidateProvider,
      Provider<ESimOtpTaggingHelper> taggingHelperProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.useCaseRetrieveProvider = useCaseRetrieveProvider;
    this.useCaseValidateProvider = useCaseValidateProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  // Both arguments are Strings, so swapping msisdn and iccId still compiles. Callers must keep
  // msisdn first, as the Factory interface does.
  public ESimOtpViewModel get(String msisdn, String iccId) {
    return newInstance(msisdn, iccId, useCaseRetrieveProvider.get(), useCaseValidateProvider.get(), taggingHelperProvider.get(), stringProviderProvider.get(), deepLinkExecutorProvider.get());
  }

  // Does no null checks, so null strings or collaborators pass straight to the constructor. The
  // parameter order must match the constructor's exactly.
  public static ESimOtpViewModel newInstance(String msisdn, String iccId,
      RetrieveChallengeUseCase retrieveUseCase, ValidateChallengeUseCase validateUseCase,
      ESimOtpTaggingHelper taggingHelper, StringProvider stringProvider,
      DeepLinkExecutor deepLinkExecutor) {
    return new ESimOtpViewModel(msisdn, iccId, retrieveUseCase, validateUseCase, taggingHelper, stringProvider, deepLinkExecutor);
  }
}
