/*
 * Assigns the two view model factories to a TermsAndConditionsFragment's package-visible fields,
 * one field per method; the fragment's onCreate builds its view models from these fields.
 */
package it.vodafone.my190.presentation.termsandconditions;

import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModelFactory;
import it.vodafone.my190.presentation.error.ErrorViewModelFactory;

public final class TermsAndConditionsFragmentInjector {

	public static void injectTermsViewModelFactory(TermsAndConditionsFragment target, TermsAndConditionsViewModelFactory viewModelFactory) {
		target.termsViewModelFactory = viewModelFactory;
	}

	public static void injectErrorViewModelFactory(TermsAndConditionsFragment target, ErrorViewModelFactory viewModelFactory) {
		target.errorViewModelFactory = viewModelFactory;
	}
}
