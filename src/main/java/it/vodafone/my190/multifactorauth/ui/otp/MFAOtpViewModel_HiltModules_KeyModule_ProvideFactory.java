/*
 * Wraps MFAOtpViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get() returns a
 * boxed true.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MFAOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MFAOtpViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one factory instance. JVM class initialization creates it once, the first time the
  // holder is accessed.
  private static final class InstanceHolder {
    private static final MFAOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFAOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
