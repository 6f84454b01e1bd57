/*
 * Contract for filling in a DynamicTutorialFragment's dependencies, implemented by
 * TutorialInjectorImpl.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialFragment;

public interface TutorialInjector {
    void inject(DynamicTutorialFragment dynamicTutorialFragment);
}
