/*
 * Makes TobiV2Factory objects from a NetworkInfoHelper and an ActionV2Factory. Each get() resolves
 * the helper provider, then the action provider, and hands both to newInstance(), which calls the
 * constructor. Nothing is cached here, so every call yields a new TobiV2Factory.
 */
package it.vodafone.my190.banner.data.repository.factory.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.NetworkInfoHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TobiV2Factory_Factory implements Factory<TobiV2Factory> {
  private final Provider<NetworkInfoHelper> helperProvider;

  private final Provider<ActionV2Factory> actionFactoryProvider;

  public TobiV2Factory_Factory(Provider<NetworkInfoHelper> helperProvider,
      Provider<ActionV2Factory> actionFactoryProvider) {
    this.helperProvider = helperProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public TobiV2Factory get() {
    return newInstance(helperProvider.get(), actionFactoryProvider.get());
  }

  /**
   * Usable directly, for example in tests, with no providers involved.
   */
  public static TobiV2Factory newInstance(NetworkInfoHelper helper, ActionV2Factory actionFactory) {
    return new TobiV2Factory(helper, actionFactory);
  }
}
