/*
 * Supplies ItemUseCase objects to Dagger: get() asks the stored repository provider for an
 * ItemRepository and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a repository.
 */
package it.vodafone.my190.user.item.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.user.item.data.repository.ItemRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItemUseCase_Factory implements Factory<ItemUseCase> {
  private Provider<ItemRepository> repositoryProvider;

  public ItemUseCase_Factory(Provider<ItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemUseCase get() {
    // The provider is queried on every call; the factory keeps no instance of its own.
    return newInstance(repositoryProvider.get());
  }

  public static ItemUseCase_Factory create(Provider<ItemRepository> repositoryProvider) {
    return new ItemUseCase_Factory(repositoryProvider);
  }

  public static ItemUseCase newInstance(ItemRepository repository) {
    return new ItemUseCase(repository);
  }
}
