/*
 * Factory that ignores the requested class and always returns a new, argument-free ErrorViewModel.
 */
package it.vodafone.my190.presentation.error;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ErrorViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ErrorViewModel();
    }
}
