/*
 * Performs field injection for BiometricsSettingFragment: injectIdentityProvider assigns the given
 * IdentityProvider directly to the fragment's identityProvider field.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

@QualifierMetadata
@DaggerGenerated
public final class BiometricsSettingFragment_MembersInjector implements MembersInjector<BiometricsSettingFragment> {
  @Override
  public void injectMembers(BiometricsSettingFragment instance) {
    // Fields are set through the static inject method.
  }

  public static void injectIdentityProvider(BiometricsSettingFragment instance,
      IdentityProvider identityProvider) {
    // The field is written from outside the fragment class, so it must stay visible to this
    // package. A null argument is stored as is.
    instance.identityProvider = identityProvider;
  }
}
