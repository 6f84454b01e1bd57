/*
 * Dagger factory for ScanDocumentViewModel, which depends on six collaborators covering scanning,
 * document upload, feedback screens, tagging, eSIM order handling and error data. The constructor
 * stores one Provider for each. get() resolves all six and hands them to newInstance, which calls
 * the view model constructor in that same order. No value is cached, so each get() produces a
 * fresh view model.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.UploadDocumentUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentHelper;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanDocumentViewModel_Factory implements Factory<ScanDocumentViewModel> {
  private Provider<ScanDocumentHelper> helperProvider;

  private Provider<UploadDocumentUseCase> uploadDocumentUseCaseProvider;

  /**
   * Provider of a FeedbackScreenProvider object, not of the screens themselves.
   */
  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<ScanDocumentTaggingHelper> taggingHelperProvider;

  private Provider<ESimOrderHelper> esimOrderHelperProvider;

  private Provider<ESimErrorsRepository> errorsRepositoryProvider;

  /**
   * Parameter order here matches the field order, the order used by get() and the order of
   * newInstance's parameters.
   */
  public ScanDocumentViewModel_Factory(Provider<ScanDocumentHelper> helperProvider,
      Provider<UploadDocumentUseCase> uploadDocumentUseCaseProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider,
      Provider<ScanDocumentTaggingHelper> taggingHelperProvider,
      Provider<ESimOrderHelper> esimOrderHelperProvider,
      Provider<ESimErrorsRepository> errorsRepositoryProvider) {
    this.helperProvider = helperProvider;
    this.uploadDocumentUseCaseProvider = uploadDocumentUseCaseProvider;
    this.feedbackScreenProvider = feedbackScreenProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.esimOrderHelperProvider = esimOrderHelperProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  @Override
  public ScanDocumentViewModel get() {
    // Java evaluates the arguments left to right on each call. If any Provider throws, the view
    // model constructor is never reached.
    return newInstance(helperProvider.get(), uploadDocumentUseCaseProvider.get(), feedbackScreenProvider.get(), taggingHelperProvider.get(), esimOrderHelperProvider.get(), errorsRepositoryProvider.get());
  }

  /**
   * All six parameter types differ, so passing the arguments in the wrong order fails to compile
   * instead of silently mixing up dependencies.
   */
  public static ScanDocumentViewModel newInstance(ScanDocumentHelper helper,
      UploadDocumentUseCase uploadDocumentUseCase, FeedbackScreenProvider feedbackScreenProvider,
      ScanDocumentTaggingHelper taggingHelper, ESimOrderHelper esimOrderHelper,
      ESimErrorsRepository errorsRepository) {
    return new ScanDocumentViewModel(helper, uploadDocumentUseCase, feedbackScreenProvider, taggingHelper, esimOrderHelper, errorsRepository);
  }
}
