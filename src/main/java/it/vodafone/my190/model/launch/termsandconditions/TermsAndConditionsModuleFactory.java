/*
 * Factory that builds a TermsAndConditionsViewModelFactory by handing a loader to the module. The
 * get and provideFactory methods both end in the static methods, which resolve the loader from the
 * provider and reject a null result.
 */
package it.vodafone.my190.model.launch.termsandconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsAndConditionsModuleFactory implements Factory<TermsAndConditionsViewModelFactory> {
	private TermsAndConditionsModule module;
	private Provider<TermsAndConditionsLoader> loaderProvider;

	public TermsAndConditionsModuleFactory(TermsAndConditionsModule module,
										   Provider<TermsAndConditionsLoader> loaderProvider) {
		this.module = module;
		this.loaderProvider = loaderProvider;
	}

	@Override
	public TermsAndConditionsViewModelFactory get() {
		return provideFactory();
	}

	public TermsAndConditionsViewModelFactory provideFactory() {
		return provideFactoryFromProvider(module, loaderProvider);
	}

	public static TermsAndConditionsViewModelFactory provideFactoryFromProvider(TermsAndConditionsModule module,
																				Provider<TermsAndConditionsLoader> loaderProvider) {
		// The loader is taken from the provider again on each call, not cached in this object.
		return provideFactoryForLoader(module, loaderProvider.get());
	}

	public static TermsAndConditionsViewModelFactory provideFactoryForLoader(TermsAndConditionsModule module,
																			 TermsAndConditionsLoader loader) {
		// If createFactory returns null, checkNotNull throws NullPointerException with this
		// message.
		return Preconditions.checkNotNull(module.createFactory(loader),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
