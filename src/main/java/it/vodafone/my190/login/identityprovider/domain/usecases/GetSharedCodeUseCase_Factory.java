/*
 * Dagger factory for GetSharedCodeUseCase that draws one IdentityProvider and one
 * NetConfigInfoProvider from its providers on each get() and hands both to newInstance.
 * newInstance forwards them to the constructor in that same order, so the argument order here must
 * follow the constructor's parameter order.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.model.net.NetConfigInfoProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSharedCodeUseCase_Factory implements Factory<GetSharedCodeUseCase> {
  private Provider<IdentityProvider> identityProviderProvider;

  private Provider<NetConfigInfoProvider> netConfigInfoProviderProvider;

  @Override
  public GetSharedCodeUseCase get() {
    return newInstance(identityProviderProvider.get(), netConfigInfoProviderProvider.get());
  }

  public static GetSharedCodeUseCase newInstance(IdentityProvider identityProvider,
      NetConfigInfoProvider netConfigInfoProvider) {
    return new GetSharedCodeUseCase(identityProvider, netConfigInfoProvider);
  }
}
