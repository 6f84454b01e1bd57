/*
 * Dagger factory that builds BiometricsSettingViewModel from seven dependencies: a page data
 * provider, the enable and disable biometrics use cases, two coroutine dispatchers, a tagging
 * helper and a DeepLinkExecutor. The constructor or the static create stores one provider per
 * dependency. Each get() resolves all seven and passes them to newInstance, which calls the
 * ViewModel constructor in the same order. The dispatchers share a type, so their order carries
 * meaning.
 */
package it.vodafone.my190.login.identityprovider.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.login.identityprovider.domain.usecases.DisableBiometricsUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingTaggingHelper;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingsPageDataProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricsSettingViewModel_Factory implements Factory<BiometricsSettingViewModel> {
  private Provider<BiometricsSettingsPageDataProvider> settingsPageDataProvider;

  private Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider;

  private Provider<DisableBiometricsUseCase> disableBiometricsUseCaseProvider;

  // Has the same type as ioDispatcherProvider, so only position tells the two dispatchers apart;
  // swapping them at a call site still compiles but runs main and io work on each other's
  // dispatcher.
  private Provider<CoroutineDispatcher> mainDispatcherProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<BiometricsSettingTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public BiometricsSettingViewModel_Factory(
      Provider<BiometricsSettingsPageDataProvider> settingsPageDataProvider,
      Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider,
      Provider<DisableBiometricsUseCase> disableBiometricsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BiometricsSettingTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.settingsPageDataProvider = settingsPageDataProvider;
    this.enableBiometricsUseCaseProvider = enableBiometricsUseCaseProvider;
    this.disableBiometricsUseCaseProvider = disableBiometricsUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  // Equivalent to the constructor; the two dispatcher providers must be passed main first, then
  // io.
  public static BiometricsSettingViewModel_Factory create(
      Provider<BiometricsSettingsPageDataProvider> settingsPageDataProvider,
      Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider,
      Provider<DisableBiometricsUseCase> disableBiometricsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BiometricsSettingTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new BiometricsSettingViewModel_Factory(settingsPageDataProvider, enableBiometricsUseCaseProvider, disableBiometricsUseCaseProvider, mainDispatcherProvider, ioDispatcherProvider, taggingHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public BiometricsSettingViewModel get() {
    // Resolves every provider afresh on each call, giving each new ViewModel whatever instances
    // those providers return at that time.
    return newInstance(settingsPageDataProvider.get(), enableBiometricsUseCaseProvider.get(), disableBiometricsUseCaseProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  public static BiometricsSettingViewModel newInstance(
      BiometricsSettingsPageDataProvider settingsPageDataProvider,
      EnableBiometricsUseCase enableBiometricsUseCase,
      DisableBiometricsUseCase disableBiometricsUseCase, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher, BiometricsSettingTaggingHelper taggingHelper,
      DeepLinkExecutor deepLinkExecutor) {
    // Arguments follow the constructor's parameter order exactly; the fourth is the main
    // dispatcher and the fifth the io dispatcher.
    return new BiometricsSettingViewModel(settingsPageDataProvider, enableBiometricsUseCase, disableBiometricsUseCase, mainDispatcher, ioDispatcher, taggingHelper, deepLinkExecutor);
  }
}
