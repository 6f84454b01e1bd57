/*
 * Sets the DeepLinkExecutor field on a CountersPageView of any binding model type T. The instance
 * method reads one value from the provider given to the constructor and hands it to the static
 * overload, which assigns it.
 */
package it.vodafone.my190.counters.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;

@QualifierMetadata
@DaggerGenerated
public final class CountersPageView_MembersInjector<T extends CountersPageBindingModel> implements MembersInjector<CountersPageView<T>> {
	/**
	 * Injects any Dagger dependencies of the given {@code instance} of type {@link CountersPageView}.
	 */
	public static <T extends CountersPageBindingModel> void injectMembers(CountersPageView<T> instance,
			DeepLinkExecutor deepLinkExecutor) {
		// The field is written directly, so it must be reachable from this package. T plays no
		// part in the assignment.
		instance.deepLinkExecutor = deepLinkExecutor;
	}

	private javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

	public CountersPageView_MembersInjector(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
		this.deepLinkExecutorProvider = deepLinkExecutorProvider;
	}

	@Override
	public void injectMembers(CountersPageView<T> instance) {
		injectMembers(instance, deepLinkExecutorProvider.get());
	}
}
