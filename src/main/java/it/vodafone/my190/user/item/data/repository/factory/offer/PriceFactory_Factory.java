/*
 * Creates PriceFactory objects for Dagger; having no dependencies, get just returns a new instance
 * built by newInstance.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceFactory_Factory implements Factory<PriceFactory> {
  @Override
  public PriceFactory get() {
    return newInstance();
  }

  public static PriceFactory newInstance() {
    return new PriceFactory();
  }

  /**
   * One instance is enough since this factory holds nothing, and the holder defers creating it
   * until first use.
   */
  private static final class InstanceHolder {
    private static final PriceFactory_Factory INSTANCE = new PriceFactory_Factory();
  }
}
