package it.vodafone.my190.model.launch.termsandconditions;

/**
 * This class represents the module for the T&amp;Cs
 */
public class TermsAndConditionsModule {

	/**
	 * Page path handed to each factory. A null or empty value makes the view model report an error
	 * without any request.
	 */
	String url;

	public TermsAndConditionsModule(String url) {
		this.url = url;
	}

	/**
	 * This method maps a TermsAndConditionsViewModelFactory with
	 * a TermsAndConditionsLoader
	 * @return the instance mapped
     */
	TermsAndConditionsViewModelFactory createFactory(TermsAndConditionsLoader loader) {
		return new TermsAndConditionsViewModelFactory(url, loader);
	}
}
