/*
 * Supplies GenericTutorialRemoteDataSource objects for Dagger. get pulls a GenericTutorialService
 * from the stored provider and passes it to newInstance, which calls the constructor, so each get
 * call builds a new data source around whatever service the provider returns.
 */
package it.vodafone.my190.tutorial.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialRemoteDataSource_Factory implements Factory<GenericTutorialRemoteDataSource> {
  private final Provider<GenericTutorialService> serviceProvider;

  public GenericTutorialRemoteDataSource_Factory(Provider<GenericTutorialService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GenericTutorialRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static GenericTutorialRemoteDataSource newInstance(GenericTutorialService service) {
    return new GenericTutorialRemoteDataSource(service);
  }
}
