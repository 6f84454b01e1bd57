/*
 * Builds the same-device instructions page view model from eight injected dependencies, among them
 * SIM details, user and QR code use cases, an image-saving use case and a tagging helper. The
 * constructor and create only store the eight providers. Each get call resolves every provider
 * once and passes the results, in the constructor's declared order, to newInstance, which calls
 * the view model constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.common.images.SaveImageToGalleryUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase;
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageSameDeviceInstructionsPageViewModel_Factory implements Factory<ESimManageSameDeviceInstructionsPageViewModel> {
  /**
   * Each of the eight fields holds a provider rather than an instance, so nothing is resolved
   * until get runs.
   */
  private Provider<ESimManageTaggingHelper> helperProvider;

  private Provider<GetSimDetailsUseCase> useCaseProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<GenerateQRCodeUseCase> qrCodeUseCaseProvider;

  private Provider<SaveImageToGalleryUseCase> saveImageUseCaseProvider;

  /**
   * Stores the providers without calling any of them; resolution is deferred until get runs.
   */
  public ESimManageSameDeviceInstructionsPageViewModel_Factory(
      Provider<ESimManageTaggingHelper> helperProvider,
      Provider<GetSimDetailsUseCase> useCaseProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GenerateQRCodeUseCase> qrCodeUseCaseProvider,
      Provider<SaveImageToGalleryUseCase> saveImageUseCaseProvider) {
    this.helperProvider = helperProvider;
    this.useCaseProvider = useCaseProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.feedbackScreenProvider = feedbackScreenProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
    this.saveImageUseCaseProvider = saveImageUseCaseProvider;
  }

  public static ESimManageSameDeviceInstructionsPageViewModel_Factory create(
      Provider<ESimManageTaggingHelper> helperProvider,
      Provider<GetSimDetailsUseCase> useCaseProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GenerateQRCodeUseCase> qrCodeUseCaseProvider,
      Provider<SaveImageToGalleryUseCase> saveImageUseCaseProvider) {
    return new ESimManageSameDeviceInstructionsPageViewModel_Factory(helperProvider, useCaseProvider, stringProviderProvider, deepLinkExecutorProvider, feedbackScreenProvider, userUseCaseProvider, qrCodeUseCaseProvider, saveImageUseCaseProvider);
  }

  @Override
  public ESimManageSameDeviceInstructionsPageViewModel get() {
    // Resolves the providers left to right in parameter order: tagging helper, SIM details use
    // case, string provider, deep link executor, feedback screen provider, user use case, QR code
    // use case, image-saving use case. Every call to get builds a new view model; whether
    // dependencies are shared is up to each provider's scope.
    return newInstance(helperProvider.get(), useCaseProvider.get(), stringProviderProvider.get(), deepLinkExecutorProvider.get(), feedbackScreenProvider.get(), userUseCaseProvider.get(), qrCodeUseCaseProvider.get(), saveImageUseCaseProvider.get());
  }

  /**
   * Static entry point that skips providers, for callers already holding all eight instances. The
   * argument order must match the view model constructor exactly, so reordering that constructor
   * requires changing this call and the one in get.
   */
  public static ESimManageSameDeviceInstructionsPageViewModel newInstance(
      ESimManageTaggingHelper helper, GetSimDetailsUseCase useCase, StringProvider stringProvider,
      DeepLinkExecutor deepLinkExecutor, FeedbackScreenProvider feedbackScreenProvider,
      UserUseCase userUseCase, GenerateQRCodeUseCase qrCodeUseCase,
      SaveImageToGalleryUseCase saveImageUseCase) {
    return new ESimManageSameDeviceInstructionsPageViewModel(helper, useCase, stringProvider, deepLinkExecutor, feedbackScreenProvider, userUseCase, qrCodeUseCase, saveImageUseCase);
  }
}
