/*
 * Writes the view model factory straight into the fragment's package-private field;
 * DaggerPassionsPageComponent calls it during injection.
 */
package it.vodafone.my190.presentation.counters.passions_page;

public final class PassionsPageFragmentInjector {
  public static void injectViewModelFactory(
      PassionsPageFragment instance, PassionsPageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
