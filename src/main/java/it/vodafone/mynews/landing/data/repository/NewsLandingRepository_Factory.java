/*
 * Supplies NewsLandingRepository objects to the dependency graph; get delegates to newInstance,
 * which calls the no-argument constructor, so every get call builds a new repository and the
 * factory itself holds no state.
 */
package it.vodafone.mynews.landing.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsLandingRepository_Factory implements Factory<NewsLandingRepository> {
  @Override
  public NewsLandingRepository get() {
    return newInstance();
  }

  public static NewsLandingRepository newInstance() {
    return new NewsLandingRepository();
  }

  private static final class InstanceHolder {
    private static final NewsLandingRepository_Factory INSTANCE = new NewsLandingRepository_Factory();
  }
}
