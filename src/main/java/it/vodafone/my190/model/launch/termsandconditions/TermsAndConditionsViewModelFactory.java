package it.vodafone.my190.model.launch.termsandconditions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * This class is used to implements a factory class that is built using internal variables
 */

public class TermsAndConditionsViewModelFactory implements ViewModelProvider.Factory {

	private String url;

	private final TermsAndConditionsLoader loader;

	public TermsAndConditionsViewModelFactory(String url, TermsAndConditionsLoader loader) {
		this.url = url;
		this.loader = loader;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> termsAndConditionsViewModelClass) {
		// The requested class is ignored and a TermsAndConditionsViewModel is always built. Asking
		// for another ViewModel type fails with ClassCastException at the caller.
		return (T) new TermsAndConditionsViewModel(url, loader);
	}
}
