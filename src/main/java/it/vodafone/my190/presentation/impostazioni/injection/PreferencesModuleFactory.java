/*
 * Adapts PreferencesModule to a factory of PreferencesViewModelFactory. DaggerPreferencesComponent
 * calls the static provideViewModelFactory directly. get and createInstance reach the same method
 * through createFromModule, using the stored module.
 */
package it.vodafone.my190.presentation.impostazioni.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.impostazioni.PreferencesViewModelFactory;

public final class PreferencesModuleFactory implements Factory<PreferencesViewModelFactory> {
  private PreferencesModule module;

  @Override
  public PreferencesViewModelFactory get() {
    return createInstance();
  }

  public PreferencesViewModelFactory createInstance() {
    return createFromModule(module);
  }

  public static PreferencesViewModelFactory createFromModule(PreferencesModule instance) {
    return provideViewModelFactory(instance);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PreferencesViewModelFactory provideViewModelFactory(PreferencesModule instance) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
