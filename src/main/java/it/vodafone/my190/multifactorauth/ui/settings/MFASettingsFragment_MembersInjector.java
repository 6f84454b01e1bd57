/*
 * Fills the settings fragment's manager field from a provider, either through the MembersInjector
 * interface or through the static setter.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MFASettingsFragment_MembersInjector implements MembersInjector<MFASettingsFragment> {
  private Provider<MFAManager> mfaManagerProvider;

  @Override
  public void injectMembers(MFASettingsFragment instance) {
    // Asks the provider on every call, so the provider's own scope decides whether fragments share
    // one manager.
    injectMfaManager(instance, mfaManagerProvider.get());
  }

  /**
   * Static, so a caller holding a manager can set it without an injector instance; it writes the
   * field directly, so the field must be reachable from this package.
   */
  public static void injectMfaManager(MFASettingsFragment instance, MFAManager mfaManager) {
    instance.mfaManager = mfaManager;
  }
}
