/*
 * Supplies DiscountSectionFactory objects for Dagger; since the target has no dependencies, get
 * just forwards to newInstance and its empty constructor.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscountSectionFactory_Factory implements Factory<DiscountSectionFactory> {
  @Override
  public DiscountSectionFactory get() {
    return newInstance();
  }

  public static DiscountSectionFactory newInstance() {
    return new DiscountSectionFactory();
  }

  /**
   * One shared factory suffices because it has no fields, and the holder creates it on first
   * access.
   */
  private static final class InstanceHolder {
    private static final DiscountSectionFactory_Factory INSTANCE = new DiscountSectionFactory_Factory();
  }
}
