/*
 * Supplies SMAPIRemoteCommand with no dependencies; every get() builds a new instance.
 */
package it.vodafone.my190.tealium.remotecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SMAPIRemoteCommand_Factory implements Factory<SMAPIRemoteCommand> {
  @Override
  public SMAPIRemoteCommand get() {
    return newInstance();
  }

  public static SMAPIRemoteCommand newInstance() {
    // Each new instance starts with an empty name-to-id map, but the id counter is shared.
    return new SMAPIRemoteCommand();
  }

  private static final class InstanceHolder {
    private static final SMAPIRemoteCommand_Factory INSTANCE = new SMAPIRemoteCommand_Factory();
  }
}
