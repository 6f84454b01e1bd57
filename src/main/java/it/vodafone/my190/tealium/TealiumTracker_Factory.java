/*
 * Creates TealiumTracker instances by resolving providers for the helper, the user, root
 * detection, app utilities and device info. The providers are only stored at construction, and
 * each get() resolves all five again before constructing a new tracker.
 */
package it.vodafone.my190.tealium;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.domain.user.User;
import it.vodafone.my190.utils.AppUtils;
import it.vodafone.my190.utils.security.RootDetection;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TealiumTracker_Factory implements Factory<TealiumTracker> {
  private final Provider<TealiumHelper> helperProvider;

  private final Provider<User> userProvider;

  private final Provider<RootDetection> rootDetectionProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public TealiumTracker_Factory(Provider<TealiumHelper> helperProvider, Provider<User> userProvider,
      Provider<RootDetection> rootDetectionProvider, Provider<AppUtils> appUtilsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.helperProvider = helperProvider;
    this.userProvider = userProvider;
    this.rootDetectionProvider = rootDetectionProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public TealiumTracker get() {
    // No instance is cached here, so two get() calls return two trackers unless the surrounding
    // graph scopes this factory.
    return newInstance(helperProvider.get(), userProvider.get(), rootDetectionProvider.get(), appUtilsProvider.get(), deviceInfoProvider.get());
  }

  public static TealiumTracker newInstance(TealiumHelper helper, User user,
      RootDetection rootDetection, AppUtils appUtils, DeviceInfo deviceInfo) {
    return new TealiumTracker(helper, user, rootDetection, appUtils, deviceInfo);
  }
}
