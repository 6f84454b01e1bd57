/*
 * Supplies the GenericTutorialRepository binding through GenericTutorialModule.provideRepository.
 * get resolves a data source from sourceProvider and a dispatcher from dispatcherProvider, in that
 * order. It then passes both, with the stored module, to provideGenericTutorialRepository. Callers
 * receive the GenericTutorialRepository type rather than a concrete class, so the module chooses
 * the implementation.
 */
package it.vodafone.my190.tutorial.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialModule_ProvideGenericTutorialRepositoryFactory implements Factory<GenericTutorialRepository> {
  private GenericTutorialModule module;

  private Provider<GenericTutorialDataSource> sourceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public GenericTutorialRepository get() {
    // Each call resolves both providers afresh; this factory keeps no instance.
    return provideGenericTutorialRepository(module, sourceProvider.get(), dispatcherProvider.get());
  }

  public static GenericTutorialRepository provideGenericTutorialRepository(
      GenericTutorialModule instance, GenericTutorialDataSource source,
      CoroutineDispatcher dispatcher) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(source, dispatcher));
  }
}
