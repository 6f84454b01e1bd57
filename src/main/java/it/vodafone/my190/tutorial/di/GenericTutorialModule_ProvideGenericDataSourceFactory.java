/*
 * Supplies the GenericTutorialDataSource binding by asking
 * GenericTutorialModule.provideRemoteDataSource for it. get resolves a GenericTutorialService from
 * serviceProvider and passes it, together with the stored module, to the static
 * provideGenericDataSource. That static method can also be called directly with any module and
 * service. Callers see only the GenericTutorialDataSource type, whatever the module returns.
 */
package it.vodafone.my190.tutorial.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource;
import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialModule_ProvideGenericDataSourceFactory implements Factory<GenericTutorialDataSource> {
  private GenericTutorialModule module;

  private Provider<GenericTutorialService> serviceProvider;

  @Override
  public GenericTutorialDataSource get() {
    return provideGenericDataSource(module, serviceProvider.get());
  }

  public static GenericTutorialDataSource provideGenericDataSource(GenericTutorialModule instance,
      GenericTutorialService service) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned as the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(service));
  }
}
