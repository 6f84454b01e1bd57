/*
 * Supplies RemoteConfigUseCase objects through Dagger's Factory interface. get delegates to the
 * static newInstance, so every call builds a new object with the no-argument constructor, and the
 * factory holds no state.
 */
package it.vodafone.my190.mobileservices.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigUseCase_Factory implements Factory<RemoteConfigUseCase> {
  @Override
  public RemoteConfigUseCase get() {
    return newInstance();
  }

  public static RemoteConfigUseCase newInstance() {
    return new RemoteConfigUseCase();
  }

  private static final class InstanceHolder {
    private static final RemoteConfigUseCase_Factory INSTANCE = new RemoteConfigUseCase_Factory();
  }
}
