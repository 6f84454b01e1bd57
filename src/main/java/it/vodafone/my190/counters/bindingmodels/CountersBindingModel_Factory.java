/*
 * Builds CountersBindingModel instances for Dagger. The factory holds one provider per constructor
 * dependency, and each get() asks both providers for a value, then passes them to newInstance,
 * which calls the constructor.
 */
package it.vodafone.my190.counters.bindingmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersBindingModel_Factory implements Factory<CountersBindingModel> {
	private Provider<UserUseCase> userUseCaseProvider;

	private Provider<TealiumTracker> trackerProvider;

	public CountersBindingModel_Factory(Provider<UserUseCase> userUseCaseProvider,
			Provider<TealiumTracker> trackerProvider) {
		this.userUseCaseProvider = userUseCaseProvider;
		this.trackerProvider = trackerProvider;
	}

	@Override
	public CountersBindingModel get() {
		// Provider order matches the constructor's parameters, use case first and tracker second.
		// Because newInstance uses new, every get() returns a fresh binding model.
		return newInstance(userUseCaseProvider.get(), trackerProvider.get());
	}

	public static CountersBindingModel newInstance(UserUseCase userUseCase, TealiumTracker tracker) {
		return new CountersBindingModel(userUseCase, tracker);
	}
}
