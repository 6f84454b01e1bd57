/*
 * Creates a new PreferencesViewModel for whatever class is requested, cast to the caller's type.
 */
package it.vodafone.my190.presentation.impostazioni;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PreferencesViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PreferencesViewModel();
    }
}
