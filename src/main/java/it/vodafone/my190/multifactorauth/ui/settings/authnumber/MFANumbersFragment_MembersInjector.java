/*
 * Sets the numbers fragment's manager field, through the MembersInjector interface or the static
 * setter.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MFANumbersFragment_MembersInjector implements MembersInjector<MFANumbersFragment> {
  private Provider<MFAManager> mfaManagerProvider;

  @Override
  public void injectMembers(MFANumbersFragment instance) {
    // A value is fetched from the provider on every call, so sharing between fragments depends on
    // the provider's scope.
    injectMfaManager(instance, mfaManagerProvider.get());
  }

  /**
   * Static so code that already has a manager can assign it without an injector; the field is
   * written directly and must be reachable from this package.
   */
  public static void injectMfaManager(MFANumbersFragment instance, MFAManager mfaManager) {
    instance.mfaManager = mfaManager;
  }
}
