/*
 * Declares the entry point that Hilt's fragment component implements so a
 * DeactivationSurveyFragment can have its fields injected; Hilt_DeactivationSurveyFragment casts
 * the component to this type and calls inject.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeactivationSurveyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeactivationSurveyFragment_GeneratedInjector {
  void inject(DeactivationSurveyFragment deactivationSurveyFragment);
}
