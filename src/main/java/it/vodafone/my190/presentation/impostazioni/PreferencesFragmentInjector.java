/*
 * Static setters that assign the fragment's package-visible injected fields;
 * DaggerPreferencesComponent calls both during inject.
 */
package it.vodafone.my190.presentation.impostazioni;

import it.vodafone.my190.PlaceholderResolver;

public final class PreferencesFragmentInjector {

  public static void injectViewModelFactory(
      PreferencesFragment instance, PreferencesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(
      PreferencesFragment instance, PlaceholderResolver preferences) {
    instance.appPreferences = preferences;
  }
}
