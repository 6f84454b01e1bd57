/*
 * Builds AuthenticationUseCase objects by combining eight injected dependencies with an
 * AWSAuthenticationResultHelper that the caller supplies at creation time. It implements no
 * Factory interface. AuthenticationUseCase_Factory_Impl wraps it and forwards each create call to
 * get, which fetches the providers and slots the caller's helper in as the seventh constructor
 * argument.
 */
package it.vodafone.my190.authentication.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.multifactorauth.data.repository.MFARepository;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.ConnectivityHelper;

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
public final class AuthenticationUseCase_Factory {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<MFARepository> mfaRepositoryProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ConnectivityHelper> connectivityHelperProvider;

  public AuthenticationUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<MFARepository> mfaRepositoryProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ConnectivityHelper> connectivityHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
  }

  // The resultHelper is passed through untouched between mfaRepository and headerInterceptor,
  // while everything else is fetched from its provider on each call. Separate use cases can
  // therefore hold different helpers while sharing whichever dependencies are bound as single
  // instances.
  public AuthenticationUseCase get(AWSAuthenticationResultHelper resultHelper) {
    return newInstance(repositoryProvider.get(), storageManagerProvider.get(), userUseCaseProvider.get(), tealiumTrackerProvider.get(), deviceInfoProvider.get(), mfaRepositoryProvider.get(), resultHelper, headerInterceptorProvider.get(), connectivityHelperProvider.get());
  }

  // Static path for building with all nine values supplied explicitly; the caller's helper keeps
  // its seventh position here as well.
  public static AuthenticationUseCase newInstance(AuthenticationRepository repository,
      StorageManager storageManager, UserUseCase userUseCase, TealiumTracker tealiumTracker,
      DeviceInfo deviceInfo, MFARepository mfaRepository, AWSAuthenticationResultHelper resultHelper,
      HeaderInterceptor headerInterceptor, ConnectivityHelper connectivityHelper) {
    return new AuthenticationUseCase(repository, storageManager, userUseCase, tealiumTracker, deviceInfo, mfaRepository, resultHelper, headerInterceptor, connectivityHelper);
  }
}
