/*
 * Supplies LatestForYouSectionFactory to Dagger. The target needs no dependencies, so it is built
 * directly with its no-argument constructor on each request.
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
public final class LatestForYouSectionFactory_Factory implements Factory<LatestForYouSectionFactory> {
  @Override
  public LatestForYouSectionFactory get() {
    // Each call goes through newInstance and returns a new object rather than a shared one.
    return newInstance();
  }

  public static LatestForYouSectionFactory newInstance() {
    return new LatestForYouSectionFactory();
  }

  private static final class InstanceHolder {
    private static final LatestForYouSectionFactory_Factory INSTANCE = new LatestForYouSectionFactory_Factory();
  }
}
