/*
 * Supplies SurveyDataRemoteCommand with no dependencies; every get() builds a new instance.
 */
package it.vodafone.my190.tealium.remotecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyDataRemoteCommand_Factory implements Factory<SurveyDataRemoteCommand> {
  @Override
  public SurveyDataRemoteCommand get() {
    return newInstance();
  }

  public static SurveyDataRemoteCommand newInstance() {
    // Any single shared instance has to come from the scope the graph applies, since nothing is
    // cached here.
    return new SurveyDataRemoteCommand();
  }

  private static final class InstanceHolder {
    private static final SurveyDataRemoteCommand_Factory INSTANCE = new SurveyDataRemoteCommand_Factory();
  }
}
