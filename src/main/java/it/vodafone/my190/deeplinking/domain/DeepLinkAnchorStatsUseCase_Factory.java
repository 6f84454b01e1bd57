/*
 * Supplies DeepLinkAnchorStatsUseCase objects to Dagger: get() resolves a CoroutineScope and a
 * DeepLinkRepository from its two providers and constructs the use case through newInstance. Each
 * get() call queries both providers again and creates a new use case, so calls share only whatever
 * the providers themselves return.
 */
package it.vodafone.my190.deeplinking.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.data.DeepLinkRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkAnchorStatsUseCase_Factory implements Factory<DeepLinkAnchorStatsUseCase> {
  private Provider<CoroutineScope> scopeProvider;

  private Provider<DeepLinkRepository> repositoryProvider;

  public DeepLinkAnchorStatsUseCase_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<DeepLinkRepository> repositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeepLinkAnchorStatsUseCase get() {
    // The scope is resolved first and the repository second, in the order the constructor takes
    // them.
    return newInstance(scopeProvider.get(), repositoryProvider.get());
  }

  public static DeepLinkAnchorStatsUseCase newInstance(CoroutineScope scope,
      DeepLinkRepository repository) {
    return new DeepLinkAnchorStatsUseCase(scope, repository);
  }
}
