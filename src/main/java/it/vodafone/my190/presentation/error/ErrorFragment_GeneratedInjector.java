/*
 * Hilt entry point in the fragment component through which Hilt_ErrorFragment injects the fields
 * of ErrorFragment.
 */
package it.vodafone.my190.presentation.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ErrorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ErrorFragment_GeneratedInjector {
  void inject(ErrorFragment errorFragment);
}
