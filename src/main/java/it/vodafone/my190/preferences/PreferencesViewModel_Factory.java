/*
 * Builds a PreferencesViewModel, which takes no dependencies, so get() simply calls newInstance
 * and the no-argument constructor. InstanceHolder keeps one shared factory, created on first use
 * of the holder class.
 */
package it.vodafone.my190.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  @Override
  public PreferencesViewModel get() {
    return newInstance();
  }

  public static PreferencesViewModel newInstance() {
    return new PreferencesViewModel();
  }

  private static final class InstanceHolder {
    private static final PreferencesViewModel_Factory INSTANCE = new PreferencesViewModel_Factory();
  }
}
