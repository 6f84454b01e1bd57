/*
 * Assigns the presenter factory straight to the page fragment's package-private field, on behalf
 * of injection code.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

public final class DynamicTutorialPageFragmentInjector {

  public static void injectPresenterFactory(DynamicTutorialPageFragment fragment, PagePresenterFactory presenterFactory) {
    fragment.presenterFactory = presenterFactory;
  }
}
