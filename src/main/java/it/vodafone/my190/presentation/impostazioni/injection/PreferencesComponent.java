/*
 * Declares the one method that fills a PreferencesFragment's injected fields.
 */
package it.vodafone.my190.presentation.impostazioni.injection;

import it.vodafone.my190.presentation.impostazioni.PreferencesFragment;

public interface PreferencesComponent {
    void inject(PreferencesFragment fragment);
}
