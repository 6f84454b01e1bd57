/*
 * Builds GetHybridSessionUseCase objects for the injection graph. The constructor stores six
 * providers. Each get() call asks every provider for a value and passes the values, in constructor
 * order, to newInstance, which only calls the GetHybridSessionUseCase constructor. Nothing is
 * cached in this class, so whether callers share one use case depends on the scope of the
 * providers and the component that owns them.
 */
package it.vodafone.my190.hybrid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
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
public final class GetHybridSessionUseCase_Factory implements Factory<GetHybridSessionUseCase> {
  // Providers are held rather than instances, so no dependency is resolved until get() runs.
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<HybridUseCase> hybridUseCaseProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public GetHybridSessionUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<HybridUseCase> hybridUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<NetConfigInfoProvider> netConfigInfoProviderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.hybridUseCaseProvider = hybridUseCaseProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.netConfigInfoProviderProvider = netConfigInfoProviderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public GetHybridSessionUseCase get() {
    // Every call resolves all six providers again. Any unscoped dependency therefore gives a fresh
    // object to each new use case.
    return newInstance(userUseCaseProvider.get(), storageManagerProvider.get(), hybridUseCaseProvider.get(), tealiumTrackerProvider.get(), netConfigInfoProviderProvider.get(), deviceInfoProvider.get());
  }

  // Static builder that bypasses the providers and builds one use case from the collaborators
  // passed in. Its parameter order mirrors the GetHybridSessionUseCase constructor.
  public static GetHybridSessionUseCase newInstance(UserUseCase userUseCase,
      StorageManager storageManager, HybridUseCase hybridUseCase, TealiumTracker tealiumTracker,
      NetConfigInfoProvider netConfigInfoProvider, DeviceInfo deviceInfo) {
    return new GetHybridSessionUseCase(userUseCase, storageManager, hybridUseCase, tealiumTracker, netConfigInfoProvider, deviceInfo);
  }
}
