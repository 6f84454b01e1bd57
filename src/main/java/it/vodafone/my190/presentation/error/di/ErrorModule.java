/*
 * Supplies the error screen's view-model factory, creating a new ErrorViewModelFactory on every
 * createPresenter call.
 */
package it.vodafone.my190.presentation.error.di;

import it.vodafone.my190.presentation.error.ErrorViewModelFactory;

public class ErrorModule {
    ErrorViewModelFactory createPresenter() {
        return new ErrorViewModelFactory();
    }

}
