/*
 * Builds MVAJSBridge objects from an MVAJSExecutor the caller passes in; the static create calls
 * the constructor, and the instance method createBridge forwards to create.
 */
package it.vodafone.my190.hybrid.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVAJSBridge_Factory {
  public static MVAJSBridge create(MVAJSExecutor jsExecutor) {
    return new MVAJSBridge(jsExecutor);
  }

  public MVAJSBridge createBridge(MVAJSExecutor jsExecutor) {
    return create(jsExecutor);
  }
}
