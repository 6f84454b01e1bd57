/*
 * Entry point installed in Hilt's FragmentComponent. Hilt_LocalDashboardFragment casts its
 * component to this interface and calls injectFragment to fill the fragment's fields.
 */
package it.vodafone.my190.dashboardlocal.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalDashboardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalDashboardFragment_GeneratedInjector {
  void injectFragment(LocalDashboardFragment localDashboardFragment);
}
