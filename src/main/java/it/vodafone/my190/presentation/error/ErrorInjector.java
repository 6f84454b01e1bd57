/*
 * Writes the given factory straight into the fragment's package-visible field.
 */
package it.vodafone.my190.presentation.error;

public final class ErrorInjector {

    public static void injectViewModelFactory(ErrorFragment fragment, ErrorViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
