/*
 * Two static setters that write TermsAndConditionsFragment's package-private injected view model
 * factories, each overwriting what the field held. onCreate later passes both factories to
 * ViewModelProvider.
 */
package it.vodafone.my190.presentation.terms;

import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModelFactory;
import it.vodafone.my190.presentation.error.ErrorViewModelFactory;

public final class TermsAndConditionsFragmentInjector {

    public static void injectViewModelFactory(TermsAndConditionsFragment viewFragment, TermsAndConditionsViewModelFactory termsViewModelFactory) {
        viewFragment.termsViewModelFactory = termsViewModelFactory;
    }

    public static void injectErrorViewModelFactory(TermsAndConditionsFragment viewFragment, ErrorViewModelFactory errorViewModelFactory) {
        viewFragment.errorViewModelFactory = errorViewModelFactory;
    }
}
