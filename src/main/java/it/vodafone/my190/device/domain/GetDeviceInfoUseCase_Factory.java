/*
 * Assembles a GetDeviceInfoUseCase from six collaborators, each held behind its own provider:
 * device details, display details, a push-notification registration client, the storage manager,
 * app utilities and permission utilities. get() resolves all six in the order the constructor
 * declares them and passes them to the static newInstance, which makes the plain constructor call.
 * The factory stores only providers, never a built use case, so it keeps no instance alive between
 * calls. SaveDeviceInfoUseCase_Factory takes a GetDeviceInfoUseCase as one of its inputs.
 */
package it.vodafone.my190.device.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.AndroidPermissionUtils;
import it.vodafone.common.DeviceInfo;
import it.vodafone.common.DisplayInfo;
import it.vodafone.my190.pushnotification.AcousticRegistrationClient;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.utils.AppUtils;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeviceInfoUseCase_Factory implements Factory<GetDeviceInfoUseCase> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<DisplayInfo> displayInfoProvider;

  private final Provider<AcousticRegistrationClient> acousticRegistrationClientProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<AndroidPermissionUtils> androidPermissionUtilsProvider;

  public GetDeviceInfoUseCase_Factory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<DisplayInfo> displayInfoProvider,
      Provider<AcousticRegistrationClient> acousticRegistrationClientProvider,
      Provider<StorageManager> storageManagerProvider, Provider<AppUtils> appUtilsProvider,
      Provider<AndroidPermissionUtils> androidPermissionUtilsProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.displayInfoProvider = displayInfoProvider;
    this.acousticRegistrationClientProvider = acousticRegistrationClientProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.androidPermissionUtilsProvider = androidPermissionUtilsProvider;
  }

  @Override
  public GetDeviceInfoUseCase get() {
    // Every provider is read on each call, so any of them that builds its value lazily does that
    // work here, once per get() call.
    return newInstance(deviceInfoProvider.get(), displayInfoProvider.get(),
        acousticRegistrationClientProvider.get(), storageManagerProvider.get(), appUtilsProvider.get(), androidPermissionUtilsProvider.get());
  }

  public static GetDeviceInfoUseCase newInstance(DeviceInfo deviceInfo, DisplayInfo displayInfo,
      AcousticRegistrationClient acousticRegistrationClient, StorageManager storageManager,
      AppUtils appUtils, AndroidPermissionUtils androidPermissionUtils) {
    // A direct constructor call with no checks; callers holding all six collaborators can use it
    // without the providers.
    return new GetDeviceInfoUseCase(deviceInfo, displayInfo, acousticRegistrationClient, storageManager, appUtils, androidPermissionUtils);
  }
}
