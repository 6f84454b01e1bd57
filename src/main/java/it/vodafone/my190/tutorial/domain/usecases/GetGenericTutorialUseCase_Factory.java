/*
 * Builds GetGenericTutorialUseCase objects. get resolves a GenericTutorialRepository and a
 * NetConfigInfoProvider, in that order, and passes them to newInstance, which calls the
 * constructor. No instance is kept, so every get call returns a new use case. newInstance also
 * lets code build one from values it already holds.
 */
package it.vodafone.my190.tutorial.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGenericTutorialUseCase_Factory implements Factory<GetGenericTutorialUseCase> {
  private Provider<GenericTutorialRepository> repositoryProvider;

  private Provider<NetConfigInfoProvider> netConfigProvider;

  @Override
  public GetGenericTutorialUseCase get() {
    return newInstance(repositoryProvider.get(), netConfigProvider.get());
  }

  public static GetGenericTutorialUseCase newInstance(GenericTutorialRepository repository,
      NetConfigInfoProvider netConfigInfoProvider) {
    return new GetGenericTutorialUseCase(repository, netConfigInfoProvider);
  }
}
