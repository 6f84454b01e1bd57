/*
 * Assigns the presenter factory straight to the fragment's package-private field, on behalf of
 * injection code.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

public final class DynamicTutorialFragmentInjector {

  public static void injectPresenterFactory(DynamicTutorialFragment fragment, FragmentPresenterFactory presenterFactory) {
    fragment.presenterFactory = presenterFactory;
  }
}
