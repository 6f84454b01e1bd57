/*
 * Implements AuthenticationUseCase.Factory by handing each create call's helper to an
 * AuthenticationUseCase_Factory, which adds the injected dependencies and builds the use case.
 */
package it.vodafone.my190.authentication.domain;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AuthenticationUseCase_Factory_Impl implements AuthenticationUseCase.Factory {
  private final AuthenticationUseCase_Factory delegateFactory;

  AuthenticationUseCase_Factory_Impl(AuthenticationUseCase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticationUseCase create(AWSAuthenticationResultHelper mfaAuthenticationHelper) {
    return delegateFactory.get(mfaAuthenticationHelper);
  }
}
