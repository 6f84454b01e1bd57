/*
 * Produces HeaderV2Factory objects whose only dependency is a NetworkInfoHelper, fetched from the
 * stored provider on every get() call.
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
public final class HeaderV2Factory_Factory implements Factory<HeaderV2Factory> {
  private final Provider<NetworkInfoHelper> helperProvider;

  public HeaderV2Factory_Factory(Provider<NetworkInfoHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HeaderV2Factory get() {
    return newInstance(helperProvider.get());
  }

  /**
   * Static path used without a provider, for example when the caller already holds a helper; it
   * builds a new object each time.
   */
  public static HeaderV2Factory newInstance(NetworkInfoHelper helper) {
    return new HeaderV2Factory(helper);
  }
}
