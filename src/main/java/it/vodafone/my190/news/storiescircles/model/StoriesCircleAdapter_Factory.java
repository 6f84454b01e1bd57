/*
 * Dagger factory that builds a StoriesCircleAdapter around one NetConfigInfoProvider, which it
 * resolves from its provider on each get() call.
 */
package it.vodafone.my190.news.storiescircles.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.NetConfigInfoProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesCircleAdapter_Factory implements Factory<StoriesCircleAdapter> {
  private Provider<NetConfigInfoProvider> netConfigInfoProvider;

  @Override
  public StoriesCircleAdapter get() {
    return newInstance(netConfigInfoProvider.get());
  }

  /**
   * Static, so an adapter can be built directly from an existing NetConfigInfoProvider. Each call
   * returns a new adapter.
   */
  public static StoriesCircleAdapter newInstance(NetConfigInfoProvider netConfigInfoProvider) {
    return new StoriesCircleAdapter(netConfigInfoProvider);
  }
}
