/*
 * Supplies DeactivationInfoFactory objects for Dagger; get calls newInstance, which builds a new
 * instance with the no-argument constructor on every call.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivationInfoFactory_Factory implements Factory<DeactivationInfoFactory> {
  @Override
  public DeactivationInfoFactory get() {
    return newInstance();
  }

  public static DeactivationInfoFactory newInstance() {
    return new DeactivationInfoFactory();
  }

  /**
   * The JVM initialises this shared factory only when the holder is first accessed.
   */
  private static final class InstanceHolder {
    private static final DeactivationInfoFactory_Factory INSTANCE = new DeactivationInfoFactory_Factory();
  }
}
