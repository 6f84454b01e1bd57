package it.vodafone.my190.hybrid.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TealiumJSBridge_Factory implements Factory<TealiumJSBridge> {
  private Provider<TealiumHelper> helperProvider;

  /**
   * The helper is fetched from its provider on every get, and each call builds a new bridge around
   * it.
   */
  @Override
  public TealiumJSBridge get() {
    return newInstance(helperProvider.get());
  }

  public static TealiumJSBridge newInstance(TealiumHelper helper) {
    return new TealiumJSBridge(helper);
  }
}
