/*
 * Adapts MVAJSBridge_Factory to the MVAJSBridge.Factory interface, so code that holds that
 * interface gets a new bridge on each call through the wrapped delegate's createBridge.
 */
package it.vodafone.my190.hybrid.bridge;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MVAJSBridge_Factory_Impl implements MVAJSBridge.Factory {
  private final MVAJSBridge_Factory delegateFactory;

  public MVAJSBridge_Factory_Impl(MVAJSBridge_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MVAJSBridge create(MVAJSExecutor jsExecutor) {
    return delegateFactory.createBridge(jsExecutor);
  }
}
