/*
 * Dagger factory for HandleAssociationUseCase, whose only dependency is a NetConfigInfoProvider.
 * get() fetches that value from its provider on each call and passes it through newInstance to the
 * constructor. newInstance stays static, so the use case can also be built from a plain
 * NetConfigInfoProvider.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.NetConfigInfoProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandleAssociationUseCase_Factory implements Factory<HandleAssociationUseCase> {
  private Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  @Override
  public HandleAssociationUseCase get() {
    return newInstance(netConfigInfoProviderProvider.get());
  }

  public static HandleAssociationUseCase newInstance(
      NetConfigInfoProvider netConfigInfoProvider) {
    return new HandleAssociationUseCase(netConfigInfoProvider);
  }
}
