/*
 * Writes the view model factory straight into the fragment's package-private field; the injector
 * must share the fragment's package to reach that field.
 */
package it.vodafone.my190.presentation.counters.threshold_page;

public final class ThresholdPageFragmentInjector {
  public static void injectViewModelFactory(
      ThresholdPageFragment instance, ThresholdPageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
