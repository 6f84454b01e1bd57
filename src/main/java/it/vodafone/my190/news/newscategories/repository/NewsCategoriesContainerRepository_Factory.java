/*
 * Supplies NewsCategoriesContainerRepository for Dagger by resolving a
 * NewsCategoriesDataSourceRemote from its provider field and passing it to the repository's
 * constructor.
 */
package it.vodafone.my190.news.newscategories.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCategoriesContainerRepository_Factory implements Factory<NewsCategoriesContainerRepository> {
  private Provider<NewsCategoriesDataSourceRemote> dataSourceRemoteProvider;

  @Override
  public NewsCategoriesContainerRepository get() {
    // Each call resolves the provider again and returns a new repository.
    return newInstance(dataSourceRemoteProvider.get());
  }

  // Static route for building the repository from a data source that is already in hand.
  public static NewsCategoriesContainerRepository newInstance(
      NewsCategoriesDataSourceRemote dataSourceRemote) {
    return new NewsCategoriesContainerRepository(dataSourceRemote);
  }
}
