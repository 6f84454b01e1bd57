/*
 * Fills the authUIHelper field of an OTPFragmentAbstract. Each injectMembers call takes a value
 * from the stored provider and writes it directly to the field.
 */
package it.vodafone.my190.presentation.otp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.authentication.view.AuthUIHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OTPFragmentAbstract_MembersInjector implements MembersInjector<OTPFragmentAbstract> {
  private final Provider<AuthUIHelper> authUIHelperProvider;

  public OTPFragmentAbstract_MembersInjector(Provider<AuthUIHelper> authUIHelperProvider) {
    this.authUIHelperProvider = authUIHelperProvider;
  }

  @Override
  public void injectMembers(OTPFragmentAbstract instance) {
    // The provider is asked again on every injection, so the binding's scoping decides whether
    // instances are shared.
    injectAuthUIHelper(instance, authUIHelperProvider.get());
  }

  public static void injectAuthUIHelper(OTPFragmentAbstract instance, AuthUIHelper authUIHelper) {
    instance.authUIHelper = authUIHelper;
  }
}
