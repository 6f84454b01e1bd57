/*
 * Produces AnchorsUseCase objects for Dagger by combining two dependencies: get() fetches a
 * UserUseCase and an AnchorsRepository from their providers, and newInstance passes both to the
 * constructor.
 */
package it.vodafone.my190.anchors.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.anchors.data.repository.AnchorsRepository;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnchorsUseCase_Factory implements Factory<AnchorsUseCase> {
  private Provider userUseCaseProvider;

  private Provider repositoryProvider;

  @Override
  public AnchorsUseCase get() {
    // The user use case provider is read before the repository provider, matching the
    // constructor's argument order, and each call returns a new use case.
    return newInstance((UserUseCase) userUseCaseProvider.get(),
        (AnchorsRepository) repositoryProvider.get());
  }

  public static AnchorsUseCase newInstance(UserUseCase userUseCase,
      AnchorsRepository repository) {
    return new AnchorsUseCase(userUseCase, repository);
  }
}
