/*
 * Produces SmartBackupLandingPageViewModel instances from four providers: a landing-page use case,
 * a deep-link executor, a string provider and a tagging helper. get() resolves each provider in
 * constructor order and passes the results to newInstance. create offers a static alternative to
 * calling the constructor when wiring up the factory itself.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupLandingPageViewModel_Factory implements Factory<SmartBackupLandingPageViewModel> {
  private Provider<RetrieveLandingPageUseCase> useCaseProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<SmartBackupLandingTaggingHelper> helperProvider;

  public SmartBackupLandingPageViewModel_Factory(Provider<RetrieveLandingPageUseCase> useCaseProvider,
      Provider<DeepLinkExecutor> executorProvider, Provider<StringProvider> stringProvider,
      Provider<SmartBackupLandingTaggingHelper> helperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
    this.stringProvider = stringProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Returns a new factory on each call. The factory keeps the providers rather than resolved
   * values, so dependencies are fetched only when get() runs.
   */
  public static SmartBackupLandingPageViewModel_Factory create(
      Provider<RetrieveLandingPageUseCase> useCaseProvider,
      Provider<DeepLinkExecutor> executorProvider, Provider<StringProvider> stringProvider,
      Provider<SmartBackupLandingTaggingHelper> helperProvider) {
    return new SmartBackupLandingPageViewModel_Factory(useCaseProvider, executorProvider, stringProvider, helperProvider);
  }

  @Override
  public SmartBackupLandingPageViewModel get() {
    // The factory stores no instance, so every call builds a new view model with freshly resolved
    // dependencies.
    return newInstance(useCaseProvider.get(), executorProvider.get(), stringProvider.get(), helperProvider.get());
  }

  public static SmartBackupLandingPageViewModel newInstance(RetrieveLandingPageUseCase useCase,
      DeepLinkExecutor executor, StringProvider stringProvider,
      SmartBackupLandingTaggingHelper helper) {
    return new SmartBackupLandingPageViewModel(useCase, executor, stringProvider, helper);
  }
}
