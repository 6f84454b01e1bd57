/*
 * Hilt module holder for AccountsAndPreferencesViewModel: an empty binds module installed in the
 * activity-retained component, and a key module installed in the singleton component whose
 * provide() always returns true.
 */
package it.vodafone.my190.accountsandpreferences;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AccountsAndPreferencesViewModel.class
)
public final class AccountsAndPreferencesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
