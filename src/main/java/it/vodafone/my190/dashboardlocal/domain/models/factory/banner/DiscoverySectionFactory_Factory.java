/*
 * Supplies DiscoverySectionFactory objects to the Dagger graph. The target takes no dependencies,
 * so each request builds it with its no-argument constructor.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DiscoverySectionFactory_Factory implements Factory<DiscoverySectionFactory> {
  @Override
  public DiscoverySectionFactory get() {
    // Delegates to newInstance, so every get() call returns a distinct object and nothing is
    // cached here.
    return newInstance();
  }

  public static DiscoverySectionFactory newInstance() {
    return new DiscoverySectionFactory();
  }

  private static final class InstanceHolder {
    private static final DiscoverySectionFactory_Factory INSTANCE = new DiscoverySectionFactory_Factory();
  }
}
