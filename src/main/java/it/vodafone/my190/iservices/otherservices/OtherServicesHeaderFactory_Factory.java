/*
 * OtherServicesHeaderFactory takes no dependencies, so get and newInstance both call its
 * no-argument constructor. Every call returns a new instance.
 */
package it.vodafone.my190.iservices.otherservices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OtherServicesHeaderFactory_Factory implements Factory<OtherServicesHeaderFactory> {
  @Override
  public OtherServicesHeaderFactory get() {
    return newInstance();
  }

  public static OtherServicesHeaderFactory newInstance() {
    return new OtherServicesHeaderFactory();
  }

  /**
   * Holds one shared factory, created when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final OtherServicesHeaderFactory_Factory INSTANCE = new OtherServicesHeaderFactory_Factory();
  }
}
