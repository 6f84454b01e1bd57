/*
 * Supplies AdobeRemoteCommand with no dependencies; every get() builds a new instance.
 */
package it.vodafone.my190.tealium.remotecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdobeRemoteCommand_Factory implements Factory<AdobeRemoteCommand> {
  @Override
  public AdobeRemoteCommand get() {
    return newInstance();
  }

  public static AdobeRemoteCommand newInstance() {
    // No caching happens here, so any single shared instance has to come from the scope the graph
    // applies.
    return new AdobeRemoteCommand();
  }

  private static final class InstanceHolder {
    private static final AdobeRemoteCommand_Factory INSTANCE = new AdobeRemoteCommand_Factory();
  }
}
