package it.vodafone.my190.model.launch.termsandconditions;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.error.di.ErrorModule;
import it.vodafone.my190.presentation.error.di.ErrorModuleProvideFactory;

/**
 * Injects the terms and conditions fragments with their dependencies
 *
 */

public final class TermsAndConditionsComponent implements TermsAndConditionsInjector {

	/**
	 * This private constructor is used by the Builder class to return
	 * istances of this class
	 */
	private TermsAndConditionsComponent(Builder builder) {
		this.initialize(builder);
	}

	/**
	 * This method builds a new Builder class
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * This method returns an instance of the ViewModelFactory
	 */
	private TermsAndConditionsViewModelFactory provideViewModelFactory() {
		// Each call builds a new view model factory from the module's URL and the app component's
		// loader. A null loader fails here with a NullPointerException rather than later in the
		// view model.
		return TermsAndConditionsModuleFactory.provideFactoryForLoader(
				this.module,
				Preconditions.checkNotNull(this.appComponent.provideTermsAndConditionsLoader(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * This method initialize the internal state of the class
	 */
	private void initialize(Builder builder) {
		// builder() has already checked the module and app component and created the error module,
		// so none of these is null.
		this.appComponent = builder.appComponent;
		this.module = builder.module;
		this.errorModule = builder.errorModule;
	}

	/**
	 * Add the mechanism to perform data injection into TermsAndConditionsFragment
	 */
	@Override
	public void injectDetail(it.vodafone.my190.presentation.terms.TermsAndConditionsFragment vodafoneFragment) {
		// Both overloads inject the same kind of view model factory and error presenter, only into
		// different fragment classes.
		this.injectDetailMembers(vodafoneFragment);
	}

	/**
	 * Add the mechanism to perform data injection into TermsAndConditionsFragment
	 */
	@Override
	public void injectDetail(it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragment vodafoneFragment) {
		this.injectDetailMembers(vodafoneFragment);
	}

	/**
	 * Add the mechanism to perform data injection into TermsAndConditionsFragment
	 */
	private it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragment injectDetailMembers(it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragment vodafoneFragment) {
		// A fresh view model factory is built on every injection, so fragments never share one.
		it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragmentInjector.injectViewModelFactory(vodafoneFragment, this.provideViewModelFactory());
		it.vodafone.my190.presentation.termsandconditions.TermsAndConditionsFragmentInjector.injectErrorViewModelFactory(vodafoneFragment, ErrorModuleProvideFactory.provideNonNullPresenter(this.errorModule));
		return vodafoneFragment;
	}

	private TermsAndConditionsModule module;
	private ErrorModule errorModule;
	private AppComponent appComponent;

	/**
	 * Add the mechanism to perform data injection into TermsAndConditionsFragment
	 */
	private it.vodafone.my190.presentation.terms.TermsAndConditionsFragment injectDetailMembers(it.vodafone.my190.presentation.terms.TermsAndConditionsFragment vodafoneFragment) {
		it.vodafone.my190.presentation.terms.TermsAndConditionsFragmentInjector.injectViewModelFactory(vodafoneFragment, this.provideViewModelFactory());
		it.vodafone.my190.presentation.terms.TermsAndConditionsFragmentInjector.injectErrorViewModelFactory(vodafoneFragment, ErrorModuleProvideFactory.provideNonNullPresenter(this.errorModule));
		return vodafoneFragment;
	}

	/**
	 * The module and app component are required. The error module is optional and gets a default.
	 */
	public static final class Builder {

		/**
		 * Instance variable that references the associated TermsAndConditionsModule object
		 */
		private TermsAndConditionsModule module;
		/**
		 * Instance variable that references the associated ErrorModule object
		 */
		private ErrorModule errorModule;
		/**
		 * Instance variable that references the associated AppComponent object
		 */
		private AppComponent appComponent;

		/**
		 * This private constructor is used to avoid the direct contruction of this class
		 */
		private Builder() {
		}

		/**
		 * This method checks the instance variables state and creates a new TermsAndConditionsComponent instance
		 */
		public TermsAndConditionsInjector builder() {
			// Checks run in order, so a missing module is reported before a missing app component.
			if (this.module == null) {
				throw new IllegalStateException(TermsAndConditionsModule.class.getCanonicalName() + " must be set");
			} else {
				if (this.errorModule == null) {
					// The builder has no setter for the error module, so it is always created here
					// with the no-argument constructor.
					this.errorModule = new ErrorModule();
				}
				if (this.appComponent == null) {
					throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
				}
				return new TermsAndConditionsComponent(this);
			}
		}

		/**
		 * This setter method initializes the module instance variable
		 */
		public Builder setModule(TermsAndConditionsModule module) {
			// Null is rejected when set, not deferred to builder().
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		/**
		 * This method sets the related appComponent instant variable
		 */
		public Builder injectDetail(AppComponent appComponent) {
			// Like setModule, this rejects null immediately.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
