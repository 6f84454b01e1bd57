/*
 * Dagger factory exposing the key module's boolean: get() boxes the result of the static
 * provide(), which forwards to KeyModule.provide(), so every call yields true.
 */
package it.vodafone.my190.accountsandpreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsAndPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AccountsAndPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: INSTANCE is created only when this nested class is first
  // accessed.
  private static final class InstanceHolder {
    private static final AccountsAndPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountsAndPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
