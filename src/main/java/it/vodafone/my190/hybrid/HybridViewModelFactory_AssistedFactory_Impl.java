/*
 * Implements HybridViewModelFactory.AssistedFactory by forwarding the session key to
 * HybridViewModelFactory_Factory.get, which fills the other constructor arguments from its
 * providers.
 */
package it.vodafone.my190.hybrid;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridViewModelFactory_AssistedFactory_Impl implements HybridViewModelFactory.AssistedFactory {
  private final HybridViewModelFactory_Factory delegateFactory;

  HybridViewModelFactory_AssistedFactory_Impl(HybridViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HybridViewModelFactory create(String sessionKey) {
    return delegateFactory.get(sessionKey);
  }
}
