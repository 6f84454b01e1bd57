/*
 * Builds a ContractsRepository from four dependencies. get pulls an ApiClient, a
 * DeviceHeaderInterceptor, an AppViewModel and a ServiceHolder from their providers, in that
 * order, and passes them to AppModule2.provideContractsRepository. Every get repeats the lookups
 * and the module call, so any sharing of instances depends on what the providers return.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractsRepositoryFactory implements Factory<ContractsRepository> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;
  private Provider<AppViewModel> appViewModelProvider;
  private Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider;
  private Provider<ServiceHolder> serviceHolderProvider;

  /**
   * The parameters put the interceptor provider before the AppViewModel provider, unlike the field
   * order above, so callers must follow this parameter list.
   */
  public ContractsRepositoryFactory(AppModule2 module, Provider<ApiClient> apiClientProvider,
               Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider, Provider<AppViewModel> appViewModelProvider,
                                    Provider<ServiceHolder> serviceHolderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.deviceHeaderInterceptorProvider = deviceHeaderInterceptorProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.serviceHolderProvider = serviceHolderProvider;
  }

  @Override
  public ContractsRepository get() {
    return createInstance();
  }

  public ContractsRepository createInstance() {
    return createInstance(module, apiClientProvider, deviceHeaderInterceptorProvider, appViewModelProvider, serviceHolderProvider);
  }

  public static ContractsRepository createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider,
               Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider, Provider<AppViewModel> appViewModelProvider,
                                                   Provider<ServiceHolder> serviceHolderProvider) {
    // All four providers are resolved here, just before the module call, so an exception from any
    // of them stops creation before the module is reached.
    return createInstance(module, apiClientProvider.get(), deviceHeaderInterceptorProvider.get(), appViewModelProvider.get(), serviceHolderProvider.get());
  }

  public static ContractsRepository createInstance(AppModule2 module, ApiClient apiClient, DeviceHeaderInterceptor deviceHeaderInterceptor,
                                                   AppViewModel appViewModel, ServiceHolder serviceHolder) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // repository.
    return Preconditions.checkNotNull(
        module.provideContractsRepository(apiClient, deviceHeaderInterceptor, appViewModel, serviceHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
