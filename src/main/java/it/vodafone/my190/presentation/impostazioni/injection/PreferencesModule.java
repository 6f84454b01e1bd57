/*
 * Provides a new PreferencesViewModelFactory on each call; PreferencesModuleFactory invokes it.
 */
package it.vodafone.my190.presentation.impostazioni.injection;

import it.vodafone.my190.presentation.impostazioni.PreferencesViewModelFactory;

public class PreferencesModule {
    PreferencesViewModelFactory provideViewModelFactory() {
        return new PreferencesViewModelFactory();
    }
}
