/*
 * Sets the LiveEventManager field on a CountersListFragment. The instance method pulls a value
 * from its provider and hands it to the static overload, which does the assignment.
 */
package it.vodafone.my190.counters.counterslist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class CountersListFragment_MembersInjector implements MembersInjector<CountersListFragment> {
	private javax.inject.Provider<LiveEventManager> liveEventManagerProvider;

	/**
	 * Injects any Dagger dependencies of the given {@code instance} of type {@link
	 * CountersListFragment}.
	 */
	public static void injectMembers(CountersListFragment instance, LiveEventManager liveEventManager) {
		// The field is written directly, so it must be visible from this package and not private.
		instance.liveEventManager = liveEventManager;
	}

	@Override
	public void injectMembers(CountersListFragment instance) {
		injectMembers(instance, liveEventManagerProvider.get());
	}
}
