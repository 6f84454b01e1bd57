/*
 * Builds AuthenticationRepository objects for Dagger from a coroutine dispatcher and an
 * AuthenticationDataSource, both fetched from their providers each time get runs.
 */
package it.vodafone.my190.authentication.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.data.source.AuthenticationDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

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
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AuthenticationDataSource> sourceProvider;

  public AuthenticationRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AuthenticationDataSource> sourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sourceProvider = sourceProvider;
  }

  // Returns a new repository on every call. Both dependencies are fetched at that moment, so their
  // lifetimes follow their own bindings rather than this factory.
  @Override
  public AuthenticationRepository get() {
    return newInstance(dispatcherProvider.get(), sourceProvider.get());
  }

  // The dispatcher goes first and the source second, the same order the repository constructor
  // takes.
  public static AuthenticationRepository newInstance(CoroutineDispatcher dispatcher,
      AuthenticationDataSource source) {
    return new AuthenticationRepository(dispatcher, source);
  }
}
