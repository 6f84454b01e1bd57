/*
 * Declares the Hilt entry point, in fragment and view components, that Hilt_ChartEmptyView.inject
 * casts its component to in order to inject a ChartEmptyView.
 */
package it.vodafone.my190.counters.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
		topLevelClass = ChartEmptyView.class
)
@GeneratedEntryPoint
@InstallIn({
		FragmentComponent.class,
		ViewComponent.class
})
public interface ChartEmptyView_GeneratedInjector {
	void inject(ChartEmptyView chartEmptyView);
}
