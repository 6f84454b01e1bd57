/*
 * Produces AutoTopUpFactory objects for Dagger; get has no providers to consult and just returns a
 * new instance through newInstance.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoTopUpFactory_Factory implements Factory<AutoTopUpFactory> {
  @Override
  public AutoTopUpFactory get() {
    return newInstance();
  }

  public static AutoTopUpFactory newInstance() {
    return new AutoTopUpFactory();
  }

  /**
   * The holder class delays creating this shared factory until its field is first read.
   */
  private static final class InstanceHolder {
    private static final AutoTopUpFactory_Factory INSTANCE = new AutoTopUpFactory_Factory();
  }
}
