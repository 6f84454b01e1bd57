/*
 * Builds DataSetUpRemoteCommand from a TealiumHelper supplied by the caller at creation time
 * rather than from a provider; create just forwards to the static newInstance.
 */
package it.vodafone.my190.tealium.remotecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSetUpRemoteCommand_Factory {
  public static DataSetUpRemoteCommand newInstance(TealiumHelper helper) {
    return new DataSetUpRemoteCommand(helper);
  }

  public DataSetUpRemoteCommand create(TealiumHelper helper) {
    return newInstance(helper);
  }
}
