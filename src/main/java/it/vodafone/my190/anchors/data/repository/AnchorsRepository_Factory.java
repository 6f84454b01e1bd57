/*
 * Supplies AnchorsRepository objects to Dagger: get() fetches an AnchorsDataSource from the source
 * provider, and newInstance wraps it in a new repository.
 */
package it.vodafone.my190.anchors.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.anchors.data.source.AnchorsDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnchorsRepository_Factory implements Factory<AnchorsRepository> {
  private Provider sourceProvider;

  @Override
  public AnchorsRepository get() {
    // Each call creates a fresh repository, and the untyped provider's value is cast to the data
    // source type.
    return newInstance((AnchorsDataSource) sourceProvider.get());
  }

  public static AnchorsRepository newInstance(AnchorsDataSource source) {
    return new AnchorsRepository(source);
  }
}
