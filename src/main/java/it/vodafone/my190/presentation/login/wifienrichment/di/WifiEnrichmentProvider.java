/*
 * Wraps a WifiEnrichmentModule as a Dagger Factory. get, provide, create and provideInstance each
 * pass the call down the chain, so every path ends in the module's newProvider, whose result is
 * checked for null.
 */
package it.vodafone.my190.presentation.login.wifienrichment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModelFactory;

public final class WifiEnrichmentProvider implements Factory<WifiEnrichmentViewModelFactory> {
  private WifiEnrichmentModule module;

  public WifiEnrichmentProvider(WifiEnrichmentModule module) {
    this.module = module;
  }

  @Override
  public WifiEnrichmentViewModelFactory get() {
    return provide();
  }

  public WifiEnrichmentViewModelFactory provide() {
    return create(module);
  }

  public static WifiEnrichmentViewModelFactory create(WifiEnrichmentModule module) {
    return provideInstance(module);
  }

  /**
   * Throws NullPointerException with the given message if newProvider returns null. A null module
   * also fails here, on the method call itself.
   */
  public static WifiEnrichmentViewModelFactory provideInstance(WifiEnrichmentModule module) {
    return Preconditions.checkNotNull(
        module.newProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
