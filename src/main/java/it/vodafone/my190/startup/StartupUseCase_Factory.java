/*
 * Supplies StartupUseCase instances. get resolves six dependencies from their providers: a
 * coroutine dispatcher, the storage manager, device-info saving, a push-notification use case, a
 * tracker and remote config. It passes them to newInstance in constructor order. The static
 * newInstance builds the object directly when the arguments are already at hand.
 */
package it.vodafone.my190.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigUseCase;
import it.vodafone.my190.pushnotification.AcousticUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupUseCase_Factory implements Factory<StartupUseCase> {
  // One provider per constructor parameter, declared in the same order as the constructor
  // arguments.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<StorageManager> managerProvider;

  private final Provider<SaveDeviceInfoUseCase> saveDeviceInfoUseCaseProvider;

  private final Provider<AcousticUseCase> acousticUseCaseProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public StartupUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<StorageManager> managerProvider,
      Provider<SaveDeviceInfoUseCase> saveDeviceInfoUseCaseProvider,
      Provider<AcousticUseCase> acousticUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.managerProvider = managerProvider;
    this.saveDeviceInfoUseCaseProvider = saveDeviceInfoUseCaseProvider;
    this.acousticUseCaseProvider = acousticUseCaseProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public StartupUseCase get() {
    // Resolves all six providers in turn on every call, so each get builds a new StartupUseCase
    // whose dependencies are new or shared according to their own bindings.
    return newInstance(dispatcherProvider.get(), managerProvider.get(), saveDeviceInfoUseCaseProvider.get(), acousticUseCaseProvider.get(), tealiumTrackerProvider.get(), remoteConfigUseCaseProvider.get());
  }

  // The six arguments have distinct declared types, so the compiler rejects a misordered call
  // unless one type is assignable to another.
  public static StartupUseCase newInstance(CoroutineDispatcher dispatcher, StorageManager manager,
      SaveDeviceInfoUseCase saveDeviceInfoUseCase, AcousticUseCase acousticUseCase,
      TealiumTracker tealiumTracker, RemoteConfigUseCase remoteConfigUseCase) {
    return new StartupUseCase(dispatcher, manager, saveDeviceInfoUseCase, acousticUseCase, tealiumTracker, remoteConfigUseCase);
  }
}
