/*
 * Supplies NewsNavigatorRepository objects to the dependency graph; get delegates to newInstance,
 * which calls the no-argument constructor, so every get call builds a new repository and the
 * factory itself holds no state.
 */
package it.vodafone.mynews.navigator.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsNavigatorRepository_Factory implements Factory<NewsNavigatorRepository> {
  @Override
  public NewsNavigatorRepository get() {
    return newInstance();
  }

  public static NewsNavigatorRepository newInstance() {
    return new NewsNavigatorRepository();
  }

  private static final class InstanceHolder {
    private static final NewsNavigatorRepository_Factory INSTANCE = new NewsNavigatorRepository_Factory();
  }
}
