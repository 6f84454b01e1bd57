/*
 * Declares the Hilt entry point, installed in fragment and view components, that
 * Hilt_CountersListFragment.inject casts its component to in order to inject a
 * CountersListFragment.
 */
package it.vodafone.my190.counters.counterslist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
		topLevelClass = CountersListFragment.class
)
@GeneratedEntryPoint
@InstallIn({
		FragmentComponent.class,
		ViewComponent.class
})
public interface CountersListFragment_GeneratedInjector {
	void inject(CountersListFragment countersListFragment);
}
