/*
 * Makes LatestForYouV2Factory objects from a NetworkInfoHelper and an ActionV2Factory. Each get()
 * resolves both providers, helper first, then builds through newInstance(). The dependency shape
 * matches DiscoverCardV2Factory_Factory and TobiV2Factory_Factory. A change to the constructor
 * parameters needs the same edit in both get() and newInstance() here.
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
public final class LatestForYouV2Factory_Factory implements Factory<LatestForYouV2Factory> {
  private final Provider<NetworkInfoHelper> helperProvider;

  private final Provider<ActionV2Factory> actionFactoryProvider;

  public LatestForYouV2Factory_Factory(Provider<NetworkInfoHelper> helperProvider,
      Provider<ActionV2Factory> actionFactoryProvider) {
    this.helperProvider = helperProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public LatestForYouV2Factory get() {
    return newInstance(helperProvider.get(), actionFactoryProvider.get());
  }

  public static LatestForYouV2Factory newInstance(NetworkInfoHelper helper,
      ActionV2Factory actionFactory) {
    return new LatestForYouV2Factory(helper, actionFactory);
  }
}
