/*
 * Declares the single injection entry point for the sim selector fragment.
 */
package it.vodafone.my190.presentation.simselector.di;

import it.vodafone.my190.presentation.simselector.SimSelectorFragment;

public interface SimSelectorComponent {

  void inject(SimSelectorFragment simSelectorFragment);
}
