/*
 * Groups two Dagger modules installed in the singleton component for CountersListViewModel: an
 * empty abstract BindsModule, and a KeyModule whose provide() returns the constant true.
 */
package it.vodafone.my190.counters.counterslist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
		topLevelClass = CountersListViewModel.class
)
public final class CountersListViewModel_HiltModules {
	@Module
	@InstallIn(SingletonComponent.class)
	public abstract static class BindsModule {
	}

	@Module
	@InstallIn(SingletonComponent.class)
	public static final class KeyModule {
		public static boolean provide() {
			return true;
		}
	}
}
