/*
 * Provides an AgreementsDataSource by delegating to
 * ConsentsOppositionModule.provideAgreementsDataSource with a ConsentsOppositionsService. get
 * reads the module field and a service from serviceProvider, then calls the static helper, which
 * invokes the module method and rejects a null result.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.data.datasources.AgreementsDataSource;
import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_GetAgreementsRemoteDataSourceFactory implements Factory<AgreementsDataSource> {
  private ConsentsOppositionModule module;

  private Provider<ConsentsOppositionsService> serviceProvider;

  @Override
  public AgreementsDataSource get() {
    return provideAgreementsRemoteDataSource(module, serviceProvider.get());
  }

  public static AgreementsDataSource provideAgreementsRemoteDataSource(
      ConsentsOppositionModule instance, ConsentsOppositionsService service) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementsDataSource(service));
  }
}
