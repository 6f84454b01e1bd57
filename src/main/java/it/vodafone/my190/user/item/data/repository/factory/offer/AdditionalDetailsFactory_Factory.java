/*
 * Produces AdditionalDetailsFactory objects for Dagger; with no dependencies to resolve, get
 * delegates straight to newInstance, which calls the empty constructor.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalDetailsFactory_Factory implements Factory<AdditionalDetailsFactory> {
  @Override
  public AdditionalDetailsFactory get() {
    return newInstance();
  }

  public static AdditionalDetailsFactory newInstance() {
    return new AdditionalDetailsFactory();
  }

  /**
   * Keeps a single factory that is created on first use of the holder, since factories without
   * providers are interchangeable.
   */
  private static final class InstanceHolder {
    private static final AdditionalDetailsFactory_Factory INSTANCE = new AdditionalDetailsFactory_Factory();
  }
}
