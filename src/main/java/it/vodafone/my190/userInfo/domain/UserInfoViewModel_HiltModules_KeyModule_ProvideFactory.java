/*
 * Dagger factory for the Boolean that KeyModule.provide produces.
 */
package it.vodafone.my190.userInfo.domain;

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
    "KotlinInternalInJava",
    "cast"
})
public final class UserInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provideEnabled into a Boolean on each call.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return UserInfoViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared factory instance, which class initialization creates on first access to the
  // holder.
  private static final class InstanceHolder {
    private static final UserInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
