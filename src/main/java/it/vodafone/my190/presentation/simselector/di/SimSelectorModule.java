/*
 * Supplies the sim selector view model factory, wrapping the given session manager in a new
 * instance per call.
 */
package it.vodafone.my190.presentation.simselector.di;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModelFactory;

public class SimSelectorModule {

  SimSelectorViewModelFactory provideSimSelector(SessionManager useCase){
    return new SimSelectorViewModelFactory(useCase);
  }
}
