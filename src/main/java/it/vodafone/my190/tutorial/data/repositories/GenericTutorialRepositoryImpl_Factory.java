/*
 * Builds GenericTutorialRepositoryImpl objects for Dagger from a data source and a coroutine
 * dispatcher. create wraps the two providers in a new factory. get resolves both providers in
 * order, data source first, and hands the values to newInstance, which calls the constructor.
 * Every get call yields a new repository; the providers decide whether the source and dispatcher
 * are shared.
 */
package it.vodafone.my190.tutorial.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialRepositoryImpl_Factory implements Factory<GenericTutorialRepositoryImpl> {
  private Provider<GenericTutorialDataSource> sourceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public GenericTutorialRepositoryImpl_Factory(Provider<GenericTutorialDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GenericTutorialRepositoryImpl_Factory create(
      Provider<GenericTutorialDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GenericTutorialRepositoryImpl_Factory(sourceProvider, dispatcherProvider);
  }

  @Override
  public GenericTutorialRepositoryImpl get() {
    // Both providers are resolved on every call, and nothing is cached in this factory.
    return newInstance(sourceProvider.get(), dispatcherProvider.get());
  }

  public static GenericTutorialRepositoryImpl newInstance(GenericTutorialDataSource source,
      CoroutineDispatcher dispatcher) {
    return new GenericTutorialRepositoryImpl(source, dispatcher);
  }
}
