/*
 * Builds ESimInstallationViewModel objects from nine dependencies, each reached through a Provider
 * that the constructor stores. get() asks every provider for an instance and hands the results to
 * the static newInstance(), which calls the view model constructor. newInstance() can also be used
 * directly when the dependencies are already built. No runtime argument is needed, so unlike the
 * details-page factory this class implements Factory and get() takes no parameters.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.common.clipboard.CopyToClipboardUseCase;
import it.vodafone.common.images.SaveImageToGalleryUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers.ESimInstallationTaggingHelper;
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
public final class ESimInstallationViewModel_Factory implements Factory<ESimInstallationViewModel> {
  // Only providers are held, so no dependency is created until get() runs. The set matches the
  // details-page factory's and adds CopyToClipboardUseCase.
  private final Provider<GetSimDetailsUseCase> getSimDetailsUseCaseProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider;

  private final Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider;

  private final Provider<SaveImageToGalleryUseCase> saveImageToGalleryUseCaseProvider;

  private final Provider<ESimInstallationTaggingHelper> helperProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<FeedbackScreenProvider> feedbackScreenProviderProvider;

  public ESimInstallationViewModel_Factory(
      Provider<GetSimDetailsUseCase> getSimDetailsUseCaseProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider,
      Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider,
      Provider<SaveImageToGalleryUseCase> saveImageToGalleryUseCaseProvider,
      Provider<ESimInstallationTaggingHelper> helperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProviderProvider) {
    this.getSimDetailsUseCaseProvider = getSimDetailsUseCaseProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.copyToClipboardUseCaseProvider = copyToClipboardUseCaseProvider;
    this.generateQRCodeUseCaseProvider = generateQRCodeUseCaseProvider;
    this.saveImageToGalleryUseCaseProvider = saveImageToGalleryUseCaseProvider;
    this.helperProvider = helperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.feedbackScreenProviderProvider = feedbackScreenProviderProvider;
  }

  @Override
  public ESimInstallationViewModel get() {
    // A new view model comes back on every call. The arguments are evaluated left to right, so the
    // providers are queried in field order. Each dependency is whatever instance its provider
    // returns at that moment, which depends on how that type is bound.
    return newInstance(getSimDetailsUseCaseProvider.get(), stringProviderProvider.get(), copyToClipboardUseCaseProvider.get(), generateQRCodeUseCaseProvider.get(), saveImageToGalleryUseCaseProvider.get(), helperProvider.get(), deepLinkExecutorProvider.get(), userUseCaseProvider.get(), feedbackScreenProviderProvider.get());
  }

  // Parameter order mirrors the view model constructor. The nine parameter types are all distinct,
  // so a reordering there shows up as a compile error here rather than as swapped dependencies. A
  // new dependency needs a field, a constructor parameter and an argument in both get() and this
  // method.
  public static ESimInstallationViewModel newInstance(GetSimDetailsUseCase getSimDetailsUseCase,
      StringProvider stringProvider, CopyToClipboardUseCase copyToClipboardUseCase,
      GenerateQRCodeUseCase generateQRCodeUseCase, SaveImageToGalleryUseCase saveImageToGalleryUseCase,
      ESimInstallationTaggingHelper helper, DeepLinkExecutor deepLinkExecutor, UserUseCase userUseCase,
      FeedbackScreenProvider feedbackScreenProvider) {
    return new ESimInstallationViewModel(getSimDetailsUseCase, stringProvider, copyToClipboardUseCase, generateQRCodeUseCase, saveImageToGalleryUseCase, helper, deepLinkExecutor, userUseCase, feedbackScreenProvider);
  }
}
