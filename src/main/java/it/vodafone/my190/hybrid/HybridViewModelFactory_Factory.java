/*
 * Builds HybridViewModelFactory objects when one input is known only at call time. Eight providers
 * are stored up front. get(sessionKey) resolves each of them and places the given key between the
 * deep-link executor and the net config provider in the constructor call. This class implements no
 * Factory interface because its get takes an argument; HybridViewModelFactory_AssistedFactory_Impl
 * wraps it to expose AssistedFactory.create.
 */
package it.vodafone.my190.hybrid;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridViewModelFactory_Factory {
  // No provider exists for the session key. It is the assisted argument and arrives only through
  // get.
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<HybridUseCase> hybridUseCaseProvider;

  private final javax.inject.Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider;

  private final javax.inject.Provider<UserUseCase> userUseCaseProvider;

  private final javax.inject.Provider<StorageManager> storageManagerProvider;

  private final javax.inject.Provider<TealiumTracker> tealiumTrackerProvider;

  private final javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final javax.inject.Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  public HybridViewModelFactory_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<HybridUseCase> hybridUseCaseProvider,
      javax.inject.Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider,
      javax.inject.Provider<UserUseCase> userUseCaseProvider,
      javax.inject.Provider<StorageManager> storageManagerProvider,
      javax.inject.Provider<TealiumTracker> tealiumTrackerProvider,
      javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      javax.inject.Provider<NetConfigInfoProvider> netConfigInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.hybridUseCaseProvider = hybridUseCaseProvider;
    this.simNotificationsUseCaseProvider = simNotificationsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.netConfigInfoProviderProvider = netConfigInfoProviderProvider;
  }

  // Every call resolves all providers again and returns a new factory. Two calls with the same key
  // therefore give distinct factories that may still share scoped dependencies.
  public HybridViewModelFactory get(String sessionKey) {
    return newInstance(applicationProvider.get(), hybridUseCaseProvider.get(), simNotificationsUseCaseProvider.get(), userUseCaseProvider.get(), storageManagerProvider.get(), tealiumTrackerProvider.get(), deepLinkExecutorProvider.get(), sessionKey, netConfigInfoProviderProvider.get());
  }

  // Static builder whose parameter order mirrors the HybridViewModelFactory constructor.
  // sessionKey is its only String parameter.
  public static HybridViewModelFactory newInstance(Application application,
      HybridUseCase hybridUseCase, SimNotificationsUseCase simNotificationsUseCase,
      UserUseCase userUseCase, StorageManager storageManager, TealiumTracker tealiumTracker,
      DeepLinkExecutor deepLinkExecutor, String sessionKey,
      NetConfigInfoProvider netConfigInfoProvider) {
    return new HybridViewModelFactory(application, hybridUseCase, simNotificationsUseCase, userUseCase, storageManager, tealiumTracker, deepLinkExecutor, sessionKey, netConfigInfoProvider);
  }
}
