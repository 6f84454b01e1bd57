/*
 * Builds ItemsRemoteSource objects for Dagger by taking an ItemService from the injected provider
 * and handing it to the remote source's constructor.
 */
package it.vodafone.my190.user.item.data.source.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemsRemoteSource_Factory implements Factory<ItemsRemoteSource> {
  private Provider<ItemService> itemServiceProvider;

  public ItemsRemoteSource_Factory(Provider<ItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  @Override
  public ItemsRemoteSource get() {
    // The service is requested from the provider on every call, while a new remote source is
    // always constructed around it.
    return newInstance(itemServiceProvider.get());
  }

  public static ItemsRemoteSource newInstance(ItemService itemService) {
    return new ItemsRemoteSource(itemService);
  }
}
