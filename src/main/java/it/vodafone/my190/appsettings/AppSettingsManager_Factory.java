/*
 * Builds AppSettingsManager objects that need an activity from the caller alongside injected
 * dependencies. The activity arrives with each call, while the use case, the tracker and the
 * deep-link executor are pulled from providers at that moment.
 */
package it.vodafone.my190.appsettings;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppSettingsManager_Factory {
  private final Provider<AppSettingsUseCase> useCaseProvider;

  private final Provider<TealiumTracker> trackerProvider;

  private final Provider<DeepLinkExecutor> executorProvider;

  public AppSettingsManager_Factory(Provider<AppSettingsUseCase> useCaseProvider,
      Provider<TealiumTracker> trackerProvider, Provider<DeepLinkExecutor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  // Each call asks every provider afresh, so whether the three dependencies are shared or new per
  // manager depends on how those providers are bound; the activity is passed through as given.
  public AppSettingsManager get(AppCompatActivity activity) {
    return newInstance(activity, useCaseProvider.get(), trackerProvider.get(), executorProvider.get());
  }

  // Builds directly from explicit arguments without touching the providers; the argument order
  // matches the manager's constructor.
  public static AppSettingsManager newInstance(AppCompatActivity activity,
      AppSettingsUseCase useCase, TealiumTracker tracker, DeepLinkExecutor executor) {
    return new AppSettingsManager(activity, useCase, tracker, executor);
  }
}
