/*
 * Builds ItemService for injection: get() takes a Retrofit from the provider and runs it through
 * the static itemService helper into ServiceModule's shared instance.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.user.item.data.source.remote.ItemService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ItemServiceFactory implements Factory<ItemService> {
  // The provider is read on every get(); nothing is cached, so two requests trigger two module
  // calls.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ItemServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ItemService get() {
    return itemService(retrofitProvider.get());
  }

  public static ServiceModule_ItemServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ItemServiceFactory(retrofitProvider);
  }

  public static ItemService itemService(Retrofit retrofit) {
    // The result is null-checked, so a module method that returns null causes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideItemService(retrofit));
  }
}
