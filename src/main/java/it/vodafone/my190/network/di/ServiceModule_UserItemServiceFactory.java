/*
 * Builds UserItemService for the graph: get() pulls a Retrofit from the held provider and passes
 * it via the static helper to ServiceModule's shared instance.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.useritem.data.source.UserItemService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_UserItemServiceFactory implements Factory<UserItemService> {
  // Each get() resolves this provider again; no service is cached, so repeated requests rerun the
  // module method.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_UserItemServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserItemService get() {
    return userItemService(retrofitProvider.get());
  }

  public static ServiceModule_UserItemServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_UserItemServiceFactory(retrofitProvider);
  }

  public static UserItemService userItemService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if provideUserItemService returns
    // null, so null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserItemService(retrofit));
  }
}
