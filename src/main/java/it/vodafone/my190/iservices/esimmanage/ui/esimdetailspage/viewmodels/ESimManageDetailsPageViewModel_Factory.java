/*
 * Builds ESimManageDetailsPageViewModel objects from eight injected dependencies plus a simId that
 * is known only at call time. The constructor stores one provider per dependency. get(simId) pulls
 * an instance from every provider and passes them, with the id, to newInstance(), which calls the
 * view model constructor. The class does not implement Factory because get() needs an argument;
 * ESimManageDetailsPageViewModel_Factory_Impl wraps it to answer create(simId) calls.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels;

import dagger.internal.DaggerGenerated;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ESimManageDetailsPageViewModel_Factory {
  // Providers are held rather than instances, so no dependency is resolved when this factory is
  // made, only when a view model is built.
  private final Provider<GetSimDetailsUseCase> getSimDetailsUseCaseProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider;

  private final Provider<SaveImageToGalleryUseCase> saveImageToGalleryUseCaseProvider;

  private final Provider<ESimManageTaggingHelper> helperProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<FeedbackScreenProvider> feedbackScreenProviderProvider;

  public ESimManageDetailsPageViewModel_Factory(
      Provider<GetSimDetailsUseCase> getSimDetailsUseCaseProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider,
      Provider<SaveImageToGalleryUseCase> saveImageToGalleryUseCaseProvider,
      Provider<ESimManageTaggingHelper> helperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProviderProvider) {
    this.getSimDetailsUseCaseProvider = getSimDetailsUseCaseProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.generateQRCodeUseCaseProvider = generateQRCodeUseCaseProvider;
    this.saveImageToGalleryUseCaseProvider = saveImageToGalleryUseCaseProvider;
    this.helperProvider = helperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.feedbackScreenProviderProvider = feedbackScreenProviderProvider;
  }

  // Each call builds a new view model. Java evaluates the arguments left to right, so the
  // providers are queried in field order. simId is passed through unchecked, so a null or empty id
  // reaches the view model as it is.
  public ESimManageDetailsPageViewModel get(String simId) {
    return newInstance(getSimDetailsUseCaseProvider.get(), stringProviderProvider.get(), generateQRCodeUseCaseProvider.get(), saveImageToGalleryUseCaseProvider.get(), helperProvider.get(), deepLinkExecutorProvider.get(), userUseCaseProvider.get(), feedbackScreenProviderProvider.get(), simId);
  }

  // Parameter order must match the view model constructor. The nine parameter types all differ, so
  // a mismatch fails to compile rather than silently swapping dependencies. Adding a dependency
  // means adding a field, a constructor parameter and an argument in both get(simId) and here.
  public static ESimManageDetailsPageViewModel newInstance(
      GetSimDetailsUseCase getSimDetailsUseCase, StringProvider stringProvider,
      GenerateQRCodeUseCase generateQRCodeUseCase, SaveImageToGalleryUseCase saveImageToGalleryUseCase,
      ESimManageTaggingHelper helper, DeepLinkExecutor deepLinkExecutor, UserUseCase userUseCase,
      FeedbackScreenProvider feedbackScreenProvider, String simId) {
    return new ESimManageDetailsPageViewModel(getSimDetailsUseCase, stringProvider, generateQRCodeUseCase, saveImageToGalleryUseCase, helper, deepLinkExecutor, userUseCase, feedbackScreenProvider, simId);
  }
}
