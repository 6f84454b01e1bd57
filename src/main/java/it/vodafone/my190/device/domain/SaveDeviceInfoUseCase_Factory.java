/*
 * Builds SaveDeviceInfoUseCase instances from a coroutine dispatcher, a DeviceRepository, the
 * storage manager and a GetDeviceInfoUseCase, each drawn from its own provider. The repository and
 * the device-info use case are the types produced by DeviceRepository_Factory and
 * GetDeviceInfoUseCase_Factory, so this use case sits at the end of a chain that runs through the
 * data source, repository and device-info layers. get() reads the four providers and forwards them
 * to the static newInstance.
 */
package it.vodafone.my190.device.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.device.data.repository.DeviceRepository;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveDeviceInfoUseCase_Factory implements Factory<SaveDeviceInfoUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<GetDeviceInfoUseCase> gdiucProvider;

  public SaveDeviceInfoUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<GetDeviceInfoUseCase> gdiucProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.gdiucProvider = gdiucProvider;
  }

  @Override
  public SaveDeviceInfoUseCase get() {
    // Providers are read left to right in constructor order on every call, and no built instance
    // survives between calls.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), storageManagerProvider.get(), gdiucProvider.get());
  }

  public static SaveDeviceInfoUseCase newInstance(CoroutineDispatcher dispatcher,
      DeviceRepository repository, StorageManager storageManager, GetDeviceInfoUseCase gdiuc) {
    return new SaveDeviceInfoUseCase(dispatcher, repository, storageManager, gdiuc);
  }
}
