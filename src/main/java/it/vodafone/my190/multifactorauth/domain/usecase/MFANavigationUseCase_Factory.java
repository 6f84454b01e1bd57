/*
 * Dagger factory that builds MFANavigationUseCase from a UserUseCase provider, reading the
 * provider field on each get.
 */
package it.vodafone.my190.multifactorauth.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANavigationUseCase_Factory implements Factory<MFANavigationUseCase> {
  // get calls this field directly, so it has to hold a provider before get runs.
  private Provider<UserUseCase> userUseCaseProvider;

  @Override
  public MFANavigationUseCase get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static MFANavigationUseCase newInstance(UserUseCase userUseCase) {
    return new MFANavigationUseCase(userUseCase);
  }
}
