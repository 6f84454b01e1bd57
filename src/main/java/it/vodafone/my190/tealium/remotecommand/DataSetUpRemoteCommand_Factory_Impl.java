/*
 * Adapts DataSetUpRemoteCommand_Factory to the DataSetUpRemoteCommand.Factory interface, so code
 * that depends on that interface can create commands for a given TealiumHelper through the
 * delegate.
 */
package it.vodafone.my190.tealium.remotecommand;

import dagger.internal.DaggerGenerated;

import it.vodafone.my190.tealium.TealiumHelper;

@DaggerGenerated
public final class DataSetUpRemoteCommand_Factory_Impl implements DataSetUpRemoteCommand.Factory {
  private final DataSetUpRemoteCommand_Factory delegateFactory;

  DataSetUpRemoteCommand_Factory_Impl(DataSetUpRemoteCommand_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataSetUpRemoteCommand create(TealiumHelper helper) {
    return delegateFactory.create(helper);
  }
}
