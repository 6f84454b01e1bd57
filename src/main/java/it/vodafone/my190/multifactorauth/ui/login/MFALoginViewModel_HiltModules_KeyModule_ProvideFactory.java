/*
 * Wraps the KeyModule flag as a Factory of Boolean. get boxes the static provide, which forwards
 * to MFALoginViewModel_HiltModules.KeyModule.provide and so always yields true.
 */
package it.vodafone.my190.multifactorauth.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFALoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MFALoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final MFALoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFALoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
