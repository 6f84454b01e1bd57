/*
 * Supplies GetSimDetailsUseCase objects by pulling a UserItemRepository from the stored provider
 * and passing it to the use case's constructor. get() serves injection, and the static
 * newInstance() does the construction and can be called directly with a repository in hand.
 */
package it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.useritem.data.repository.UserItemRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSimDetailsUseCase_Factory implements Factory<GetSimDetailsUseCase> {
  private final Provider<UserItemRepository> repositoryProvider;

  public GetSimDetailsUseCase_Factory(Provider<UserItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSimDetailsUseCase get() {
    // The repository is fetched on each call, so each use case gets whatever instance the provider
    // returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetSimDetailsUseCase newInstance(UserItemRepository repository) {
    return new GetSimDetailsUseCase(repository);
  }
}
