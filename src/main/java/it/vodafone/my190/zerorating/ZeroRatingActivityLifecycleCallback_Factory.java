/*
 * Creates ZeroRatingActivityLifecycleCallback objects from a repository and a coroutine scope.
 * get() pulls one of each from its providers and passes them, repository first, to newInstance.
 */
package it.vodafone.my190.zerorating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.zerorating.data.ZeroRatingRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZeroRatingActivityLifecycleCallback_Factory implements Factory<ZeroRatingActivityLifecycleCallback> {
  private Provider<ZeroRatingRepository> repositoryProvider;

  private Provider<CoroutineScope> scopeProvider;

  @Override
  public ZeroRatingActivityLifecycleCallback get() {
    // Each call constructs a new callback around the values the two providers return at that
    // moment.
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static ZeroRatingActivityLifecycleCallback newInstance(
      ZeroRatingRepository repository, CoroutineScope scope) {
    return new ZeroRatingActivityLifecycleCallback(repository, scope);
  }
}
