/*
 * Creates AgreementsRepository objects for dependency injection, backed by whatever
 * AgreementsDataSource the stored provider returns. get fetches a source from the provider on each
 * call and passes it to newInstance, which calls the repository constructor. create is a static
 * wrapper around the factory constructor, so the provider is kept once and read on every get.
 */
package it.vodafone.my190.consentsoppositions.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.data.datasources.AgreementsDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgreementsRepository_Factory implements Factory<AgreementsRepository> {
  private Provider<AgreementsDataSource> sourceProvider;

  public AgreementsRepository_Factory(Provider<AgreementsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AgreementsRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static AgreementsRepository_Factory create(
      Provider<AgreementsDataSource> sourceProvider) {
    return new AgreementsRepository_Factory(sourceProvider);
  }

  public static AgreementsRepository newInstance(AgreementsDataSource source) {
    return new AgreementsRepository(source);
  }
}
