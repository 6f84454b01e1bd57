/*
 * Creates CountersListViewModel objects on demand. get() pulls one LiveEventManager and one
 * UserUseCase from the stored providers and passes them, in that order, to newInstance, which
 * calls the constructor.
 */
package it.vodafone.my190.counters.counterslist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersListViewModel_Factory implements Factory<CountersListViewModel> {
	private Provider<LiveEventManager> liveEventManagerProvider;

	private Provider<UserUseCase> userUseCaseProvider;

	@Override
	public CountersListViewModel get() {
		return newInstance(liveEventManagerProvider.get(), userUseCaseProvider.get());
	}

	/**
	 * This method is static, so callers that already hold both dependencies can build the view
	 * model without any provider.
	 */
	public static CountersListViewModel newInstance(LiveEventManager liveEventManager, UserUseCase userUseCase) {
		return new CountersListViewModel(liveEventManager, userUseCase);
	}
}
