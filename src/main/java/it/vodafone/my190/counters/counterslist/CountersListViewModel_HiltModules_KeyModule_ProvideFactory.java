/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the result of the static
 * provide(), which delegates to the module, so every call yields true.
 */
package it.vodafone.my190.counters.counterslist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public Boolean get() {
		return provide();
	}

	/**
	 * This method is static, so callers that need only the value can skip creating a factory.
	 */
	public static boolean provide() {
		return CountersListViewModel_HiltModules.KeyModule.provide();
	}

	private static final class InstanceHolder {
		private static final CountersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountersListViewModel_HiltModules_KeyModule_ProvideFactory();
	}
}
