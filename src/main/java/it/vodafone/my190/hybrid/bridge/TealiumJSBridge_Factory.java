/*
 * Supplies TealiumJSBridge instances: get asks the stored TealiumHelper provider for a helper on
 * every call and passes it to newInstance, which calls the bridge constructor; create is a static
 * shortcut for the factory constructor.
 */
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

  public TealiumJSBridge_Factory(Provider<TealiumHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public TealiumJSBridge get() {
    // The helper is looked up at call time, so whether bridges share one helper depends on what
    // the provider returns.
    return newInstance(helperProvider.get());
  }

  public static TealiumJSBridge_Factory create(Provider<TealiumHelper> helperProvider) {
    return new TealiumJSBridge_Factory(helperProvider);
  }

  public static TealiumJSBridge newInstance(TealiumHelper helper) {
    return new TealiumJSBridge(helper);
  }
}
