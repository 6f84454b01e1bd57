/*
 * Dagger factory that exposes the key module's value as a Boolean. The static provide delegates to
 * the module and get boxes that result, so every call yields true. The factory holds no state.
 */
package it.vodafone.my190.privacyandpolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyAndPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PrivacyAndPolicyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PrivacyAndPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyAndPolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
