/*
 * Contract for filling in a DynamicTutorialPageFragment's dependencies, implemented by
 * ItemInjectorImpl.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialPageFragment;

public interface ItemInjector {
    void inject(DynamicTutorialPageFragment dynamicTutorialFragment);
}
