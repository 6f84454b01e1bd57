/*
 * Makes DiscoverCardV2Factory objects from a NetworkInfoHelper and an ActionV2Factory. get() pulls
 * one value from each stored provider per call and passes them to newInstance(). newInstance() can
 * also be called directly with arguments built by hand, skipping the providers.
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
public final class DiscoverCardV2Factory_Factory implements Factory<DiscoverCardV2Factory> {
  private final Provider<NetworkInfoHelper> helperProvider;

  private final Provider<ActionV2Factory> actionFactoryProvider;

  public DiscoverCardV2Factory_Factory(Provider<NetworkInfoHelper> helperProvider,
      Provider<ActionV2Factory> actionFactoryProvider) {
    this.helperProvider = helperProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public DiscoverCardV2Factory get() {
    // Providers are not checked when stored, so a null one fails here with NullPointerException on
    // the first get().
    return newInstance(helperProvider.get(), actionFactoryProvider.get());
  }

  public static DiscoverCardV2Factory newInstance(NetworkInfoHelper helper,
      ActionV2Factory actionFactory) {
    return new DiscoverCardV2Factory(helper, actionFactory);
  }
}
