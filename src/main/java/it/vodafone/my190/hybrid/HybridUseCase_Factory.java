/*
 * Supplies HybridUseCase objects to the graph. It resolves a user use case, device info and a
 * header interceptor from three stored providers and passes them to newInstance. Nothing is
 * cached, so each get() builds a new HybridUseCase.
 */
package it.vodafone.my190.hybrid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridUseCase_Factory implements Factory<HybridUseCase> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public HybridUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public HybridUseCase get() {
    // Provider values are passed in constructor order: the user use case, then device info, then
    // the header interceptor.
    return newInstance(userUseCaseProvider.get(), deviceInfoProvider.get(), headerInterceptorProvider.get());
  }

  // Static builder used by get(). It can also build a use case directly from given collaborators.
  public static HybridUseCase newInstance(UserUseCase userUseCase, DeviceInfo deviceInfo,
      HeaderInterceptor headerInterceptor) {
    return new HybridUseCase(userUseCase, deviceInfo, headerInterceptor);
  }
}
