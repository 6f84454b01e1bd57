/*
 * Provides GenerateBannerUseCase objects from an AWSBannerV2Repository and a coroutine Mutex. Both
 * are resolved from stored providers on every get() and passed to newInstance() for construction.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenerateBannerUseCase_Factory implements Factory<GenerateBannerUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  private final Provider<Mutex> mutexProvider;

  public GenerateBannerUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider,
      Provider<Mutex> mutexProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public GenerateBannerUseCase get() {
    // Each call takes whatever Mutex the provider returns. Use cases only serialize against each
    // other if that binding hands out the same Mutex instance.
    return newInstance(repositoryProvider.get(), mutexProvider.get());
  }

  public static GenerateBannerUseCase newInstance(AWSBannerV2Repository repository, Mutex mutex) {
    return new GenerateBannerUseCase(repository, mutex);
  }
}
