package it.vodafone.my190.model.launch.termsandconditions;

/**
 * Injects the dependencies into the terms and conditions fragments
 */
public interface TermsAndConditionsInjector {
	/**
	 * Injects the dependencies into the given fragment
	 */
	void injectDetail(it.vodafone.my190.presentation.terms.TermsAndConditionsFragment vodafoneFragment);
	/**
	 * Injects the dependencies into the given fragment
	 */
	void injectDetail(it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragment vodafoneFragment);
}
