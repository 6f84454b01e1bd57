/*
 * Fills the DeepLinkExecutor field of a CountersView. injectMembers(instance) asks the provider
 * held since construction for a value and passes it to the static overload, which writes the
 * field.
 */
package it.vodafone.my190.counters.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

@QualifierMetadata
@DaggerGenerated
public final class CountersView_MembersInjector implements MembersInjector<CountersView> {
	/**
	 * Injects any Dagger dependencies of the given {@code instance} of type {@link CountersView}.
	 */
	public static void injectMembers(CountersView instance, DeepLinkExecutor deepLinkExecutor) {
		instance.deepLinkExecutor = deepLinkExecutor;
	}

	private javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

	public CountersView_MembersInjector(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
		this.deepLinkExecutorProvider = deepLinkExecutorProvider;
	}

	@Override
	public void injectMembers(CountersView instance) {
		// Each call fetches from the provider again, so whether views share one executor depends
		// on the provider's binding.
		injectMembers(instance, deepLinkExecutorProvider.get());
	}
}
